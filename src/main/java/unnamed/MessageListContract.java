package unnamed;

import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.user.UserMessageData;

public interface MessageListContract {

    /**
     * The message screens: the list (showMessages, showError, onSuccess for a thread,
     * onWarning) and the message centre (onUserMessagesLoaded, onBaseDataLoaded,
     * showErrorMessage, showFailMessage). Each screen overrides the answers it shows.
     */
    interface MessageListView extends MvpView {
        default void showMessages(UserMessageData data) {
        }

        default void showError(String msg) {
        }

        default void onSuccess(BaseData data) {
        }

        default void onWarning(String tip) {
        }

        default void onUserMessagesLoaded(UserMessageData data) {
        }

        default void onBaseDataLoaded(BaseData data) {
        }

        default void showErrorMessage(String msg) {
        }

        default void showFailMessage(String msg) {
        }
    }
}
