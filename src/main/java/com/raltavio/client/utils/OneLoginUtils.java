/*
 * Drives the OneLoginHelper one-tap login flow and reports each outcome through the
 * OneLoginListener given to the constructor. requestToken is the entry point: it initialises the
 * SDK when needed, then opens the authorisation page at once if a pre-fetched number is still
 * valid. Otherwise it runs oneLoginPreGetToken, whose success leads into oneLoginRequestToken.
 * Opening the page first registers two custom views through initView and builds the page theme
 * through initConfig. The page's JSON result is mapped to success, back-out or failure callbacks,
 * and closeAuthActivity dismisses the page from outside.
 */
package com.raltavio.client.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LanguageUtils;

/**
 * 自带UI一键登录工具类
 */
public class OneLoginUtils {
    public static final String TAG = "OneLogin";
    private Context context;
    public static final String CUSTOM_ID = "YOUR_ONELOGIN_APP_ID";
    //马甲包
    public static final String MAJIA_CUSTOM_ID = "YOUR_ONELOGIN_MAJIA_APP_ID";
    /**
     * Timeout in milliseconds passed to preGetToken.
     */
    public static final int ONE_LOGIN_PRE_GET_TOKEN_CONNECT_TIMEOUT = 5000;
    /** 预取号结果状态码 */
    private static final int ONE_LOGIN_SUCCESS_PRE_GET_STATUS = 200;
    /**
     * These errorCode values from the token result are treated as the user leaving the page rather
     * than as a failure. They are compared as strings because errorCode is read with getString.
     */
    private static final String ONE_LOGIN_EXIT = "-20301";
    private static final String ONE_LOGIN_BACK_KEY_EXIT = "-20302";
    private OneLoginListener oneLoginListener;

    public OneLoginUtils(Context context, OneLoginListener oneLoginListener) {
        this.context = context;
        this.oneLoginListener = oneLoginListener;
    }

    /**
     * 初始化
     */
    public void oneLoginInit() {
        // Initialisation must precede the pre-fetch and token calls; requestToken repeats it
        // whenever isInitSuccess is false.
        OneLoginHelper.with().init(context);
    }


    /**
     * 获取token
     */
    public void requestToken() {

        // Re-initialisation happens only when a context is held, since init takes it.
        if (!OneLoginHelper.with().isInitSuccess()) {
            if (context != null) {
                OneLoginHelper.with().init(context);
            }
        }

        // If the pre-fetch succeeded and the access code is still fresh, the page opens directly.
        // Otherwise, a pre-fetch that has not completed yet yields onRequestTokenFilad, and a
        // completed one triggers a new pre-fetch.
        if (OneLoginHelper.with().isPreGetTokenSuccess()) {
            if (!OneLoginHelper.with().isAccessCodeExpired()) {
                //预取号成功
                oneLoginRequestToken();
            } else {
                // An unfinished pre-fetch is neither waited for nor restarted; the caller gets
                // onRequestTokenFilad at once.
                if (!OneLoginHelper.with().isPreGetTokenComplete()) {
                    oneLoginListener.onRequestTokenFilad();
                } else {
                    oneLoginPreGetToken();
                }
            }
        } else {
            if (!OneLoginHelper.with().isPreGetTokenComplete()) {
                oneLoginListener.onRequestTokenFilad();
            } else {
                oneLoginPreGetToken();
            }
        }
    }

    /**
     * 预取号
     * 超时时间 单位(ms)
     */
    public void oneLoginPreGetToken() {
        OneLoginHelper.with().preGetToken(CUSTOM_ID, ONE_LOGIN_PRE_GET_TOKEN_CONNECT_TIMEOUT,
                new AbstractOneLoginListener() {
                    @Override
                    public void onResult(JSONObject jsonObject) {
                        // onPreGetTokenFinish fires before the status is checked, so it runs for
                        // successful and failed pre-fetches alike.
                        oneLoginListener.onPreGetTokenFinish();
                        Log.i(TAG, "预取号结果为：" + jsonObject.toString());
                        try {
                            // Status 200 counts as success. Any other status goes to
                            // onPreGetTokenFaild, as does a missing or non-integer status, which
                            // makes getInt throw JSONException.
                            if (jsonObject.getInt("status") == ONE_LOGIN_SUCCESS_PRE_GET_STATUS) {
                                // 预取号成功，请求token
                                oneLoginRequestToken();
                            } else {
                                // 处理失败场景
                                oneLoginListener.onPreGetTokenFaild();

                            }
                        } catch (JSONException e) {
                            oneLoginListener.onPreGetTokenFaild();
                        }
                    }
                });
    }


    /**
     * 设置授权框样式
     */
    private OneLoginThemeConfig initConfig() {
        // The logo defaults to 210 by 147 and becomes 120 by 120 when LanguageUtils.isMajia() is
        // true.
        int logo_width = 210, logo_height = 147;
        if (LanguageUtils.isMajia()) {
            //马甲包 logo
            logo_width = 120;
            logo_height = 120;
        }

        // The privacy checkbox starts checked only when the stored ruleVersion preference equals
        // "1". A missing value falls back to "0", which leaves it unchecked.
        boolean checked = "1".equals(SharedPreferenceUtil.get(context,
                "ruleVersion", "0"));

        // The page stacks its parts by vertical offset: logo at 120, number at 260, switch text at
        // 249, login button at 360 and slogan at 422. Moving one element may require shifting the
        // others.
        return new OneLoginThemeConfig.Builder()
                //授权页背景
                .setAuthBGImgPath("gt_one_login_bg")

                //不使用弹窗模式
                .setDialogTheme(false,300,500,0,0,false,false)

                //授权页状态栏
                .setStatusBar(Color.WHITE, Color.TRANSPARENT, true)

                //授权页导航栏 -- 背景色，高度
                .setAuthNavLayout(0xFF3973FF, 49, true, false)
                //授权页导航栏 -- 标题，颜色，字体大小,隐藏,标题文字（服务条款）,字,颜色，大小
                .setAuthNavTextView("一键登录", Color.WHITE, 17, false, "服务条款",
                        Color.BLACK, 17)
                //设置授权页返回按钮图标--图标名称，宽度（dp），高度（dp），隐藏，右边距（dp）
                .setAuthNavReturnImgView("gt_one_login_ic_chevron_left_black", 24, 24, false, 12)

                //设置授权页的logo图片 --  相对于屏幕y轴的偏移量
                .setLogoImgView("yijiandenglu_0102", logo_width, logo_height, false, 120, 0, 0)

                //设置授权页手机号码的文本框样式 -- 字体颜色，字体大小，相对于屏幕y轴的偏移量
                .setNumberView(0xFF3D424C, 24, 260, 0, 0)

                //设置授权页切换APP内其他登录文本框的样式 -- 文本，字体颜色，字体大小，相对于屏幕y轴的偏移量
                .setSwitchView("切换账号", 0xFF3973FF, 14, true, 249, 0, 0)

                //设置授权页登录按钮的样式 -- 图片名称，宽度（dp），高度（dp），相对于屏幕y轴的偏移量
                .setLogBtnLayout("shape_one_login_btn_normal", 309, 45, 360, 0, 0)
                //设置授权页登录按钮的样式 -- 文本，字体颜色，字体大小
                .setLogBtnTextView("一键登录", 0xFFFFFFFF, 17)
                //设置loading图标
                .setLogBtnLoadingView("umcsdk_load_dot_white", 20, 20, 12)

                //设置授权页标语的样式 -- 字体颜色，字体大小，相对于屏幕y轴的偏移量
                .setSloganView(0xFFA8A8A8, 10, 422, 0, 0)

                //设置协议选择框的样式 -- 未选中/选中图片名称，是否选中，宽高（dp）
                .setPrivacyCheckBox("gt_one_login_unchecked", "gt_one_login_checked", checked, 9, 9)

                //设置协议名称及url
                .setPrivacyClauseText("", "", "", "", "", "")

                //设置协议栏的样式
                .setPrivacyLayout(256, 0, 18, 0, true)
                //设置隐私协议栏中协议文本颜色
                .setPrivacyClauseView(0xFFA8A8A8,0xFF3973FF, 10)
                //设置隐私协议前后的连接文本
                .setPrivacyTextView("登录即代表同意","和","、","以及")

                // 设置各文本框的字体
                .setAuthNavTextViewTypeface(Typeface.DEFAULT, Typeface.DEFAULT)
                .setNumberViewTypeface(Typeface.DEFAULT)
                .setSwitchViewTypeface(Typeface.DEFAULT)
                .setLogBtnTextViewTypeface(Typeface.DEFAULT)
                .setSloganViewTypeface(Typeface.DEFAULT)
                .setPrivacyClauseViewTypeface(Typeface.DEFAULT, Typeface.DEFAULT)

                //设置隐私协议未选中吐司提示文本
                .setPrivacyUnCheckedToastText("请同意服务条款")
                .build();

    }

    /**
     * 初始化View
     */
    private void initView() {
        //添加自定义按钮
        //设置和自定义授权页其他方式登录
        Button button = new Button(context);
        // A tap on this button reaches the listener as onCustomButtonClick(1).
        button.setText("其他方式登录");
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        button.setTextColor(0xFF3A404C);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // Both custom views sit bottom-centre in a RelativeLayout. Raw pixel bottom margins of 120
        // and 15 keep the button above the agreement text.
        rp.bottomMargin = 120;
        button.setLayoutParams(rp);
        OneLoginHelper.with().addOneLoginRegisterViewConfig("text_button",
                new AuthRegisterViewConfig.Builder()
                        .setView(button)
                        .setCustomInterface(context -> oneLoginListener.onCustomButtonClick(1))
                        .build());
        //自定义隐私协议文本
        TextView textView = new TextView(context);
        SpannableStringBuilder span = new SpannableStringBuilder();
        Spannable s1 = Spannable.Factory.getInstance().newSpannable("服务使用协议");
        Spannable s2 = Spannable.Factory.getInstance().newSpannable(" 和 ");
        Spannable s3 = Spannable.Factory.getInstance().newSpannable("隐私政策");
        // Colour spans make the connector grey and both links blue. Each ClickableSpan's
        // updateDrawState keeps its link blue and removes the default underline.
        s2.setSpan(new ForegroundColorSpan(Color.parseColor("#A8A8A8")), 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s1.setSpan(new ForegroundColorSpan(Color.parseColor("#3973FF")), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s3.setSpan(new ForegroundColorSpan(Color.parseColor("#3973FF")), 0, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the first link reports type 2 and the second reports type 3, so listener types
        // are 1 for the button, 2 for the service agreement and 3 for the privacy policy.
        s1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                oneLoginListener.onCustomButtonClick(2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFF3973FF);
                ds.setUnderlineText(false);
            }
        }, 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                oneLoginListener.onCustomButtonClick(3);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFF3973FF);
                ds.setUnderlineText(false);
            }
        }, 0, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.append(s1);
        span.append(s2);
        span.append(s3);
        textView.setText(span);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links do
        // not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        RelativeLayout.LayoutParams rp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rp2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        rp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rp2.bottomMargin = 15;
        textView.setLayoutParams(rp2);
        OneLoginHelper.with().addOneLoginRegisterViewConfig("web_button", new AuthRegisterViewConfig.Builder()
                .setView(textView)
                .build());
    }

    /**
     * 获取Token
     */
    private void oneLoginRequestToken() {
        // The custom views are registered before requestToken so they are in place when the page
        // is built.
        initView();
        // initConfig is rebuilt on every call, so the checkbox state follows the current
        // ruleVersion preference.
        OneLoginHelper.with().requestToken(initConfig(), new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject jsonObject) {
                try {
                    // 获取授权码结果
                    if (jsonObject.getInt("status") == ONE_LOGIN_SUCCESS_PRE_GET_STATUS) {
                        String process_id = jsonObject.getString("process_id");
                        String token = jsonObject.getString("token");
                        String authcode = jsonObject.optString("authcode");
                        oneLoginListener.onRequestTokenSuccess(process_id, token, authcode);
                    } else {
                        String errorCode = jsonObject.getString("errorCode");
                        // Only the two exit codes route to onAuthBackPressed; any other error code
                        // goes to onRequestTokenFilad.
                        if (ONE_LOGIN_EXIT.equals(errorCode) || ONE_LOGIN_BACK_KEY_EXIT.equals(errorCode)) {
                            //用户主动退出中间页面，走其他登录
                            oneLoginListener.onAuthBackPressed();
                        } else {
                            //失败的情况
                            oneLoginListener.onRequestTokenFilad();
                        }
                    }
                } catch (Exception e) {
                    //请求token时异常
                    OneLoginHelper.with().dismissAuthActivity();
                    // Any exception while reading the result, such as a missing errorCode,
                    // dismisses the page before failure is reported, so the page does not stay
                    // open.
                    oneLoginListener.onRequestTokenFilad();
                }
            }
        });
    }

    public void closeAuthActivity() {
        // 关闭授权页面
        OneLoginHelper.with().dismissAuthActivity();
    }

    /**
     * Receives every outcome of the flow. onCustomButtonClick gets 1, 2 or 3 depending on which
     * custom view was tapped.
     */
    public interface OneLoginListener {
        void onCustomButtonClick(int type);

        void onPreGetTokenFinish();

        void onPreGetTokenFaild();

        void onRequestTokenSuccess(String processId, String token, String authcode);

        void onRequestTokenFilad();

        void onAuthBackPressed();
    }
}
