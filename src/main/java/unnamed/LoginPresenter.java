package unnamed;

import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.LoginCountryBean;
import com.raltavio.client.module.login.BindUserData;
import com.raltavio.client.module.login.LoginData;
import com.raltavio.client.module.netBody.BangByPhoneBody;
import com.raltavio.client.module.netBody.GetVerifyCodeBody;
import com.raltavio.client.module.netBody.LoginByPhoneBody;
import com.raltavio.client.module.user.UserDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Login by phone and verification code, WeChat login, binding a phone, the area-code list and the
 * user's details after a login, against the backend.
 */
public class LoginPresenter extends BasePresenter2<LoginContract.MvpViewCallback> {

    /** Code the backend gives when a WeChat account has no phone bound yet. */
    public static final int CODE_BIND_PHONE = 10008;
    static final String BIND_PHONE_MSG = "请先绑定手机号";

    public LoginPresenter(LoginContract.MvpViewCallback view) {
        super(view);
    }

    public void getCountryList() {
        get("api/login/countries", null, LoginCountryBean.class, new ApiClient.Callback<LoginCountryBean>() {
            @Override
            public void onSuccess(LoginCountryBean data) {
                view.onCountryListLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onMessage(msg);
            }
        });
    }

    public void getVerifyCode(GetVerifyCodeBody body) {
        post("api/login/sendCode", body, BaseData.class, new ApiClient.Callback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                view.onVerifyCodeSent(data);
            }

            @Override
            public void onError(String msg) {
                view.onMessage(msg);
            }
        });
    }

    public void loginByPhone(LoginByPhoneBody body) {
        post("api/login/phone", body, LoginData.class, new ApiClient.Callback<LoginData>() {
            @Override
            public void onSuccess(LoginData data) {
                view.onLoginSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.onLoginError(msg);
            }
        });
    }

    public void bindPhone(BangByPhoneBody body) {
        post("api/login/bindPhone", body, BindUserData.class, new ApiClient.Callback<BindUserData>() {
            @Override
            public void onSuccess(BindUserData data) {
                view.onBindSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.onBindError(msg);
            }
        });
    }

    /**
     * Logs in with a WeChat authorisation code. A WeChat account without a phone is refused with
     * {@link #CODE_BIND_PHONE}, which the screen turns into the bind-phone screen.
     */
    public void loginWithWechat(String code) {
        Map<String, Object> body = new HashMap<>();
        body.put("code", code);
        post("api/login/wechat", body, LoginData.class, new ApiClient.Callback<LoginData>() {
            @Override
            public void onSuccess(LoginData data) {
                view.onWechatLoginSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.onError(BIND_PHONE_MSG.equals(msg) ? CODE_BIND_PHONE : 0, msg);
            }
        });
    }

    /** The details of the user whose token the app now holds. */
    public void fetchUserInfo() {
        get("api/user/detail", null, UserDetailBean.class, new ApiClient.Callback<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean data) {
                view.onUserInfoLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onLoginError(msg);
            }
        });
    }
}
