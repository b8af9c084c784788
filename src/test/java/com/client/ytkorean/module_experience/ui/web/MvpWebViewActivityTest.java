/*
 * Tests the web screen as MvpWebViewActivity.start opens it. It must load the given URL with its
 * title, close when the page calls the bridge's webfinish, and hand a non-web scheme to the system
 * as ACTION_VIEW. A certificate error is cancelled even when the user chooses to continue.
 */
package com.client.ytkorean.module_experience.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.raltavio.client.Screens;
import com.raltavio.client.ui.main.MainActivityTest;
import com.ytejapanese.client.module_experience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** The course pages' web screen: loads its page, and the page's bridge call closes it. */
@RunWith(RobolectricTestRunner.class)
public class MvpWebViewActivityTest {

    private MvpWebViewActivity open(String url, String title) {
        // start needs a calling activity; the intent it records is then replayed, so the screen
        // gets exactly the extras that start puts in.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MvpWebViewActivity.start(from, url, title, true, false, "", "");
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Screens.start(MvpWebViewActivity.class, intent);
    }

    @Test
    public void loadsThePageAndItsBridgeFinishCloses() throws Exception {
        String url = Screens.backend().url() + "page/exp_buy_n5.html";
        MvpWebViewActivity a = open(url, "N5督学班报名");
        WebView web = a.findViewById(R.id.wv_m);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("N5督学班报名", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The bridge is registered under the name Android. webfinish is found by reflection
        // because its class is not visible here, and setAccessible allows the call even if the
        // method is not public.
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        java.lang.reflect.Method finish = bridge.getClass().getDeclaredMethod("webfinish");
        finish.setAccessible(true);
        finish.invoke(bridge);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aNonWebAddressIsHandedToTheSystem() {
        // The web view does not load this scheme; the screen instead starts a VIEW intent carrying
        // the same address.
        MvpWebViewActivity a = open("weixin://dl/business", "");
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("weixin://dl/business", view.getDataString());
    }

    @Test
    public void aCertificateErrorIsCancelledEvenOnContinue() throws Exception {
        // Logs in as user 1001 first, through the main screen's test helper.
        MainActivityTest.login(Screens.backend(), "1001");
        MvpWebViewActivity a = open(Screens.backend().url() + "page/exp_buy_n5.html", "");
        WebView web = a.findViewById(R.id.wv_m);
        // The helper taps the dialog's continue button, yet the load's handler still receives
        // cancel.
        assertEquals("cancel", Screens.continueOnCertificateError(web));
    }
}
