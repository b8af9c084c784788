package unnamed;

import com.raltavio.client.module.AppConfig;
import com.raltavio.client.module.CheckVersionData;
import com.raltavio.client.module.FestivalAdBean;
import com.raltavio.client.module.user.UserDetailBean;

/**
 * The launcher screen: reads the saved settings, then loads the user, the app's configuration, the
 * version check, the online class and the festival ad.
 */
public interface InitContract {

    interface View extends MvpView {
        /** The presenter is ready: read the saved settings. */
        void onSettingsLoaded();

        /** Start the launch calls. */
        void initUserData();

        void onUserDetailLoaded(UserDetailBean userDetailBean);

        void showMessage(String msg);

        void onAppConfigLoaded(AppConfig appConfig);

        void onVersionChecked(CheckVersionData checkVersionData);

        void onVersionCheckError(String msg);

        /** A failure of a call whose answer the screen can go without. */
        void onMessageIgnored(String msg);

        void onUserOnlineLoaded(OnlineInfo onlineInfo);

        void onFestivalAdLoaded(FestivalAdBean festivalAdBean);
    }
}
