/*
 * Drives MainActivity under Robolectric against the JSON store of the test backend, backend.db.
 * Each test first signs a user in with login, which maps a token to the uid in the sessions object
 * and puts the same token in the app's preferences. It then opens the screen with open and checks
 * tabs, dialogs, started intents and toasts. Effects on the backend are checked by counting
 * entries in backend.db arrays before and after EventBus events are posted. setUp moves the clock
 * forward and clears static user fields before each test. MyFragmentTest reuses the public static
 * login and open helpers.
 */
package com.raltavio.client.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.user.UserDetailBean;
import com.raltavio.client.ui.exam.ExamIndexFragment;
import com.raltavio.client.ui.home.HomeFragment;
import com.raltavio.client.ui.login.LoginActivity;
import com.raltavio.client.ui.my.MyFragment;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.utils.GsonUtil;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.widgets.CustomViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendStandIn;
import unnamed.AppDataHolder;
import unnamed.LoginSuccessEvent;
import unnamed.WxTemplateEvent;

/** The main screen: its tabs, popup ad, first-login report and WeChat template message. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendStandIn backend;
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
        // ultra-ptr delays a refresh's end until 500 ms after the (Robolectric) clock's start: start later
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        // The cast assumes the manifest's application class is MyApplication; the tests need its
        // login-state methods.
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // AppDataHolder.UserInfo fields are static, so values left by an earlier test in the same
        // JVM would leak into the next test; these three are reset before each test.
        AppDataHolder.UserInfo.lexicon = null;
        AppDataHolder.UserInfo.onlineInfo = null;
        AppDataHolder.UserInfo.creatTime = 0;
    }

    /** Logs user uid in as the app's login does (token in the preferences). */
    public static void login(BackendStandIn backend, String uid) {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        backend.db.getAsJsonObject("sessions").addProperty("t-main-" + uid, uid);
        SharedPreferenceUtil.put(app, "token", "t-main-" + uid);
        app.updateLoginState();
        // The uid is also set directly on the static holder, so code that reads it sees the user
        // without waiting for a profile fetch.
        AppDataHolder.UserInfo.uid = uid;
    }

    /**
     * Screens.start is used to launch the activity; the helper is shared with MyFragmentTest.
     */
    public static MainActivity open() {
        return Screens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void fourTabs_switchedByTheBottomBar_withThePopupAd() {
        login(backend, "1001");
        MainActivity screen = open();
        CustomViewPager pager = screen.findViewById(R.id.mViewPager);
        // Four pages are expected, and the radio buttons below map to indexes 0 to 3 in bar order.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeFragment);
        Fragment course = (Fragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        // This tab's fragment class isn't imported into this module, so it is checked by its fully
        // qualified name instead of with instanceof.
        assertEquals("com.client.ytkorean.module_experience.ui.experience.ExperienceFragment", course.getClass().getName());

        Screens.click(screen.findViewById(R.id.rb_practice));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof ExamIndexFragment);
        Screens.click(screen.findViewById(R.id.rb_course));
        assertEquals(2, pager.getCurrentItem());
        Screens.click(screen.findViewById(R.id.rb_my));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3) instanceof MyFragment);
        Screens.click(screen.findViewById(R.id.rb_recommend));
        assertEquals(0, pager.getCurrentItem());

        // the first of the user's popup ads shows; a click opens its page
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertTrue(ad.isShowing());
        Screens.click(ad.findViewById(R.id.rl_content));
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL is checked by its ending only, because the prefix depends on the base address
        // the app prepends.
        assertTrue(web.getStringExtra("webUrl").endsWith("page/agreement.html"));
        assertEquals("hanyu_teacher", web.getStringExtra("wechatCode"));

        // A single back press doesn't finish the screen; it only shows the "press again" toast
        // checked below.
        screen.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPrizeAdWhosePageHasAQueryAddsTheUserAfterIt() {
        login(backend, "1001");
        // The first entry of the backend's windows array is edited in place. The copy taken first
        // is restored in the finally block, so later tests see the original ad.
        JsonObject ad = backend.db.getAsJsonArray("windows").get(0).getAsJsonObject();
        JsonObject kept = ad.deepCopy();
        ad.addProperty("jumpUrl", "page/agreement.html?from=home");
        ad.addProperty("miniprogramPath", "pages/index");
        ad.addProperty("prizeOpen", 1);
        try {
            MainActivity screen = open();
            Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_content));
            String url = shadowOf(screen).getNextStartedActivity().getStringExtra("webUrl");
            // The jumpUrl already has a query, so the added parameters are joined with "&" rather
            // than "?". For example, "page/agreement.html?from=home" gains "&type=…&uid=1001" for
            // user 1001, and the url is passed as the failure message.
            assertTrue(url, url.endsWith("page/agreement.html?from=home&type=alpacakoreanword&uid=1001"));
        } finally {
            backend.db.getAsJsonArray("windows").set(0, kept);
        }
    }

    @Test
    public void aNewUsersFirstLogin_bringsTheNewUserWindow() {
        // The session is cleared so the real login screen runs, instead of the login helper.
        app.clearSession();
        LoginActivity login = Screens.start(LoginActivity.class, new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_account)).setText("13700000018");
        Screens.click(login.findViewById(R.id.tv_get_verify_code));
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(backend.db.getAsJsonObject("verifyCodes").getAsJsonObject("13700000018").get("code").getAsString());
        // The agreement checkbox is ticked with a plain performClick before the login tap.
        login.findViewById(R.id.cb_permiss).performClick();
        Screens.click(login.findViewById(R.id.btn_login));
        assertTrue(login.isFinishing());

        // on resuming after the login the main screen asks the stand-in for the new-user window
        MainActivity screen = open();
        Dialog window = ShadowDialog.getLatestDialog();
        assertTrue(window.isShowing());
        Screens.click(window.findViewById(R.id.rl_content));
        // Unlike the ad in the first test, this window leads to the privacy page, which shows it
        // is a different popup.
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("webUrl").endsWith("page/privacy.html"));
    }

    @Test
    public void firstLogin_isReportedOnce() {
        login(backend, "1002");
        // The first-open flag starts at 1. The assertion at the end expects 2 after the report, so
        // the value tracks whether the report has been sent.
        SharedPreferenceUtil.putNotClear(app, "SaveUserOpen", 1);
        open();
        // The size is taken after open, so any reports made while the screen starts aren't
        // counted.
        int reports = backend.db.getAsJsonArray("actionReports").size();
        UserDetailBean detail = GsonUtil.fromJson("{\"data\":{\"uid\":\"1002\",\"nickName\":\"小红\"}}", UserDetailBean.class);
        EventBus.getDefault().post(new LoginSuccessEvent(detail));
        // The same event is posted twice on purpose; the count below must rise by exactly one, so
        // the second post must not report again.
        EventBus.getDefault().post(new LoginSuccessEvent(detail));
        Screens.idle();
        assertEquals(reports + 1, backend.db.getAsJsonArray("actionReports").size());
        // The new report is found at the old size as its index, which assumes reports are
        // appended.
        JsonObject report = backend.db.getAsJsonArray("actionReports").get(reports).getAsJsonObject();
        assertEquals(1, report.get("type").getAsInt());
        assertEquals("1002", report.get("uid").getAsString());
        assertEquals(2, (int) SharedPreferenceUtil.getNotClear(app, "SaveUserOpen", 0));
    }

    @Test
    public void wechatTemplate_isSent_andAnIncompleteOneRefused() {
        login(backend, "1001");
        open();
        int sent = backend.db.getAsJsonArray("wxTemplates").size();
        // The backend's stored count is read before posting, so only this event's entry is
        // measured.
        EventBus.getDefault().post(new WxTemplateEvent("openid-1", "tpl-1", 1000));
        Screens.idle();
        assertEquals(sent + 1, backend.db.getAsJsonArray("wxTemplates").size());
        assertEquals("openid-1", backend.db.getAsJsonArray("wxTemplates").get(sent).getAsJsonObject().get("openId").getAsString());

        // An empty openId must be rejected on the client: the count stays at sent + 1 and the
        // toast below names the incomplete subscription.
        EventBus.getDefault().post(new WxTemplateEvent("", "tpl-1", 1000));
        Screens.idle();
        assertEquals(sent + 1, backend.db.getAsJsonArray("wxTemplates").size());
        assertEquals("订阅信息不完整", ShadowToast.getTextOfLatestToast());
    }
}
