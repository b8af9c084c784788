package unnamed;

import com.raltavio.client.module.user.UserDetailBean;

/**
 * The My page: the user's details and study info.
 */
public interface MyContract {

    interface MyView extends MvpView {
        void showUserDetail(UserDetailBean userDetail);

        void showMessage(String msg);
    }
}
