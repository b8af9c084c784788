/*
 * Tests MyApplication's login gate and SharedPreferenceUtil. The first test moves the login flag
 * through clearSession, then a stored token plus updateLoginState, then clearSession again,
 * checking the gate each time. The second test writes typed values and checks clear against the
 * putNotClear store.
 */
package com.raltavio.client.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.raltavio.client.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one login state and the settings store that it lives in. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    @Test
    public void theGateOpensLoginWhenNobodyIsLoggedInAndLogoutClosesIt() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // A bare activity gives checkLogin a context whose started intents the shadow records.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts from a known logged-out state whatever the store held.
        app.clearSession();

        assertFalse(MyApplication.checkLogin(screen));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.raltavio.client.ui.login.LoginActivity", opened.getComponent().getClassName());

        // The token alone does not change isLogin. updateLoginState re-reads it into the in-memory
        // state.
        SharedPreferenceUtil.put(app, "token", "t-1001");
        app.updateLoginState();
        assertTrue(MyApplication.isLogin());
        assertTrue(MyApplication.checkLogin(screen));
        // Logged in, the gate starts nothing, so the queue stays empty.
        assertNull(shadowOf(screen).getNextStartedActivity());

        app.clearSession();
        assertFalse(MyApplication.isLogin());
        // After logout the stored token reads as empty.
        assertEquals("", SharedPreferenceUtil.get(app, "token", ""));
    }

    @Test
    public void settingsKeepTheirTypeAndClearSparesTheKeptOnes() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.put(app, "radio_loop_time", 3);
        SharedPreferenceUtil.put(app, "wordAutoPlay", false);
        // The value exceeds the int range, so it only round-trips if the store keeps it as a long.
        SharedPreferenceUtil.put(app, "USER_CREAT", 1700000000000L);
        SharedPreferenceUtil.putNotClear(app, "SPLASH_VERSION", 1);

        // The default's type decides how the value is read back: default 0 (int) yields Integer 3,
        // default 0L yields a Long.
        assertEquals(3, SharedPreferenceUtil.get(app, "radio_loop_time", 0));
        assertEquals(false, SharedPreferenceUtil.get(app, "wordAutoPlay", true));
        assertEquals(1700000000000L, SharedPreferenceUtil.get(app, "USER_CREAT", 0L));
        // A key never written returns the given default unchanged.
        assertEquals("none", SharedPreferenceUtil.get(app, "missing", "none"));

        // clear drops ordinary keys, so radio_loop_time falls back to its default 0. The value
        // written with putNotClear survives and is read with getNotClear.
        SharedPreferenceUtil.clear(app);
        assertEquals(0, SharedPreferenceUtil.get(app, "radio_loop_time", 0));
        assertEquals(1, SharedPreferenceUtil.getNotClear(app, "SPLASH_VERSION", 0));
    }
}
