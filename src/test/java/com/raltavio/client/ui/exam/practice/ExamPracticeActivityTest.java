/*
 * Tests the practice screen: answering, saving, collecting, passages split into sub pages, the
 * ticking clock, a full hand-in, and wrong-question mode. It also provides the open, page, choose
 * and layout helpers that AnswerCardActivityTest reuses. Answers are checked in three places: the
 * static ExamPracticeActivity.subjectiveAnswers map, the RadioPlayer entry for the paper id, and
 * the backend db once the paper is handed in.
 */
package com.raltavio.client.ui.exam.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.ui.exam.ExamIndexFragmentTest;
import com.raltavio.client.ui.exam.answercard.AnswerCardActivity;
import com.raltavio.client.widgets.CustomViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import backend.BackendStandIn;
import unnamed.RadioPlayer;

/** Practising a paper (questions, answers, passages, collecting, timer) and the wrong-question mode. */
@RunWith(RobolectricTestRunner.class)
public class ExamPracticeActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
        ExamIndexFragmentTest.logIn("1001");
    }

    @After
    public void tearDown() throws Exception {
        ExamIndexFragmentTest.logIn(null);
    }

    public static ExamPracticeActivity open(Intent intent) {
        ExamPracticeActivity activity = Screens.start(ExamPracticeActivity.class, intent);
        // 500 ms of looper time runs delayed posts, and Screens.idle then lets the paper's
        // questions load before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Screens.idle();
        return activity;
    }

    /** The page fragment now shown by the practice pager. */
    public static Fragment page(ExamPracticeActivity activity) {
        CustomViewPager pager = activity.findViewById(R.id.mViewPager);
        // Fragments are matched by their position argument against the pager's current item. The
        // fragment manager can also hold pages the pager keeps alive beside the shown one.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamPracticeFragment && f.getArguments().getInt("position") == pager.getCurrentItem()) {
                return f;
            }
        }
        // The helper fails the test instead of returning null.
        throw new AssertionError("no page");
    }

    /** Taps the text option at a list position of a page. */
    public static void choose(Fragment page, int adapterPosition) {
        // The list is laid out first so the holder at the position exists. After the click and
        // idle it is laid out again, so rows rebound by the click are in place for later reads.
        RecyclerView list = layout(page);
        list.findViewHolderForAdapterPosition(adapterPosition).itemView.findViewById(R.id.item_all).performClick();
        Screens.idle();
        layout(page);
    }

    /** Lays the page's list out tall enough to hold all its rows. */
    static RecyclerView layout(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.mRecycleView);
        // The width is exactly 720 and the height at most 4000. RecyclerView only binds rows
        // within its bounds, so the tall height lets it bind every row of these pages.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    @Test
    public void aPaperIsPractised_answersSaved_passageSplit_collectAndTimer() {
        // The saved answers of paper 101 are emptied so the paper opens fresh.
        RadioPlayer.getInstance(RuntimeEnvironment.getApplication()).put(101, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamPracticeActivity.class).putExtra("examId", 101);
        ExamPracticeActivity activity = open(intent);

        CustomViewPager pager = activity.findViewById(R.id.mViewPager);
        // Paper 101 has 4 pages: two questions, one passage and one fill-in.
        assertEquals(4, pager.getAdapter().getCount());
        Fragment first = page(activity);
        List<String> shown = Screens.texts(first.getView());
        assertTrue(shown.toString(), shown.contains("一、词汇语法") && shown.contains("1、저는 학생( ) 아닙니다.") && shown.contains("이"));

        // 0 header, 1 title, 2..5 options A..D: choose B
        choose(first, 3);
        // B is stored under question id 10111, both in the static map and in the JSON saved for
        // paper 101.
        assertEquals("B", ExamPracticeActivity.subjectiveAnswers.get(10111).getUanswer());
        assertTrue(RadioPlayer.getInstance(activity).get(101).contains("\"uAnswer\":\"B\""));

        // The collect button adds the current question, 10111, to user 1001's examCollects.
        activity.findViewById(R.id.mCollect).performClick();
        Screens.idle();
        assertTrue(backend.db.getAsJsonObject("examCollects").get("1001").toString().contains("10111"));

        // Page 2 is the passage; its inner content pager is shown with one sub page per question.
        pager.setCurrentItem(2, false);
        Screens.idle();
        Fragment passage = page(activity);
        CustomViewPager subPages = passage.getView().findViewById(R.id.mContent);
        assertEquals(View.VISIBLE, subPages.getVisibility());
        assertEquals(2, subPages.getAdapter().getCount());
        assertTrue(Screens.texts(passage.getView()).toString().contains("도서관에서 책을 읽고"));

        // The practice clock ticks once a second while the paper is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Message 886 is still queued after 3 seconds of idle time, so the clock keeps reposting
        // itself.
        assertTrue(activity.mHandler.hasMessages(886));
    }

    @Test
    public void paper101AnsweredRightInFull_theFillInIsSavedToo_andHandingInScoresInFull() {
        RadioPlayer.getInstance(RuntimeEnvironment.getApplication()).put(101, "");
        ExamPracticeActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ExamPracticeActivity.class).putExtra("examId", 101));
        CustomViewPager pager = activity.findViewById(R.id.mViewPager);
        // B, A, then the passage's C and D (a passage lists its options from 1, a page from 2)
        int[][] answers = {{3}, {2}, {3, 4}};
        // For the passage page, each value picks a child fragment and its option, so {3, 4}
        // answers C and then D.
        for (int p = 0; p < answers.length; p++) {
            pager.setCurrentItem(p, false);
            Screens.idle();
            Fragment shown = page(activity);
            for (int sub = 0; sub < answers[p].length; sub++) {
                // Single-answer pages are answered on the page itself. The passage's child
                // fragments are taken in fragment manager order as its sub-questions.
                Fragment asked = answers[p].length == 1 ? shown : shown.getChildFragmentManager().getFragments().get(sub);
                choose(asked, answers[p][sub]);
            }
        }
        pager.setCurrentItem(3, false);
        Screens.idle();
        // Page 3 is the fill-in. Its blanks sit at holder positions 2 and 3 once the list is laid
        // out.
        RecyclerView blanks = layout(page(activity));
        ((EditText) blanks.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_answer)).setText("이");
        ((EditText) blanks.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.et_answer)).setText("은");

        activity.findViewById(R.id.mChoose).performClick();
        AnswerCardActivity card = Screens.start(AnswerCardActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("交卷", ((TextView) card.findViewById(R.id.mPost)).getText().toString());
        // Screens.click is used here instead of performClick followed by idle.
        Screens.click(card.findViewById(R.id.mPost));
        JsonArray records = backend.db.getAsJsonArray("examRecords");
        JsonObject handedIn = records.get(records.size() - 1).getAsJsonObject();
        assertEquals(101, handedIn.get("examId").getAsInt());
        // The two blanks are joined with " && " into one answer string for question 10141.
        assertEquals("이 && 은", handedIn.getAsJsonObject("answers").get("10141").getAsString());
        // The score of 60 equals the overall of 60, so every answer counted as right.
        assertEquals(60, handedIn.get("score").getAsInt());
        assertEquals(60, handedIn.get("overall").getAsInt());
    }

    @Test
    public void wrongQuestionMode_showsTheUsersWrongQuestions_andRecordsAWrongAnswerAgain() {
        // Wrong-question mode is opened by type and questionType extras instead of an examId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamPracticeActivity.class)
                .putExtra("type", 1).putExtra("questionType", 1).putExtra("errorMode", true);
        ExamPracticeActivity activity = open(intent);

        CustomViewPager pager = activity.findViewById(R.id.mViewPager);
        assertTrue(pager.getAdapter().getCount() >= 2);
        // The timer is hidden in this mode.
        assertEquals(View.GONE, activity.findViewById(R.id.mTime).getVisibility());
        Fragment first = page(activity);
        String question = Screens.texts(first.getView()).toString();
        // Which wrong question is shown first depends on the db, so the id is chosen from the
        // shown text and its count is read before answering.
        int id = question.contains("날씨가") ? 20111 : 10121;
        int before = count(id);

        choose(first, 3); // option B: wrong for both 20111 (A) and 10121 (A)
        // A wrong choice raises that question's count in examErrors by one.
        assertEquals(before + 1, count(id));
        // After the answer, the page shows the right answer, A.
        assertTrue(Screens.texts(first.getView()).toString().contains("答案：A"));
    }

    private int count(int questionId) {
        // Returns 0 when the question is not yet in user 1001's error list, so a first wrong
        // answer also shows as plus one.
        for (JsonElement e : backend.db.getAsJsonObject("examErrors").getAsJsonArray("1001")) {
            JsonObject error = e.getAsJsonObject();
            if (error.get("questionId").getAsInt() == questionId) {
                return error.get("count").getAsInt();
            }
        }
        return 0;
    }
}
