/*
 * Runs the launcher's server calls and hands each answer to one screen callback. Attaching the
 * view sets it and then has the screen read its saved settings before it starts the launch calls.
 * Each call stands alone and shares only the view. Failures of the user, action, config, online
 * and ad calls all go to onMessageIgnored. Only the version check reports its own error. Answers
 * that lack the data a callback needs are dropped without telling the screen.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.raltavio.client.module.ActionType;
import com.raltavio.client.module.AppConfig;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.CheckVersionData;
import com.raltavio.client.module.FestivalAdBean;
import com.raltavio.client.module.user.UserDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher's calls. Once attached it has the screen read its saved settings and start the
 * launch calls (initUserData).
 */
public class InitPresenter extends BasePresenter2<InitContract.View> {

    /** Answer of api/online/info. */
    public static class OnlineAnswer extends BaseData {
        /**
         * loadOnlineInfo checks this for null, and its state too, before the screen sees it.
         */
        private OnlineInfo data;

        public OnlineInfo getData() {
            return data;
        }
    }

    public InitPresenter(InitContract.View view) {
        super(view);
    }

    @Override
    public void attachView(InitContract.View view) {
        // The base attach runs first so the view field is set before the screen's callbacks can
        // start calls through this presenter.
        super.attachView(view);
        // The settings are read before initUserData, so they are in place when the launch calls
        // begin.
        view.onSettingsLoaded();
        view.initUserData();
    }

    public void loadUserDetail() {
        get("api/user/detail", null, UserDetailBean.class, new ApiClient.Callback<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean data) {
                // A user answer without its data is not passed on, but the unread count below is
                // refreshed either way.
                if (data.getData() != null) {
                    view.onUserDetailLoaded(data);
                }
                // the unread messages' count, shown on the My page
                UnreadCount.load(BaseApplication.getInstance(), null);
            }

            @Override
            public void onError(String msg) {
                view.onMessageIgnored(msg);
            }
        });
    }

    /** Reports an action of the user (type 0: the app's first open). */
    public void postAction(ActionType actionType) {
        // The report's answer is not used; only a failure reaches the screen, and it is marked as
        // one to ignore.
        post("api/action/report", actionType, BaseData.class, new ApiClient.Callback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
            }

            @Override
            public void onError(String msg) {
                view.onMessageIgnored(msg);
            }
        });
    }

    public void loadAppConfig() {
        get("api/app/config", null, AppConfig.class, new ApiClient.Callback<AppConfig>() {
            @Override
            public void onSuccess(AppConfig data) {
                view.onAppConfigLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onMessageIgnored(msg);
            }
        });
    }

    public void checkVersion() {
        Map<String, Object> params = new HashMap<>();
        // versionName never returns null; it falls back to "1.0.0", so the parameter is always
        // set.
        params.put("version", versionName());
        params.put("platform", "android");
        get("api/app/version", params, CheckVersionData.class, new ApiClient.Callback<CheckVersionData>() {
            @Override
            public void onSuccess(CheckVersionData data) {
                view.onVersionChecked(data);
            }

            @Override
            public void onError(String msg) {
                // Unlike the other launch calls, a version-check failure has its own callback.
                view.onVersionCheckError(msg);
            }
        });
    }

    public void loadOnlineInfo() {
        get("api/online/info", null, OnlineAnswer.class, new ApiClient.Callback<OnlineAnswer>() {
            @Override
            public void onSuccess(OnlineAnswer data) {
                // Both the data and its state must be present; for example, an answer whose data
                // has a null state is dropped silently.
                if (data.getData() != null && data.getData().getState() != null) {
                    view.onUserOnlineLoaded(data.getData());
                }
            }

            @Override
            public void onError(String msg) {
                view.onMessageIgnored(msg);
            }
        });
    }

    public void loadFestivalAd() {
        get("api/app/festivalAd", null, FestivalAdBean.class, new ApiClient.Callback<FestivalAdBean>() {
            @Override
            public void onSuccess(FestivalAdBean data) {
                // An ad without a jump URL is not passed to the screen.
                if (data.getData() != null && data.getData().getJumpUrl() != null) {
                    view.onFestivalAdLoaded(data);
                }
            }

            @Override
            public void onError(String msg) {
                view.onMessageIgnored(msg);
            }
        });
    }

    /** This app's version name, as the server compares it ("1.0.0" when unknown). */
    private static String versionName() {
        Context context = BaseApplication.getInstance();
        try {
            // getPackageInfo with flag 0 asks only for basic package fields, which include
            // versionName.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "1.0.0" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "1.0.0";
        }
    }
}
