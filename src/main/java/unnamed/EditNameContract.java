/*
 * Callbacks for the rename screen: the server's reply on success, or an error message.
 */
package unnamed;

import com.raltavio.client.module.BaseData;

public interface EditNameContract {

    interface EditNameView extends MvpView {
        void onSuccess(BaseData data);

        void showError(String msg);
    }
}
