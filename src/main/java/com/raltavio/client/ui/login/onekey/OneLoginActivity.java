/*
 * Runs a one-tap login flow. As soon as the view initialises, it shows a loading dialog and asks
 * OneLoginUtils for a token. Any failure, back press or "other login" button on the authorization
 * page sends the user to LoginActivity instead. A token that arrives is passed, with the bound
 * phone and avatar, to the presenter's oneKeyLogin. The returned token is stored in
 * MyApplication.token and in preferences, then user details are fetched. The flow ends by saving
 * those details, registering a push alias, posting LoginEvent2 and either opening the welfare
 * route or posting ExitEvent, after which the activity finishes.
 */
package com.raltavio.client.ui.login.onekey;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.tu.loadingdialog.LoadingDialog;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.login.LoginData;
import com.raltavio.client.module.user.UserDetailBean;
import com.raltavio.client.ui.login.LoginActivity;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.utils.OneLoginUtils;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.UserInfoUtils;
import com.umeng.message.PushAgent;

import unnamed.AppDataHolder;
import unnamed.ExitEvent;
import unnamed.LanguageUtils;
import unnamed.ApiUrls;
import unnamed.LoginEvent2;
import unnamed.OneLoginContract;
import unnamed.OneLoginPresenter;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 类说明:    一键登录
 */
public class OneLoginActivity extends BaseActivity implements OneLoginContract.OneLoginView {

    private LoadingDialog loadingDialog;

    private OneLoginUtils oneLoginUtils;

    @Override
    public void initView() {
        startOneLogin();
    }

    @Override
    public void initListener() {
    }

    private LoadingDialog createLoadingDialog() {
        return new LoadingDialog.Builder(this)
                .setMessage("Loading...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }


    /**
     * 启动一键登录
     */
    private void startOneLogin() {
        // Dialog and helper are built lazily, so a repeated call reuses both and only re-runs init
        // and the token request.
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        if (oneLoginUtils == null) {
            oneLoginUtils = new OneLoginUtils(OneLoginActivity.this, new OneLoginUtils.OneLoginListener() {
                @Override
                public void onPreGetTokenFinish() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onPreGetTokenFaild() {
                    jumpToLogin();
                }

                @Override
                public void onCustomButtonClick(int flag) {
                    // Flag 1 switches to the normal login page and 2 opens the service agreement;
                    // any other value, including 0 or a negative one, opens the privacy policy.
                    if (flag == 1) {
                        jumpToLogin();
                    } else if (flag == 2) {
                        openServiceAgreement();
                    } else {
                        openPrivacyPolicy();
                    }

                }

                @Override
                public void onRequestTokenSuccess(String token, String bindPhone, String headImg) {
                    // The dialog is shown again while the auth page closes and the token is
                    // checked; onUserDetailSuccess or onUserInfoError dismisses it.
                    loadingDialog.show();
                    oneLoginUtils.closeAuthActivity();
                    // An empty or null avatar is sent as null, so an empty string never reaches
                    // oneKeyLogin.
                    if (!TextUtils.isEmpty(headImg)) {
                        //token 校验
                        ((OneLoginPresenter) presenter).oneKeyLogin(token, bindPhone, headImg);
                    } else {
                        ((OneLoginPresenter) presenter).oneKeyLogin(token, bindPhone, null);
                    }
                }

                @Override
                public void onRequestTokenFilad() {
                    jumpToLogin();
                }

                @Override
                public void onAuthBackPressed() {
                    jumpToLogin();
                }
            });
        }
        // Init runs before requestToken on every call, and the dialog shown here is dismissed in
        // onPreGetTokenFinish.
        oneLoginUtils.oneLoginInit();
        loadingDialog.show();
        oneLoginUtils.requestToken();
    }

    //跳转登录页
    private void jumpToLogin() {
        oneLoginUtils.closeAuthActivity();
        openActivity(LoginActivity.class);
    }

    /**
     * 服务协议
     */
    private void openServiceAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", ApiUrls.USER_AGREEMENT);
        bundle.putString("webTitle", "服务使用协议");
        openActivity(WebViewActivity.class, bundle);
    }

    /**
     * 隐私协议
     */
    private void openPrivacyPolicy() {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", ApiUrls.PRIVACY_POLICY);
        bundle.putString("webTitle", "隐私协议");
        openActivity(WebViewActivity.class, bundle);
    }

    @Override
    public OneLoginPresenter getPresenter() {
        // Each call builds a new presenter; the casts to OneLoginPresenter elsewhere depend on the
        // presenter field holding the instance returned here.
        return new OneLoginPresenter(this);
    }

    /**
     * 登录
     */
    @Override
    public void onLoginSuccess(LoginData loginData) {
        // The token is set in memory and persisted before user details are requested.
        MyApplication.token = loginData.getData().getToken();
        SharedPreferenceUtil.put(MyApplication.getInstance(), "token", MyApplication.token);
        ((OneLoginPresenter) presenter).getUserDetail();
    }


    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }


    @Override
    public void onUserDetailSuccess(UserDetailBean userDetailBean) {
        //保存用户信息
        UserInfoUtils.saveUserInfos(this, userDetailBean.getData().getNickName(), userDetailBean.getData().getIcon(),
                userDetailBean.getData().getUid(), userDetailBean.getData().getLexicon(),
                userDetailBean.getData().getIsClock(), userDetailBean.getData().getCreateTime());
        // MainActivity.onResume reads creatTime to decide whether to request the new-user popup
        // within 10 seconds of creation.
        AppDataHolder.UserInfo.creatTime = userDetailBean.getData().getCreateTime();

        // The alias is a language-dependent prefix followed by the uid held in AppDataHolder; the
        // result callback ignores both success and failure.
        PushAgent.getInstance(this).addAlias((LanguageUtils.isKorean() ? "userid_korword_" : "userid_japword_") + AppDataHolder.UserInfo.uid, "WEIXIN",
                (isSuccess, message) -> {
                });
        loadingDialog.dismiss();
        EventBus.getDefault().post(new LoginEvent2(userDetailBean));
        // An account counts as new if it was created at most 60 seconds ago. With createTime
        // 1,000,000 and now 1,045,000, now is within the limit of 1,060,000, so the welfare page
        // opens when isGet is "0". Otherwise ExitEvent is posted, and MainActivity answers it by
        // reloading its popup data.
        if (System.currentTimeMillis() <= userDetailBean.getData().getCreateTime() + 60 * 1000) {
            if ("0".equals(AppDataHolder.ConfigInfo.isGet)) {
                ARouter.getInstance().build("/Welfare/Welfare").navigation();
            } else {
                EventBus.getDefault().post(new ExitEvent());
            }
        } else {
            EventBus.getDefault().post(new ExitEvent());
        }
        finish();
    }

    @Override
    public void onUserInfoError(String errorMsg) {
        // A failed detail load ends the activity without opening LoginActivity, while the token
        // saved in onLoginSuccess stays stored.
        loadingDialog.dismiss();
        showToast(errorMsg);
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_one_login;
    }
}
