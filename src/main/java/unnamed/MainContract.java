package unnamed;

import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.main.GetNewWindowBean;
import com.raltavio.client.module.main.GetWindowBean;

/**
 * The main screen: its popup windows, the device match and the H5 document saving, the WeChat
 * template message.
 */
public interface MainContract {

    interface MainView extends MvpView {
        void onWindowBeanLoaded(GetWindowBean getWindowBean);

        void onNewWindowLoaded(GetNewWindowBean getNewWindowBean);

        void onSubmitResult(BaseData baseData);

        void onSavePrefSuccess(BaseData baseData);

        void onShareInfoLoaded(ShareInfo shareInfo);

        void showMessage(String msg);
    }
}
