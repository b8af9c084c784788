/*
 * Tests the exam tab and a paper group screen under Robolectric, and holds two helpers that the
 * other exam tests reuse. logIn writes a session into the backend db and a token into shared
 * preferences, then refreshes the app's login state. pass steps the paused main looper and the
 * Robolectric clock until the requested time has passed and no ApiClient call is pending. Each
 * test here runs as user 1001. It builds a screen, waits for it to load, then checks the texts
 * shown and the intent of the next activity started.
 */
package com.raltavio.client.ui.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.module.exam.ExamListBean;
import com.raltavio.client.ui.exam.error.ExamErrorActivity;
import com.raltavio.client.ui.exam.group.ExamGroupActivity;
import com.raltavio.client.ui.exam.practice.ExamPracticeActivity;
import com.raltavio.client.utils.GsonUtil;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.widgets.CustomSlidingTabLayout;
import com.raltavio.client.widgets.CustomViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.ApiClient;

import java.time.Duration;
import java.util.List;

/** The exam tab: categories as tabs, each category's papers, its entries, and a group of papers. */
@RunWith(RobolectricTestRunner.class)
public class ExamIndexFragmentTest {

    /** Logs user uid in as the app's login does (uid null: logs out). */
    public static void logIn(String uid) throws Exception {
        // With a null uid no session is added and the stored token becomes an empty string, so the
        // refresh below sees a logged-out user.
        if (uid != null) {
            // The session key is "tok-" plus the uid and maps back to the uid, the same string
            // stored as the token below. For uid 1001 the token is tok-1001, which the backend db
            // resolves to 1001.
            Screens.backend().db.getAsJsonObject("sessions").addProperty("tok-" + uid, uid);
        }
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "token", uid == null ? "" : "tok-" + uid);
        ((BaseApplication) RuntimeEnvironment.getApplication()).updateLoginState();
    }

    @Before
    public void setUp() throws Exception {
        logIn("1001");
    }

    @After
    public void tearDown() throws Exception {
        logIn(null);
    }

    /** Lets ms pass frame by frame (the refresh header's scroll reposts itself), answering calls. */
    public static void pass(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // end is measured on the Robolectric clock, which moves only through advanceBy below, so
        // real time spent sleeping does not count toward ms.
        long end = SystemClock.uptimeMillis() + ms;
        // The loop keeps going past end while any ApiClient call is pending, so a late response is
        // still delivered before the method returns.
        while (SystemClock.uptimeMillis() < end || ApiClient.pending() > 0) {
            // The cap of 200 tasks per frame stops a task that keeps reposting itself from
            // spinning forever inside one frame. Tasks left over run in later frames.
            for (int guard = 0; guard < 200 && !looper.isIdle(); guard++) {
                looper.runOneTask();
            }
            // The thread sleeps in real time only while calls are pending, which gives them time
            // to be answered. The looper clock stays still during the sleep.
            if (ApiClient.pending() > 0) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Each pass moves the clock one 16 ms frame. For ms = 2500 that is 157 frames (2500 /
            // 16 = 156.25, rounded up) before the time condition alone is met.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // If calls are still pending 20000 ms of looper time after end, about 1250 more
            // frames, the helper fails instead of hanging.
            if (SystemClock.uptimeMillis() > end + 20000) {
                throw new AssertionError("calls not answered");
            }
        }
        // A final drain runs the tasks posted by the last frame or by the last answered call.
        for (int guard = 0; guard < 200 && !looper.isIdle(); guard++) {
            looper.runOneTask();
        }
    }

    static void settle() {
        // 2500 ms of looper time is the load wait used for screens in these tests.
        pass(2500);
    }

    @Test
    public void tabsArePapersOfEachCategory_andEntriesOpenTheirScreens() {
        // A plain AppCompatActivity hosts the fragment. commitNow attaches it synchronously, so
        // its views exist before settle lets its data load.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExamIndexFragment fragment = ExamIndexFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();

        CustomSlidingTabLayout tabs = host.findViewById(R.id.mTabLayout);
        // The two categories in the backend data give two tabs and two pager pages.
        assertEquals(2, tabs.getTabCount());
        assertEquals("真题试卷", tabs.getTitleView(0).getText().toString());
        assertEquals("课后习题", tabs.getTitleView(1).getText().toString());
        CustomViewPager pager = host.findViewById(R.id.mViewPager);
        assertEquals(2, pager.getAdapter().getCount());

        List<String> shown = Screens.texts(pager);
        assertTrue(shown.toString(), shown.contains("TOPIK I 模拟卷一"));
        assertTrue(shown.toString(), shown.contains("TOPIK I 历年真题"));
        assertTrue(shown.toString(), shown.contains("30人做过"));

        // The error entry on the tab starts ExamErrorActivity.
        host.findViewById(R.id.mError).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ExamErrorActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aGroupListsItsPapers_andATapStartsThatPaper() throws Exception {
        // the group 102 as its list row carries it (from the stand-in's data)
        ExamListBean.DataBean group = GsonUtil.fromJson(Screens.backend().db.getAsJsonArray("exams").get(1).toString(), ExamListBean.DataBean.class);
        // The group is parsed from index 1 of the backend's exams array. It is passed as the data
        // extra together with examId 102, as its list row would pass it.
        ExamGroupActivity activity = Screens.start(ExamGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExamGroupActivity.class).putExtra("examId", 102).putExtra("data", group));

        List<String> shown = Screens.texts(activity.getWindow().getDecorView());
        // The user-count text is built from the parsed group, so the check follows the db instead
        // of a fixed number.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("第1套", "第2套", group.getExamUserNum() + "人做过", "开始练习")));

        RecyclerView list = activity.findViewById(R.id.mGroup);
        // Tapping adapter position 1 is expected to start practice of paper 202, with its id in
        // the examId extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamPracticeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(202, next.getIntExtra("examId", -1));
    }
}
