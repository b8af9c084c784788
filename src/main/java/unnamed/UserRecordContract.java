/*
 * Callbacks UserRecordPresenter calls on the records screen: a loaded page or its error, a
 * finished delete, or a message.
 */
package unnamed;

import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.user.UserRecordBean;

public interface UserRecordContract {

    interface View extends MvpView {
        void showRecords(UserRecordBean data);

        void showLoadError(String msg);

        void onDeleteSucceeded(BaseData data);

        void showMessage(String msg);
    }
}
