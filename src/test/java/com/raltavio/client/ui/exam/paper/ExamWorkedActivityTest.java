/*
 * Tests the list of papers a user handed in, split into category tabs, and that tapping one opens
 * its report by paper id. There is no @Before, so each test logs in or out itself and tearDown
 * always logs out. open starts the screen and waits with the shared pass helper until its calls
 * are answered.
 */
package com.raltavio.client.ui.exam.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.ui.exam.ExamIndexFragmentTest;
import com.raltavio.client.ui.exam.result.ExamResultActivity;
import com.raltavio.client.widgets.CustomSlidingTabLayout;
import com.raltavio.client.widgets.CustomViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The papers the user handed in, per category, opening their reports; logged out shows none. */
@RunWith(RobolectricTestRunner.class)
public class ExamWorkedActivityTest {

    @After
    public void tearDown() throws Exception {
        ExamIndexFragmentTest.logIn(null);
    }

    private ExamWorkedActivity open() {
        // The screen is started and then given 2500 ms of looper time for its list calls.
        ExamWorkedActivity activity = Screens.start(ExamWorkedActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamWorkedActivity.class));
        ExamIndexFragmentTest.pass(2500);
        return activity;
    }

    @Test
    public void handedInPapersPerCategory_openTheirReports() throws Exception {
        ExamIndexFragmentTest.logIn("1001");
        ExamWorkedActivity activity = open();
        // The two categories give two tabs.
        assertEquals(2, ((CustomSlidingTabLayout) activity.findViewById(R.id.mTabLayout)).getTabCount());
        CustomViewPager pager = activity.findViewById(R.id.mViewPager);
        List<String> shown = Screens.texts(pager);
        // Scores are shown as score/overall, such as 100/100 and 50/100, next to the paper titles.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("TOPIK I 历年真题 第1套", "100/100分", "第一课 课后习题", "50/100分")));

        // The first RecyclerView found under the pager is used as the first tab's list.
        RecyclerView first = Screens.find(pager, RecyclerView.class);
        first.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamResultActivity.class.getName(), next.getComponent().getClassName());
        // The first row of that list opens paper 502's report.
        assertEquals(502, next.getIntExtra("paperId", -1));
    }

    @Test
    public void loggedOut_noPapersAreListed() throws Exception {
        // The test logs out explicitly because it cannot rely on a login from another test.
        ExamIndexFragmentTest.logIn(null);
        ExamWorkedActivity activity = open();
        List<String> shown = Screens.texts(activity.findViewById(R.id.mViewPager));
        // No text under the pager contains 分, so no score row is listed.
        assertFalse(shown.toString(), shown.toString().contains("分"));
    }
}
