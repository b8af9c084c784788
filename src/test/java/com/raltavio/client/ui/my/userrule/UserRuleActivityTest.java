/*
 * Covers the about screen. Its agreement and privacy rows start the web screen with URL and title
 * extras. Its version row compares the appVersion entry in the backend's db with the installed
 * app, then either offers the update in a popup or shows an up-to-date toast. The @Before hook
 * keeps the stored version and @After writes it back, because two tests overwrite it. The download
 * test taps the popup's download button and polls the main looper until the install intent
 * appears. It then compares the written file with the bytes the backend serves.
 */
package com.raltavio.client.ui.my.userrule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendStandIn;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.ApiUrls;

/** About us: the agreement pages and the version check with the package download. */
@RunWith(RobolectricTestRunner.class)
public class UserRuleActivityTest {

    private BackendStandIn backend;
    private String latest;

    @Before
    public void standIn() throws Exception {
        backend = Screens.backend();
        // Saved so that restore can put back the value the other tests overwrite.
        latest = backend.db.getAsJsonObject("appVersion").get("version").getAsString();
    }

    @After
    public void restore() {
        backend.db.getAsJsonObject("appVersion").addProperty("version", latest);
    }

    private UserRuleActivity open() {
        return Screens.start(UserRuleActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserRuleActivity.class));
    }

    @Test
    public void agreementAndPrivacyOpenInTheWebScreen() {
        UserRuleActivity screen = open();
        Screens.click(screen.findViewById(R.id.rl_user_rule));
        Intent agreement = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(ApiUrls.USER_AGREEMENT, agreement.getStringExtra("webUrl"));
        assertEquals("服务使用协议", agreement.getStringExtra("webTitle"));
        Screens.click(screen.findViewById(R.id.rl_yinsi));
        Intent privacy = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApiUrls.PRIVACY_POLICY, privacy.getStringExtra("webUrl"));
    }

    @Test
    public void aNewerVersionIsOfferedAndItsPackageDownloadedAndHandedToTheInstaller() throws Exception {
        // 9.9.9 is stored as the latest version so that the check offers an update.
        backend.db.getAsJsonObject("appVersion").addProperty("version", "9.9.9");
        UserRuleActivity screen = open();
        Screens.click(screen.findViewById(R.id.rl_version));
        PopupWindow offer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        JsonObject version = backend.db.getAsJsonObject("appVersion");
        // The popup text must equal the stored "decription" field, with the key spelled as the
        // backend stores it.
        assertEquals(version.get("decription").getAsString(),
                ((TextView) offer.getContentView().findViewById(R.id.tv_update_content)).getText().toString());

        File apk = new File(ApiUrls.getDownloadPath(), ApiUrls.APK_NAME);
        // Deleting any earlier file makes the byte comparison below prove a fresh download.
        apk.delete();
        Screens.click(offer.getContentView().findViewById(R.id.tv_update_download));
        Intent install = null;
        // The download finishes off the main thread. This loop sleeps 20 ms, runs the main looper
        // and checks for a started activity, for up to 10 seconds. If nothing is started, install
        // stays null and the next assertion throws.
        for (long end = System.currentTimeMillis() + 10000; install == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            install = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over as a content URI, not as a file path.
        assertEquals("content", install.getData().getScheme());
        // The same file is fetched straight from the backend to get the expected bytes.
        byte[] served = new OkHttpClient().newCall(new Request.Builder()
                .url(backend.url() + "download/app.apk").build()).execute().body().bytes();
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        // An APK is a zip archive, and zip files start with 'P', so this shows a package came back
        // and not an error page.
        assertEquals('P', served[0]);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theSameVersionIsReportedUpToDate() {
        // The test expects 1.0.0 to match the installed version, so the check ends in a toast and
        // no popup.
        backend.db.getAsJsonObject("appVersion").addProperty("version", "1.0.0");
        UserRuleActivity screen = open();
        Screens.click(screen.findViewById(R.id.rl_version));
        assertEquals("当前版本已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
