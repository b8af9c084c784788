/*
 * Sends the one-tap login request and, as a separate call, the user-detail request, both through
 * the base presenter's post and get helpers, passing each result or error message to the view.
 * Nothing here chains the two calls or keeps state between them, so the view decides when to call
 * getUserDetail.
 */
package unnamed;

import com.raltavio.client.module.login.LoginData;
import com.raltavio.client.module.user.UserDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * One-tap login: exchanges the one-login token for a session, then fetches the user's details.
 */
public class OneLoginPresenter extends BasePresenter2<OneLoginContract.OneLoginView> {

    public OneLoginPresenter(OneLoginContract.OneLoginView view) {
        super(view);
    }

    /** headImg may be null (no avatar given). */
    public void oneKeyLogin(String token, String bindPhone, String headImg) {
        Map<String, Object> body = new HashMap<>();
        body.put("token", token);
        body.put("phone", bindPhone);
        // The key is put even when headImg is null, so the map always holds all three entries.
        body.put("headImg", headImg);
        post("api/login/oneKey", body, LoginData.class, new ApiClient.Callback<LoginData>() {
            @Override
            public void onSuccess(LoginData data) {
                view.onLoginSuccess(data);
            }

            @Override
            public void onError(String msg) {
                // Login failures reach the view through onUserInfoError, the same method that
                // detail failures use.
                view.onUserInfoError(msg);
            }
        });
    }

    public void getUserDetail() {
        get("api/user/detail", null, UserDetailBean.class, new ApiClient.Callback<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean data) {
                // The response is handed on without checking getData, unlike the My page's detail
                // call.
                view.onUserDetailSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.onUserInfoError(msg);
            }
        });
    }
}
