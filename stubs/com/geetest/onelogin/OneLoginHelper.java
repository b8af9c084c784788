// Stand-in for Geetest one-login (com.geetest.onelogin), which no registry serves. One-tap
// login is not available here: init succeeds, but pre-get-token and request-token always answer
// with a failure result, so the app falls back to its phone-number login screen.
package com.geetest.onelogin;

import android.content.Context;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class OneLoginHelper {

    /** Status the SDK gives when the operator cannot serve one-tap login. */
    public static final int STATUS_NOT_AVAILABLE = 500;
    public static final String ERROR_CODE_NOT_AVAILABLE = "-20200";

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private boolean initSuccess;
    private boolean preGetTokenComplete = true;
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();

    private OneLoginHelper() {
    }

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper init(Context context) {
        initSuccess = context != null;
        return this;
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }

    /** No pre-get-token ever succeeds here. */
    public boolean isPreGetTokenSuccess() {
        return false;
    }

    public boolean isAccessCodeExpired() {
        return true;
    }

    /** True when no pre-get-token is running, so a new one may start. */
    public boolean isPreGetTokenComplete() {
        return preGetTokenComplete;
    }

    public void preGetToken(String appId, int timeout, AbstractOneLoginListener listener) {
        preGetTokenComplete = true;
        listener.onResult(notAvailable(appId));
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        listener.onResult(notAvailable(null));
    }

    public void addOneLoginRegisterViewConfig(String viewId, AuthRegisterViewConfig config) {
        registerViews.put(viewId, config);
    }

    /** No auth page is ever open here; the added views are dropped. */
    public void dismissAuthActivity() {
        registerViews.clear();
    }

    private static JSONObject notAvailable(String appId) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", STATUS_NOT_AVAILABLE);
            result.put("errorCode", ERROR_CODE_NOT_AVAILABLE);
            result.put("msg", "one-tap login is not available");
            if (appId != null) {
                result.put("app_id", appId);
            }
        } catch (JSONException e) {
            // put with a non-null key and a plain value does not fail
        }
        return result;
    }
}
