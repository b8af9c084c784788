/*
 * Runs the phone-number sign-in screen, which becomes a phone-binding screen when it is started
 * with intent extras. Taps go through onViewClicked to LoginPresenter, and the presenter answers
 * through the LoginContract callbacks. A sent code starts a 60-second resend countdown. A phone
 * login, bind or WeChat login success goes through saveToken, which stores the token and asks for
 * the user profile. onUserInfoLoaded then saves the profile, sets a push alias, posts
 * LoginSuccessEvent and closes the screen. The area code and the WeChat authorization result
 * arrive as EventBus events, and loadingDialog is shown before each login or bind request and
 * dismissed by the result or error callbacks.
 */
package com.raltavio.client.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.base.activity.MvpBaseActivity;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.LoginCountryBean;
import com.raltavio.client.module.login.BindUserData;
import com.raltavio.client.module.login.LoginData;
import com.raltavio.client.module.netBody.BangByPhoneBody;
import com.raltavio.client.module.netBody.GetVerifyCodeBody;
import com.raltavio.client.module.netBody.LoginByPhoneBody;
import com.raltavio.client.module.user.UserDetailBean;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.utils.MyCountDownTimer;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.UserInfoUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppDataHolder;
import unnamed.ApiUrls;
import unnamed.ExitEvent;
import unnamed.LanguageUtils;
import unnamed.LoginContract;
import unnamed.LoginPresenter;
import unnamed.LoginSuccessEvent;
import unnamed.PhoneAreaEvent;
import unnamed.WechatLoginEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity extends BaseActivity implements LoginContract.MvpViewCallback {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate through
     * LoginActivity_ViewBinding, so they are null until that call has run.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.tv_iphone_connect_mid)
    TextView tvIphoneConnectMid;
    @BindView(R.id.num_area)
    TextView numArea;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_wechat_login)
    LinearLayout llWechatLogin;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_user_rule)
    TextView tvUserRule;
    @BindView(R.id.tv_wechat_login_line)
    View tvWechatLoginLine;
    @BindView(R.id.cb_permiss)
    CheckBox cbPermiss;
    @BindView(R.id.rlRule)
    LinearLayout rlRule;
    /**
     * Resend-code countdown. startCountDown creates it lazily, and its onFinish sets it back to
     * null so the next send builds a fresh timer.
     */
    private MyCountDownTimer countDownTimer;
    private LoadingDialog loadingDialog;
    private String tag;
    /**
     * Value of the "tag" extra, sent as the third argument of BangByPhoneBody when binding; it
     * stays null in plain login mode. When the screen is started from onError it holds the WeChat
     * authorization code.
     */
    private String bindTag;

    /**
     * Opens this screen with an extras bundle, which is what makes initView choose binding mode
     * even when _tag is null.
     */
    public static void startLogin(MvpBaseActivity activity, String _tag, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", _tag);
        bundle.putString("msg", phone);
        activity.openActivity(LoginActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initListener() {

    }

    /**
     * Chooses the mode from the intent extras. No extras means login, with the agreement row
     * shown. Any extras mean binding, which hides WeChat login and the agreement row. The button
     * text set here is compared again in onViewClicked to pick login or bind, so the two strings
     * must stay identical.
     */
    @Override
    public void initView() {
        loadingDialog = createLoadingDialog();
        if (getIntent().getExtras() == null) {
            tvTitle.setText("快捷注册/登录");
            btnLogin.setText("登录");
            rlRule.setVisibility(View.VISIBLE);
        } else {
            tag = getIntent().getExtras().getString("tag");
            bindTag = getIntent().getExtras().getString("tag");
            tvTitle.setText("绑定手机");
            btnLogin.setText("确认绑定");
            llWechatLogin.setVisibility(View.GONE);
            rlRule.setVisibility(View.INVISIBLE);
        }
        initUserRule();
        etAccount.requestFocus();
    }

    /**
     * 初始化服务协议
     */
    private void initUserRule() {
        cbPermiss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferenceUtil.put(getContext(), "ruleVersion", "1");
                } else {
                    SharedPreferenceUtil.put(getContext(), "ruleVersion", "0");
                }
            }
        });
        // The listener is attached before this check, so restoring a stored "1" writes "1" back. A
        // missing value defaults to "0" and leaves the box unchecked.
        if ("1".equals(SharedPreferenceUtil.get(getContext(), "ruleVersion", "0"))) {
            cbPermiss.setChecked(true);
        }
        // Four pieces are appended in order: a black lead-in, a blue agreement link, a black
        // joiner and a blue privacy link. Each span covers only its own piece, so its offsets stay
        // correct after appending.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Spannable spannable1 = Spannable.Factory.getInstance().newSpannable("我阅读并且同意");
        Spannable spannable2 = Spannable.Factory.getInstance().newSpannable("服务使用协议");
        Spannable spannable3 = Spannable.Factory.getInstance().newSpannable(" 和 ");
        Spannable spannable4 = Spannable.Factory.getInstance().newSpannable("隐私政策");
        spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, spannable1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, spannable3.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#3973FF")), 0, spannable2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable4.setSpan(new ForegroundColorSpan(Color.parseColor("#3973FF")), 0, spannable4.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", ApiUrls.USER_AGREEMENT);
                bundle.putString("webTitle", "用户服务协议");
                openActivity(WebViewActivity.class, bundle);
            }

            // Overrides ClickableSpan's default link drawing so the link keeps the same blue as
            // its color span and shows no underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xff3973ff);
                ds.setUnderlineText(false);
            }
        }, 0, spannable2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable4.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", ApiUrls.PRIVACY_POLICY);
                bundle.putString("webTitle", "隐私协议");
                openActivity(WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xff3973ff);
                ds.setUnderlineText(false);
            }
        }, 0, spannable4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannable1);
        spannableStringBuilder.append(spannable2);
        spannableStringBuilder.append(spannable3);
        spannableStringBuilder.append(spannable4);
        tvUserRule.setText(spannableStringBuilder);
        // Without LinkMovementMethod, taps never reach the ClickableSpan onClick handlers and the
        // links only display.
        tvUserRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Cancels a running countdown so its ticks stop updating tvGetVerifyCode once the screen is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        cancelCountDown();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both inputs are read and trimmed before the switch, so whitespace-only input counts as empty
     * in the checks below.
     */
    @OnClick({R.id.iv_left, R.id.num_area, R.id.tv_get_verify_code, R.id.btn_login, R.id.tv_back,
            R.id.ll_wechat_login})
    public void onViewClicked(View view) {
        String phoneStr = etAccount.getText().toString().trim();
        String pwdStr = etVerifyCode.getText().toString().trim();
        switch (view.getId()) {
            // Both back controls post ExitEvent before closing the screen.
            case R.id.iv_left:
                EventBus.getDefault().post(new ExitEvent());
                finish();
                break;
            case R.id.tv_back:
                EventBus.getDefault().post(new ExitEvent());
                finish();
                break;
            case R.id.num_area:
                openActivity(PhoneAreaActivity.class);
                break;
            // The area code is sent without its first character. PhoneAreaActivity sets numArea to
            // "+" followed by the code, so "+44" is sent as "44".
            case R.id.tv_get_verify_code:
                if (!TextUtils.isEmpty(phoneStr)) {
                    ((LoginPresenter) presenter).getVerifyCode(new GetVerifyCodeBody(phoneStr,
                            numArea.getText().toString().substring(1)));
                } else {
                    showToast("请输入手机号");
                }
                break;
            // Checks the phone first, then the code. Binding mode skips the agreement check, while
            // login requires cbPermiss to be checked. The dialog is shown only when a request is
            // actually sent, and the error callbacks dismiss it.
            case R.id.btn_login:
                if (TextUtils.isEmpty(phoneStr)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(pwdStr)) {
                    showToast("请输入验证码");
                    return;
                }
                if ("确认绑定".equals(btnLogin.getText().toString())) {
                    loadingDialog.show();
                    ((LoginPresenter) presenter).bindPhone(new BangByPhoneBody(pwdStr, phoneStr, bindTag));
                } else {
                    if (cbPermiss.isChecked()) {
                        loadingDialog.show();
                        ((LoginPresenter) presenter).loginByPhone(new LoginByPhoneBody(pwdStr, phoneStr));
                    } else {
                        showToast("请先阅读并且同意服务使用协议");
                    }
                }
                break;
            // Sends an authorization request through the app-wide WeChat API object when the
            // agreement is accepted. wxLoginEvent handles the WechatLoginEvent that carries the
            // resulting code.
            case R.id.ll_wechat_login:
                if (cbPermiss.isChecked()) {
                    SendAuth.Req req = new SendAuth.Req();
                    //授权读取用户信息
                    req.scope = "snsapi_userinfo";
                    MyApplication.wxApi.sendReq(req);
                } else {
                    showToast("请先阅读并且同意服务使用协议");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Built once in initView and reused for every request. The user can cancel it with back or by
     * tapping outside it.
     */
    private LoadingDialog createLoadingDialog() {
        LoadingDialog build = new LoadingDialog.Builder(this)
                .setMessage("正在登陆...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        return build;
    }

    @Override
    public void onMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onCountryListLoaded(LoginCountryBean countryListAllBean) {

    }

    /**
     * Disables the send control before starting the countdown, so it cannot be tapped again until
     * the countdown's onFinish re-enables it.
     */
    @Override
    public void onVerifyCodeSent(BaseData model) {
        setVerifyCodeEnabled(false);
        startCountDown();
        showToast("发送成功");
    }

    /**
     * Leaves the dialog open. It stays up through saveToken's profile fetch until onUserInfoLoaded
     * or an error callback dismisses it.
     */
    @Override
    public void onLoginSuccess(LoginData model) {
        saveToken(model.getData().getToken());
    }

    @Override
    public void onLoginError(String msg) {
        showToast(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onNotice(String msg) {
    }

    @Override
    public void onCancel(String msg) {
    }

    @Override
    public void onBindSuccess(BindUserData model) {
        saveToken(model.getData().getToken());
    }

    /**
     * Last step of every successful sign-in. The push alias is a prefix chosen by
     * LanguageUtils.isKorean(), followed by AppDataHolder.UserInfo.uid, which is read from the
     * holder rather than from model.
     */
    @Override
    public void onUserInfoLoaded(UserDetailBean model) {
        UserInfoUtils.saveUserInfos(this, model.getData().getNickName(),
                model.getData().getIcon(), model.getData().getUid(),
                model.getData().getLexicon(), model.getData().getIsClock(), model.getData().getCreateTime());
        AppDataHolder.UserInfo.creatTime = model.getData().getCreateTime();
        PushAgent.getInstance(this).addAlias((LanguageUtils.isKorean() ? "userid_korword_" : "userid_japword_") + AppDataHolder.UserInfo.uid, "WEIXIN", LoginActivity::onAliasAdded);
        loadingDialog.dismiss();
        EventBus.getDefault().post(new LoginSuccessEvent(model));
        // An account whose createTime is within the last 60000 ms counts as new. For example,
        // createTime 1,000,000 gives a cutoff of 1,060,000, so a current time of 1,030,000
        // qualifies. A new account goes to the "/Welfare/Welfare" route when ConfigInfo.isGet is
        // "0"; every other case posts ExitEvent, and finish runs in all cases.
        if (System.currentTimeMillis() <= model.getData().getCreateTime() + 60000L) {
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

    /**
     * Receives the alias result and does nothing with it.
     */
    private static void onAliasAdded(boolean success, String message) {

    }

    @Override
    public void onBindError(String msg) {
        showToast(msg);
        loadingDialog.dismiss();
    }

    /**
     * Enabling resets the label and the dark color. Disabling only turns the control off and
     * leaves the text and grey color to the countdown's onTick.
     */
    private void setVerifyCodeEnabled(boolean result) {
        if (result) {
            tvGetVerifyCode.setText("获取验证码");
            tvGetVerifyCode.setTextColor(Color.parseColor("#333333"));
            tvGetVerifyCode.setEnabled(true);
        } else {
            tvGetVerifyCode.setEnabled(false);
        }
    }

    /**
     * Runs 60000 ms with a 1000 ms tick. onTick shows whole seconds left, so 59400 ms displays 59.
     * An instance still held in the field is reused instead of a new one being built.
     */
    private void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new MyCountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetVerifyCode.setText(String.format("再次发送(%d)", millisUntilFinished / 1000));
                    tvGetVerifyCode.setTextColor(Color.parseColor("#b3b3b3"));
                }

                @Override
                public void onFinish() {
                    setVerifyCodeEnabled(true);
                    // Clearing the field afterwards makes the next startCountDown create a new
                    // timer.
                    cancelCountDown();
                    countDownTimer = null;
                }
            };
        }
        countDownTimer.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Shared tail of phone login, bind and WeChat login. The token is set in memory and in
     * preferences first, then the login state is refreshed and the profile requested.
     * onUserInfoLoaded continues the flow.
     */
    private void saveToken(String token) {
        MyApplication.token = token;
        SharedPreferenceUtil.put(MyApplication.getInstance(), "token", token);
        MyApplication.getInstance().updateLoginState();
        ((LoginPresenter) presenter).fetchUserInfo();
    }

    /**
     * Last WeChat code received, kept so onError can pass it to a new binding screen.
     */
    private String pendingCode;

    private void loginWithWechatCode(String code) {
        loadingDialog.show();
        ((LoginPresenter) presenter).loginWithWechat(code);
    }

    /**
     * Runs on the main thread. The code is stored even when the event reports failure, but only a
     * successful event starts the WeChat login request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginEvent(WechatLoginEvent event) {
        pendingCode = event.code;
        if (event.success) {
            loginWithWechatCode(pendingCode);
        } else {
            showToast("登录失败");
        }
    }

    /**
     * Receives the area chosen in PhoneAreaActivity. The text replaces numArea and is later sent
     * without its first character.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePhoneArea(PhoneAreaEvent event) {
        numArea.setText(event.getPhoneCode());
    }

    @Override
    public void onWechatLoginSuccess(LoginData model) {
        saveToken(model.getData().getToken());
    }

    /**
     * Error code 10008 shows a bind-phone prompt, calls openActivityAndFinish, and then calls
     * startLogin with pendingCode as both tag and phone. That screen opens in binding mode and
     * sends the code as bindTag. Any other code only shows the message, and the dialog is
     * dismissed in both cases.
     */
    @Override
    public void onError(int errorCode, String msg) {
        if (errorCode == 10008) {
            showToast("请先绑定手机号");
            String code = pendingCode;
            openActivityAndFinish(LoginActivity.class);
            LoginActivity.startLogin(this, code, code);
        } else {
            showToast(msg);
        }
        loadingDialog.dismiss();
    }
}
