/*
 * Declares the callbacks through which LoginPresenter hands answers to the login screens.
 * Successes carry the server's data object and most failures a message string.
 */
package unnamed;

import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.LoginCountryBean;
import com.raltavio.client.module.login.BindUserData;
import com.raltavio.client.module.login.LoginData;
import com.raltavio.client.module.user.UserDetailBean;

/**
 * Login by phone and verification code, by WeChat, and binding a phone (LoginActivity), and the
 * area-code list (PhoneAreaActivity).
 */
public interface LoginContract {

    interface MvpViewCallback extends MvpView {
        void onMessage(String msg);

        void onCountryListLoaded(LoginCountryBean countryListAllBean);

        void onVerifyCodeSent(BaseData model);

        void onLoginSuccess(LoginData model);

        void onLoginError(String msg);

        void onNotice(String msg);

        void onCancel(String msg);

        void onBindSuccess(BindUserData model);

        void onUserInfoLoaded(UserDetailBean model);

        void onBindError(String msg);

        void onWechatLoginSuccess(LoginData model);

        /**
         * errorCode is LoginPresenter.CODE_BIND_PHONE when the WeChat login is refused with the
         * bind-phone message, and 0 for any other failure.
         */
        void onError(int errorCode, String msg);
    }
}
