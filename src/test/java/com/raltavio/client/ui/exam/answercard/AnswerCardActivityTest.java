/*
 * Tests the answer card of paper 201 as user 1002: its cells, handing the paper in, jumping back
 * to a question, and handing in with nothing saved. Before opening the paper, each test empties
 * the RadioPlayer entry for the paper and, where practice is opened, clears the static
 * subjectiveAnswers. This keeps answers from another test from carrying over. Practice is opened
 * with ExamPracticeActivityTest helpers, and the card through the intent that the practice card
 * button starts. Handing in is checked against the backend db's examRecords and examErrors and
 * against the intent of the report screen.
 */
package com.raltavio.client.ui.exam.answercard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.ui.exam.ExamIndexFragmentTest;
import com.raltavio.client.ui.exam.practice.ExamPracticeActivity;
import com.raltavio.client.ui.exam.practice.ExamPracticeActivityTest;
import com.raltavio.client.ui.exam.result.ExamResultActivity;
import com.raltavio.client.widgets.CustomViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendStandIn;
import unnamed.RadioPlayer;

/** The answer card of a paper in practice, and handing the paper in. */
@RunWith(RobolectricTestRunner.class)
public class AnswerCardActivityTest {

    /**
     * This is the same backend whose db logIn writes sessions into; the tests read records and
     * error lists from it.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
        // User 1002 is used here, so the records and error list checked below are keyed by that
        // uid.
        ExamIndexFragmentTest.logIn("1002");
    }

    @After
    public void tearDown() throws Exception {
        ExamIndexFragmentTest.logIn(null);
    }

    @Test
    public void theCardShowsTheAnswers_andHandingInScoresThemAndOpensTheReport() {
        // The RadioPlayer entry for paper 201 is emptied and the static answers map is cleared, so
        // the paper opens with no saved answers. A static field keeps its value across activity
        // launches.
        RadioPlayer.getInstance(RuntimeEnvironment.getApplication()).put(201, "");
        ExamPracticeActivity.subjectiveAnswers = null;
        ExamPracticeActivity practice = ExamPracticeActivityTest.open(
                new Intent(RuntimeEnvironment.getApplication(), ExamPracticeActivity.class).putExtra("examId", 201));
        Fragment first = ExamPracticeActivityTest.page(practice);
        ExamPracticeActivityTest.choose(first, 2); // 20111: A, right (50 of 100)

        // The card is started from the intent the practice screen builds, so it receives whatever
        // extras practice passes.
        practice.findViewById(R.id.mChoose).performClick();
        Intent cardIntent = shadowOf(practice).getNextStartedActivity();
        AnswerCardActivity card = Screens.start(AnswerCardActivity.class, cardIntent);
        RecyclerView cells = card.findViewById(R.id.mRecycleView);
        // There are 3 cells: one category title at position 0 and the two questions 20111 and
        // 20121.
        assertEquals(3, cells.getAdapter().getItemCount());
        assertTrue(Screens.texts(cells).toString(), Screens.texts(cells).contains("一、词汇语法"));

        // Screens.idle after the click lets the hand-in call finish before the db is read.
        card.findViewById(R.id.mPost).performClick();
        Screens.idle();
        JsonArray records = backend.db.getAsJsonArray("examRecords");
        // The newest record is the last element of examRecords.
        JsonObject handedIn = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("1002", handedIn.get("uid").getAsString());
        assertEquals(201, handedIn.get("examId").getAsInt());
        // The score is 50 of an overall 100: 20111, answered A correctly, earns its 50, and 20121
        // is left blank and earns nothing.
        assertEquals(50, handedIn.get("score").getAsInt());
        assertEquals(100, handedIn.get("overall").getAsInt());
        Intent report = shadowOf(card).getNextStartedActivity();
        assertEquals(ExamResultActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the new record's id as its paperId extra.
        assertEquals(handedIn.get("id").getAsInt(), report.getIntExtra("paperId", -1));
        // After handing in, the saved answers for paper 201 are emptied again.
        assertEquals("", RadioPlayer.getInstance(card).get(201));
        // the unanswered one became an error question of the user
        assertTrue(backend.db.getAsJsonObject("examErrors").getAsJsonArray("1002").toString().contains("20121"));
    }

    /**
     * This repeats the reset of saved and static answers, so each test that calls it starts paper
     * 201 fresh.
     */
    private static ExamPracticeActivity openPaper201() {
        RadioPlayer.getInstance(RuntimeEnvironment.getApplication()).put(201, "");
        ExamPracticeActivity.subjectiveAnswers = null;
        return ExamPracticeActivityTest.open(
                new Intent(RuntimeEnvironment.getApplication(), ExamPracticeActivity.class).putExtra("examId", 201));
    }

    /** Opens the answer card the way the practice screen's card button does. */
    private static AnswerCardActivity openCard(ExamPracticeActivity practice) {
        practice.findViewById(R.id.mChoose).performClick();
        return Screens.start(AnswerCardActivity.class, shadowOf(practice).getNextStartedActivity());
    }

    @Test
    public void tappingACell_bringsTheOpenPracticeScreenBackOnThatQuestion() throws Exception {
        ExamPracticeActivity practice = openPaper201();
        AnswerCardActivity card = openCard(practice);
        RecyclerView cells = card.findViewById(R.id.mRecycleView);
        cells.findViewHolderForAdapterPosition(2).itemView.performClick(); // 20121, the second question
        // 500 ms of looper time lets delayed posts run, such as the practice pager's move to the
        // tapped question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Pager item 1, the second question, is current on the same practice instance opened
        // above.
        assertEquals(1, ((CustomViewPager) practice.findViewById(R.id.mViewPager)).getCurrentItem());
        Intent back = shadowOf(card).getNextStartedActivity();
        assertEquals(ExamPracticeActivity.class.getName(), back.getComponent().getClassName());
        // started as singleTask, the open practice screen comes back: no second, empty one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, card.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // The card finishes itself after starting practice.
        assertTrue(card.isFinishing());
    }

    @Test
    public void tappingACategoryTitle_leavesTheCardOpen() {
        ExamPracticeActivity practice = openPaper201();
        AnswerCardActivity card = openCard(practice);
        RecyclerView cells = card.findViewById(R.id.mRecycleView);
        cells.findViewHolderForAdapterPosition(0).itemView.performClick(); // the title 一、词汇语法
        Screens.idle();

        // A title cell starts no activity and does not close the card.
        assertNull(shadowOf(card).getNextStartedActivity());
        assertFalse(card.isFinishing());
    }

    @Test
    public void withNothingSaved_handingInSendsNothing() {
        // Paper 202 has an empty saved entry, and its card is opened directly without practice.
        // Handing in must then add no record and start no report.
        RadioPlayer.getInstance(RuntimeEnvironment.getApplication()).put(202, "");
        int before = backend.db.getAsJsonArray("examRecords").size();
        AnswerCardActivity card = Screens.start(AnswerCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerCardActivity.class).putExtra("examId", 202));
        card.findViewById(R.id.mPost).performClick();
        Screens.idle();
        assertEquals(before, backend.db.getAsJsonArray("examRecords").size());
        assertNull(shadowOf(card).getNextStartedActivity());
    }
}
