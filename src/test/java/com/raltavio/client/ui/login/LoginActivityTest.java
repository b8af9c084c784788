/*
 * Drives LoginActivity and the screens around it against the backend with no session:
 * PhoneAreaActivity, the bind-phone mode, WXEntryActivity, OneLoginActivity and the agreement web
 * pages. Verification codes the app requests are read back from the backend's verifyCodes, so the
 * tests can type the code actually sent. WeChat logins reach the login screen as a
 * WechatLoginEvent, either posted on EventBus directly or delivered through the WeChat SDK's
 * channel to WXEntryActivity. The backend's wechatLogins map from WeChat code to uid decides
 * between asking for a phone binding and logging straight in. Every screen is started through
 * start so that the @After method can destroy it.
 */
package com.raltavio.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.ui.login.onekey.OneLoginActivity;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import unnamed.ApiUrls;
import unnamed.AppDataHolder;
import unnamed.WechatLoginEvent;

/** Phone login with area code and verification code, binding a phone, WeChat and one-tap login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class LoginActivityTest {

    private BackendStandIn backend;
    private MyApplication app;
    /**
     * Holds the controller of every screen a test starts, in start order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void loggedOut() throws Exception {
        backend = Screens.backend();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // Each test begins logged out, whatever session an earlier test left.
        app.clearSession();
        // Resets the static config flag, which an earlier test in the same run may have set.
        AppDataHolder.ConfigInfo.isGet = null;
    }

    /** Screens stay subscribed to EventBus until destroyed, so each test destroys its own. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> c : opened) {
            c.destroy();
        }
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // setClass lets callers pass an intent carrying only extras, or one captured from another
        // screen, and still start the given type. setup() runs the activity through create, start
        // and resume.
        ActivityController<T> c = Robolectric.buildActivity(type, intent.setClass(app, type)).setup();
        opened.add(c);
        Screens.idle();
        return c.get();
    }

    private LoginActivity open(Intent intent) {
        return start(LoginActivity.class, intent);
    }

    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click lets the backend's answer arrive before the test asserts toasts or
     * state.
     */
    private static void click(LoginActivity a, int id) {
        a.findViewById(id).performClick();
        Screens.idle();
    }

    private String sentCode(String phone) {
        // Throws NullPointerException when no code was sent for that phone.
        return backend.db.getAsJsonObject("verifyCodes").getAsJsonObject(phone).get("code").getAsString();
    }

    @Test
    public void picksAreaSendsCodeAndLogsInANewUser() {
        LoginActivity login = open(new Intent());
        assertEquals("快捷注册/登录", ((TextView) login.findViewById(R.id.tv_title)).getText().toString());

        click(login, R.id.num_area);
        Intent areaIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneAreaActivity.class.getName(), areaIntent.getComponent().getClassName());
        PhoneAreaActivity area = start(PhoneAreaActivity.class, areaIntent);
        RecyclerView list = area.findViewById(R.id.rv_area);
        // The area list has six entries, and position 1 is the one that yields +852.
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(list).contains("中国香港"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Advances the main looper 200 ms before checking that the pick reached the login screen
        // and the area screen finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("+852", ((TextView) login.findViewById(R.id.num_area)).getText().toString());
        assertTrue(area.isFinishing());

        type(login, R.id.et_account, "13912345678");
        click(login, R.id.tv_get_verify_code);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = backend.db.getAsJsonObject("verifyCodes").getAsJsonObject("13912345678");
        // The backend stores the area without its plus sign: 852 for +852.
        assertEquals("852", sent.get("area").getAsString());
        // After one second the button is disabled and shows the resend countdown text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView resend = login.findViewById(R.id.tv_get_verify_code);
        assertFalse(resend.isEnabled());
        assertTrue(resend.getText().toString().startsWith("再次发送("));

        type(login, R.id.et_verify_code, sentCode("13912345678"));
        // Ticking the agreement box is required; without it login is refused, as the next test
        // shows.
        login.findViewById(R.id.cb_permiss).performClick();
        click(login, R.id.btn_login);

        assertTrue(MyApplication.isLogin());
        // The new session's uid must match the uid the app now holds.
        String uid = backend.db.getAsJsonObject("sessions").get(MyApplication.token).getAsString();
        assertEquals(uid, AppDataHolder.UserInfo.uid);
        // A new user's nickname is built from the last four digits of the phone: 13912345678 gives
        // 5678.
        assertEquals("用户5678", AppDataHolder.UserInfo.nickName);
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyOrWrongInputIsRefused() {
        // Each check below fixes one input fault at a time, so every toast belongs to exactly one
        // refusal.
        LoginActivity login = open(new Intent());
        click(login, R.id.tv_get_verify_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_account, "123");
        click(login, R.id.tv_get_verify_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_account, "13800000001");
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(login, R.id.tv_get_verify_code);
        // Picks a code that differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000. The entered code is therefore always wrong.
        type(login, R.id.et_verify_code, "000000".equals(sentCode("13800000001")) ? "111111" : "000000");
        click(login, R.id.btn_login);
        // The agreement is checked before the code: with a wrong code and no tick, the agreement
        // message comes first.
        assertEquals("请先阅读并且同意服务使用协议", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.cb_permiss).performClick();
        click(login, R.id.btn_login);
        // Once the box is ticked, the wrong code is refused, and the screen stays open and logged
        // out.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.isLogin());
        assertFalse(login.isFinishing());

        // WeChat is not installed here: the request goes nowhere and nobody is logged in.
        click(login, R.id.ll_wechat_login);
        assertFalse(MyApplication.isLogin());
    }

    @Test
    public void anUnboundWechatLoginBindsAPhoneThenLogsInByWechat() {
        LoginActivity login = open(new Intent());
        // wx-code-1 is bound to no user yet, so the login screen asks for a phone binding instead
        // of logging in.
        EventBus.getDefault().post(new WechatLoginEvent(true, "wx-code-1"));
        Screens.idle();
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        // a plain login screen, then (last started) the bind screen with the WeChat code as its tag
        Intent bindIntent = shadowOf(login).getNextStartedActivity();
        assertEquals("wx-code-1", bindIntent.getStringExtra("tag"));
        // The plain login screen carries no extras, which sets it apart from the bind screen.
        assertNull(shadowOf(login).getNextStartedActivity().getExtras());
        assertTrue(login.isFinishing());

        // The bind screen is LoginActivity started with the WeChat code as its "tag" extra, which
        // changes its title and button.
        LoginActivity bind = open(bindIntent);
        assertEquals("绑定手机", ((TextView) bind.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("确认绑定", ((TextView) bind.findViewById(R.id.btn_login)).getText().toString());
        type(bind, R.id.et_account, "13800000002");
        click(bind, R.id.tv_get_verify_code);
        type(bind, R.id.et_verify_code, sentCode("13800000002"));
        click(bind, R.id.btn_login);
        // Phone 13800000002 belongs to user 1002, so binding logs 1002 in and records the WeChat
        // code against that user.
        assertEquals("1002", AppDataHolder.UserInfo.uid);
        assertEquals("1002", backend.db.getAsJsonObject("wechatLogins").get("wx-code-1").getAsString());

        // The screens are destroyed by hand and the list cleared so that @After does not destroy
        // them a second time.
        destroyScreens();
        opened.clear();
        app.clearSession();
        LoginActivity again = open(new Intent());
        // The same code is now bound, so this event logs user 1002 straight in and the screen
        // finishes.
        EventBus.getDefault().post(new WechatLoginEvent(true, "wx-code-1"));
        Screens.idle();
        assertEquals("1002", backend.db.getAsJsonObject("sessions").get(MyApplication.token).getAsString());
        assertTrue(again.isFinishing());
    }

    @Test
    public void wechatsLoginReplyToTheEntryScreenLogsTheBoundUserIn() {
        // Binds wx-code-7 to user 1001 before any screen exists.
        backend.db.getAsJsonObject("wechatLogins").addProperty("wx-code-7", "1001");
        LoginActivity login = open(new Intent());
        // WeChat answers through the SDK's channel: the reply's bundle, sent to <package>.wxapi.WXEntryActivity
        SendAuth.Resp resp = new SendAuth.Resp();
        // Only a reply with ERR_OK carries a code that the app turns into a login.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-7";
        MMessageActV2.Args reply = new MMessageActV2.Args();
        reply.targetPkgName = app.getPackageName();
        reply.bundle = new Bundle();
        resp.toBundle(reply.bundle);
        reply.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // MMessageActV2.send starts an activity from the application, so its intent is taken from
        // the application's shadow, not from the login screen.
        MMessageActV2.send(app, reply);
        WXEntryActivity entry = start(WXEntryActivity.class, shadowOf(app).getNextStartedActivity());

        // The entry screen finishes once it has handled the reply, and the login screen that was
        // waiting finishes too.
        assertTrue(entry.isFinishing());
        assertEquals("1001", backend.db.getAsJsonObject("sessions").get(MyApplication.token).getAsString());
        assertEquals("1001", AppDataHolder.UserInfo.uid);
        assertTrue(login.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheWebPages() {
        LoginActivity login = open(new Intent());
        TextView rule = login.findViewById(R.id.tv_user_rule);
        // The rule text holds exactly two clickable spans: the user agreement first, the privacy
        // policy second.
        ClickableSpan[] links = ((Spanned) rule.getText()).getSpans(0, rule.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(rule);
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(ApiUrls.USER_AGREEMENT, agreement.getStringExtra("webUrl"));
        links[1].onClick(rule);
        // The privacy page carries both the address and a "webTitle" extra.
        Bundle privacy = shadowOf(login).getNextStartedActivity().getExtras();
        assertEquals(ApiUrls.PRIVACY_POLICY, privacy.getString("webUrl"));
        assertEquals("隐私协议", privacy.getString("webTitle"));
    }

    @Test
    public void oneTapLoginIsNotAvailableAndFallsBackToLogin() {
        OneLoginActivity one = start(OneLoginActivity.class, new Intent());
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The fallback login intent has no extras, so it opens plain login, not the bind mode.
        assertNull(next.getExtras());
        assertFalse(MyApplication.isLogin());
    }
}
