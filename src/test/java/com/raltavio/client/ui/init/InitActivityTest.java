/*
 * Launches InitActivity through the package's launcher intent, with user 1001's session already
 * seeded in the backend. It checks what the launch calls put into AppDataHolder, ApiUrls and the
 * preferences, which popup appears and which screen starts next. Popups are read as Robolectric's
 * latest popup window and started screens from the activity's shadow. The stored
 * USERPERMISS_VERSION, SPLASH_VERSION and SaveUserOpen values, together with the backend's
 * appVersion, choose the path: privacy popup, main screen or update popup. launch is public and
 * static, so HomeFragmentTest reuses it to load a user before opening the home tab.
 */
package com.raltavio.client.ui.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.ui.main.MainActivity;
import com.raltavio.client.ui.splash.SplashActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import unnamed.ApiUrls;
import unnamed.AppDataHolder;

/** The launcher: its launch calls, the privacy popup of a first run, the update popup, where it leads. */
@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    private BackendStandIn backend;
    private MyApplication app;

    /** User 1001 (lexicon 101, two unread messages) is logged in. */
    @Before
    public void loggedIn() throws Exception {
        backend = Screens.backend();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // The backend maps the session token to a uid. The same token stored in the preferences
        // and read back by updateLoginState makes the app logged in as 1001.
        backend.db.getAsJsonObject("sessions").addProperty("t-init-1001", "1001");
        SharedPreferenceUtil.put(app, "token", "t-init-1001");
        app.updateLoginState();
        // Clearing the lexicon means the one checked after a launch can only have come from the
        // launch calls.
        AppDataHolder.UserInfo.lexicon = null;
        // With version 1.0.0 the launcher carries on. olderVersion raises it to 9.9.0 to get the
        // update popup.
        backend.db.getAsJsonObject("appVersion").addProperty("version", "1.0.0");
    }

    /** Starts the launcher as the manifest's launcher intent does. */
    public static InitActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If the manifest's launcher activity changes, the test fails here rather than starting
        // the wrong screen.
        assertEquals(InitActivity.class.getName(), intent.getComponent().getClassName());
        return Screens.start(InitActivity.class, intent);
    }

    private static PopupWindow popup() {
        // Returns the newest popup of the whole application, so after a second popup opens, this
        // gives the second one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void firstRun_loadsUserAndConfig_agreeingToPrivacyOpensTheGuide() {
        // The report count is taken before launch so the check holds whatever reports the backend
        // was seeded with.
        int reports = backend.db.getAsJsonArray("actionReports").size();
        InitActivity screen = launch();

        // the launch calls: the user (with the lexicon), the config, the online class, the festival ad, unread count
        assertEquals("1001", AppDataHolder.UserInfo.uid);
        assertEquals("新标准日本语初级上", AppDataHolder.UserInfo.lexicon.getName());
        assertEquals("海鸥学堂", AppDataHolder.ConfigInfo.officialAccount);
        assertEquals("添加老师微信", AppDataHolder.ConfigInfo.winTypeTitle);
        assertEquals(2, AppDataHolder.UserInfo.onlineInfo.getState().getState());
        assertTrue(ApiUrls.AppConfigData.jumpUrl, ApiUrls.AppConfigData.jumpUrl.endsWith("page/agreement.html?type=alpacakoreanword&uid="));
        // The two unread messages of user 1001 end up stored under "redPoint".
        assertEquals(2, (int) SharedPreferenceUtil.get(app, "redPoint", 0));
        // the first open is reported once
        assertEquals(reports + 1, backend.db.getAsJsonArray("actionReports").size());
        assertEquals(0, last(backend, "actionReports").get("type").getAsInt());
        // The first-open flag lives in the store read by getNotClear, apart from the ordinary
        // preferences.
        assertEquals(1, (int) SharedPreferenceUtil.getNotClear(app, "SaveUserOpen", 0));

        // first run: the privacy popup; agreeing stores it and leads to the guide pages
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The agree button sits in the popup's content view, not in the activity's layout.
        View agree = popup().getContentView().findViewById(R.id.tv_submit);
        Screens.click(agree);
        assertEquals(1, (int) SharedPreferenceUtil.get(app, "USERPERMISS_VERSION", 0));
        // Only after agreeing does the launcher start a screen: SplashActivity, because no splash
        // version is stored yet.
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeing_asksAgain_thenQuits() {
        InitActivity screen = launch();
        PopupWindow privacy = popup();
        Screens.click(privacy.getContentView().findViewById(R.id.tv_no_right));
        // Refusing opens a second, different popup rather than closing the first.
        PopupWindow again = popup();
        assertTrue(again != privacy && again.isShowing());
        assertTrue(((TextView) again.getContentView().findViewById(R.id.dialog_tv)).getText().toString().contains("隐私政策"));
        assertEquals("退出", ((TextView) again.getContentView().findViewById(R.id.dialog_right)).getText().toString());
        // Its right button quits. The launcher finishes without starting any screen.
        Screens.click(again.getContentView().findViewById(R.id.dialog_right));
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void laterRun_opensMain_andDoesNotReportTheFirstOpenAgain() {
        SharedPreferenceUtil.put(app, "USERPERMISS_VERSION", 1);
        SharedPreferenceUtil.put(app, "SPLASH_VERSION", 1);
        // SaveUserOpen is written with putNotClear to match where the launcher reads it, so the
        // first open counts as already reported.
        SharedPreferenceUtil.putNotClear(app, "SaveUserOpen", 1);
        int reports = backend.db.getAsJsonArray("actionReports").size();
        InitActivity screen = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The unchanged report count shows the launch sent no first-open report.
        assertEquals(reports, backend.db.getAsJsonArray("actionReports").size());
    }

    @Test
    public void olderVersion_showsTheUpdatePopup_andStays() {
        SharedPreferenceUtil.put(app, "USERPERMISS_VERSION", 1);
        backend.db.getAsJsonObject("appVersion").addProperty("version", "9.9.0");
        InitActivity screen = launch();
        PopupWindow update = popup();
        assertNotNull(update);
        assertTrue(update.isShowing());
        assertTrue(((TextView) update.getContentView().findViewById(R.id.tv_update_content)).getText().toString().contains("优化背词体验"));
        // The update popup holds the launcher: no screen starts, and isForcedUpdate is set.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isForcedUpdate);
    }

    static com.google.gson.JsonObject last(BackendStandIn backend, String list) {
        // Returns the last element of the named db array; an empty array makes get throw
        // IndexOutOfBoundsException.
        JsonElement e = backend.db.getAsJsonArray(list).get(backend.db.getAsJsonArray(list).size() - 1);
        return e.getAsJsonObject();
    }
}
