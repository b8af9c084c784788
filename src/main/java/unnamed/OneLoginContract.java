package unnamed;

import com.raltavio.client.module.login.LoginData;
import com.raltavio.client.module.user.UserDetailBean;

/**
 * One-tap login (OneLoginActivity): the one-login token is exchanged for a session, then the
 * user's details are fetched.
 */
public interface OneLoginContract {

    interface OneLoginView extends MvpView {
        void onLoginSuccess(LoginData loginData);

        void showError(String errorMsg);

        void onUserDetailSuccess(UserDetailBean userDetailBean);

        void onUserInfoError(String errorMsg);
    }
}
