/*
 * Tests the user 1001 lists of wrong questions and collected questions, each grouped by question
 * type. Tapping a type opens ExamPracticeActivity in the matching mode, with the type number as an
 * extra. A type with no wrong questions only shows a toast and starts nothing. Both screens load
 * through loaded, which waits with the shared pass helper and then lays the list out by hand.
 */
package com.raltavio.client.ui.exam.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.ui.exam.ExamIndexFragmentTest;
import com.raltavio.client.ui.exam.collect.ExamCollectActivity;
import com.raltavio.client.ui.exam.practice.ExamPracticeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The user's wrong and collected questions per question type, opened for practice. */
@RunWith(RobolectricTestRunner.class)
public class ExamErrorActivityTest {

    @Before
    public void setUp() throws Exception {
        ExamIndexFragmentTest.logIn("1001");
    }

    @After
    public void tearDown() throws Exception {
        ExamIndexFragmentTest.logIn(null);
    }

    /**
     * The list is measured with spec 0, which is UNSPECIFIED with size 0, and laid out at 720x1280
     * so RecyclerView binds view holders. Without a layout, findViewHolderForAdapterPosition would
     * find none.
     */
    private static RecyclerView loaded(android.app.Activity activity) {
        ExamIndexFragmentTest.pass(2500);
        RecyclerView list = activity.findViewById(R.id.mRecycleView);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void wrongQuestionsPerType_openInErrorMode_anEmptyTypeOnlyTells() {
        ExamErrorActivity activity = Screens.start(ExamErrorActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamErrorActivity.class));
        RecyclerView list = loaded(activity);
        List<String> shown = Screens.texts(list);
        assertTrue(shown.toString(), shown.contains("词汇语法") && shown.contains("阅读理解"));
        int vocab = shown.indexOf("词汇语法");
        // The row after the type name is its count text, which must start with a nonzero digit, so
        // that type has at least one wrong question.
        assertTrue(shown.toString(), shown.get(vocab + 1).matches("[1-9]\\d*道错题"));

        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // 填空题: none wrong
        assertEquals("该题型暂无错题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Position 0 opens questionType 1, and position 1 on the collect screen opens questionType
        // 2.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamPracticeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("errorMode", false));
        assertEquals(1, next.getIntExtra("questionType", -1));
    }

    @Test
    public void collectedQuestionsPerType_openInCollectMode() {
        ExamCollectActivity activity = Screens.start(ExamCollectActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamCollectActivity.class));
        RecyclerView list = loaded(activity);
        List<String> shown = Screens.texts(list);
        // The reading type shows one collected question.
        assertTrue(shown.toString(), shown.contains("阅读理解") && shown.contains("1道收藏"));

        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // 阅读理解: 10131
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("collectMode", false));
        assertEquals(2, next.getIntExtra("questionType", -1));
    }
}
