/*
 * Opens WebViewActivity with a backend page URL and a title in its extras. It then checks what the
 * WebView was told to load, the title bar, leaving by the back button or by the page's Android
 * bridge, and that a certificate error ends in cancel. The open helper builds the intent all three
 * tests use.
 */
package com.raltavio.client.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.raltavio.client.R;
import com.raltavio.client.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private WebViewActivity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("webUrl", url).putExtra("webTitle", title);
        return Screens.start(WebViewActivity.class, intent);
    }

    @Test
    public void loadsTheHandedPageShowsItsTitleAndBackLeaves() throws Exception {
        String url = Screens.backend().url() + "page/agreement.html";
        WebViewActivity activity = open(url, "用户协议");

        // The WebView shadow records the last URL given to it for loading; no page is rendered.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.wv_m)).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        try (InputStream in = new URL(url).openStream()) {
            // Fetching the same URL directly confirms the backend serves a page with this title.
            // The \A delimiter makes Scanner return the whole stream as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<title>用户协议</title>"));
        }
        activity.findViewById(R.id.iv_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageBridgeFinishCallLeavesTheScreen() throws Exception {
        WebViewActivity activity = open(Screens.backend().url() + "page/privacy.html", "隐私政策");
        // The bridge is the object registered as the JavaScript interface named Android. webfinish
        // is called by reflection with access forced, as a page script would call it.
        Object bridge = shadowOf((WebView) activity.findViewById(R.id.wv_m)).getJavascriptInterface("Android");
        java.lang.reflect.Method finish = bridge.getClass().getDeclaredMethod("webfinish");
        finish.setAccessible(true);
        finish.invoke(bridge);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCertificateErrorIsCancelledEvenOnContinue() throws Exception {
        WebViewActivity activity = open(Screens.backend().url() + "page/privacy.html", "隐私政策");
        WebView web = activity.findViewById(R.id.wv_m);
        // The helper reports how the WebView's client answered a certificate error it was asked to
        // continue past; that answer must be cancel.
        assertEquals("cancel", Screens.continueOnCertificateError(web));
    }
}
