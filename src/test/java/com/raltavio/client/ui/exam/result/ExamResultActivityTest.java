/*
 * Tests the report screen of a handed-in paper opened by paper id as user 1001: its score fields,
 * its answer card list, and the wrong-question review. The review is passed to
 * ExamPracticeActivity through the static ExamResultActivity.currentResult, which the test reads
 * after the tap. A paper belonging to another user shows an empty score and leaves currentResult
 * null.
 */
package com.raltavio.client.ui.exam.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.ui.exam.ExamIndexFragmentTest;
import com.raltavio.client.module.exam.ExamQuestionListBean;
import com.raltavio.client.ui.exam.practice.ExamPracticeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A handed-in paper's report: score, per-question marks, the wrong ones; another user's is refused. */
@RunWith(RobolectricTestRunner.class)
public class ExamResultActivityTest {

    @Before
    public void setUp() throws Exception {
        ExamIndexFragmentTest.logIn("1001");
    }

    @After
    public void tearDown() throws Exception {
        ExamIndexFragmentTest.logIn(null);
    }

    private ExamResultActivity open(int paperId) {
        // The report is chosen only by the paperId extra.
        return Screens.start(ExamResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExamResultActivity.class).putExtra("paperId", paperId));
    }

    private static String text(ExamResultActivity activity, int id) {
        // This casts the view to TextView, so it only suits ids of text views.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theReportShowsTheScore_andItsWrongQuestionsOpenForReview() {
        ExamResultActivity activity = open(501); // 10311 right, 10321 wrong
        assertEquals("50", text(activity, R.id.mScore));
        assertEquals("总分100", text(activity, R.id.mOverAll));
        // 50 out of 100 gives 50%.
        assertEquals("50%", text(activity, R.id.mRightPoint));
        // The average of 75 and the highest score of 100 differ from this record's 50, so they do
        // not come from this record alone.
        assertEquals("75", text(activity, R.id.mAvgScore));
        assertEquals("100", text(activity, R.id.mMaxScore));
        assertEquals("练习类型：第一课 课后习题", text(activity, R.id.mPracticeType));
        RecyclerView card = activity.findViewById(R.id.mRecycle);
        // There are 3 items: one more than the two questions 10311 and 10321.
        assertEquals(3, card.getAdapter().getItemCount());

        activity.findViewById(R.id.mErrorMark).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamPracticeActivity.class.getName(), next.getComponent().getClassName());
        // The review keeps the first question type of currentResult with only the wrong question
        // 10321, dropping the right answer 10311.
        ExamQuestionListBean.DataBean wrong = ExamResultActivity.currentResult.getData().getQuestionTypes().get(0);
        assertEquals(1, wrong.getQuestionList().size());
        assertEquals(10321, wrong.getQuestionList().get(0).getSubTitles().get(0).getId());
    }

    @Test
    public void anotherUsersReportIsNotShown() {
        ExamResultActivity activity = open(503); // user 1002s
        // Paper 503 belongs to user 1002, so the score text stays empty for user 1001.
        assertEquals("", text(activity, R.id.mScore));
        activity.findViewById(R.id.mErrorMark).performClick();
        // Tapping the wrong-question mark leaves currentResult null, so there is nothing to
        // review.
        assertNull(ExamResultActivity.currentResult);
    }
}
