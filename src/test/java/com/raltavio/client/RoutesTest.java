/*
 * Checks that the welfare routes navigated through ARouter start the question and receive screens,
 * that a route's extras reach the started intent, and that navigating with no calling screen adds
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.raltavio.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.user_welfare.ui.welfare.QuestionActivity;
import com.client.ytkorean.user_welfare.ui.welfare.receive.ReceiveDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's routes, as its screens navigate them (the route table is the router stand-in's). */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    @Test
    public void welfareRoutesStartTheirScreensWithTheExtrasFromTheApplication() {
        Bundle extras = new Bundle();
        extras.putString("from", "login");
        // navigation() with no context starts from the application, so the intent is read from the
        // application's shadow rather than an activity's.
        ARouter.getInstance().build("/Welfare/Welfare").with(extras).navigation();
        Intent question = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("login", question.getStringExtra("from"));
        // started without a screen, the route opens a new task as Android requires
        assertTrue((question.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A route with no extras still resolves to its screen.
        ARouter.getInstance().build("/Welfare/Receive").navigation();
        Intent receive = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReceiveDataActivity.class.getName(), receive.getComponent().getClassName());
    }
}
