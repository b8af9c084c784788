/*
 * Runs the welfare flow's three screens one at a time. The question screen stores each answer on
 * the backend and ends by opening the loading screen. The loading screen counts to 100% and opens
 * the receive screen. The receive screen builds its offer from the stored answers and lets the
 * user receive it once. Each test logs in as user 1002 through the token preference after clearing
 * that user's stored answers and received flag. The screens run on timers, so tests move the
 * looper's clock with advance rather than relying on idle alone.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.ui.welfare.load.LoadingActivity;
import com.client.ytkorean.user_welfare.ui.welfare.receive.ReceiveDataActivity;
import com.google.gson.JsonObject;
import com.raltavio.client.Screens;
import com.raltavio.client.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendStandIn;

/**
 * Welfare: the questions (QuestionActivity), the loading screen and the receive screen, each
 * started by its intent, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class QuestionActivityTest {

    /**
     * Backend handle; tests seed and read its db JsonObject.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
        // Maps token tok-welfare to user 1002, so the backend files this user's answers and
        // receipt under key 1002.
        backend.db.getAsJsonObject("sessions").addProperty("tok-welfare", "1002");
        // Clearing both keys keeps one test's answers or receipt from changing another test's
        // offer or its once-only check.
        backend.db.getAsJsonObject("welfareAnswers").remove("1002");
        backend.db.getAsJsonObject("welfareReceived").remove("1002");
        logIn("tok-welfare");
    }

    @After
    public void tearDown() {
        // An empty token returns the app to the logged-out state after each test.
        logIn("");
    }

    private void logIn(String token) {
        // The token goes into shared preferences, and the application then updates its login state
        // from it.
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "token", token);
        ((BaseApplication) RuntimeEnvironment.getApplication()).updateLoginState();
    }

    /** Lets the screen's timers run for ms, answering its network calls on the way. */
    private static void advance(long ms) {
        // Steps the clock 10 ms at a time so timers fire in order. At t = 0, 100, 200 and so on it
        // also waits for network replies; advance(2000) makes 200 steps and 20 waits.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (t % 100 == 0) {
                Screens.idle();
            }
        }
    }

    /** A tap, then the main looper runs (ButterKnife re-enables taps from a posted task). */
    private static void click(View view) {
        view.performClick();
        Screens.idle();
    }

    private static void pick(QuestionActivity activity, int position) {
        RecyclerView options = activity.findViewById(R.id.mOptions);
        // Taps the option row at that adapter position; the options must already be bound.
        click(options.findViewHolderForAdapterPosition(position).itemView);
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void answeringTheQuestionsStoresThemAndOpensTheLoadingScreen() {
        QuestionActivity activity = Screens.start(QuestionActivity.class, intent(QuestionActivity.class));
        // The first question's panel shows only after its timers run; two seconds is enough here.
        advance(2000);
        View panel = activity.findViewById(R.id.rlOption);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(Screens.texts(activity.findViewById(R.id.mQuestion)).contains("你现在的日语水平是？"));
        assertEquals("请选择", ((TextView) activity.findViewById(R.id.mMult)).getText().toString());
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.mOptions)).getAdapter().getItemCount());

        // Position 3 is the option stored as N3, as the final answers check shows.
        pick(activity, 3);
        click(activity.findViewById(R.id.mNext));
        // The panel hides as soon as Next is accepted, before the next question appears.
        assertEquals(View.GONE, panel.getVisibility());
        advance(3000);

        // the second question takes several answers; none chosen is refused on the screen
        assertEquals("可多选", ((TextView) activity.findViewById(R.id.mMult)).getText().toString());
        click(activity.findViewById(R.id.mNext));
        // With nothing chosen, Next only shows a toast and the screen stays on this question.
        assertEquals("至少选择一个~", ShadowToast.getTextOfLatestToast());
        pick(activity, 1);
        pick(activity, 2);
        // Both picks on the multiple-choice question are stored as one string joined by a comma.
        click(activity.findViewById(R.id.mNext));
        advance(3000);

        pick(activity, 1);
        click(activity.findViewById(R.id.mNext));
        advance(1500);

        // After the last answer, the chosen text appears in the question area. The backend holds
        // all three answers under question ids 801 to 803, and the loading screen has been
        // started.
        assertTrue(Screens.texts(activity.findViewById(R.id.mQuestion)).contains("30分钟"));
        JsonObject answers = backend.db.getAsJsonObject("welfareAnswers").getAsJsonObject("1002");
        assertEquals("N3", answers.get("801").getAsString());
        assertEquals("留学,工作", answers.get("802").getAsString());
        assertEquals("30分钟", answers.get("803").getAsString());
        assertEquals(LoadingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadingCountsToAHundredThenOpensTheReceiveScreen() {
        LoadingActivity activity = Screens.start(LoadingActivity.class, intent(LoadingActivity.class));
        // One second in, the bottom part is still GONE.
        advance(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.mBottom).getVisibility());
        // At 3.5 s in total the count shows 100%, the bottom part is visible, and the receive
        // screen has been started.
        advance(2500);
        assertEquals("100%", ((TextView) activity.findViewById(R.id.mPercentage)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mBottom).getVisibility());
        assertEquals(ReceiveDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void receiveShowsTheOfferFromTheAnswersAndReceivesItOnce() {
        JsonObject answers = new JsonObject();
        answers.addProperty("801", "N4");
        answers.addProperty("803", "1小时");
        // Only 801 and 803 are seeded; the score line is built from these two answers.
        backend.db.getAsJsonObject("welfareAnswers").add("1002", answers);

        ReceiveDataActivity activity = Screens.start(ReceiveDataActivity.class, intent(ReceiveDataActivity.class));
        assertEquals("当前水平：N4，每天1小时", ((TextView) activity.findViewById(R.id.mScore)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.mPeople)).getText().toString().contains("1208名"));
        RecyclerView users = activity.findViewById(R.id.mRecycleView);
        // The user list shows every entry of the backend's receivers array, whatever its size.
        assertEquals(backend.db.getAsJsonArray("welfareReceivers").size(), users.getAdapter().getItemCount());
        advance(1200);
        // Once 1.2 s of timers have run, the hour field shows 23.
        assertEquals("23", ((TextView) activity.findViewById(R.id.mHour)).getText().toString());

        click(activity.findViewById(R.id.mGet));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Receiving marks user 1002 as received and puts a receiver entry with this nickname at
        // index 0 of the receivers array.
        assertTrue(backend.db.getAsJsonObject("welfareReceived").has("1002"));
        assertEquals("小红", backend.db.getAsJsonArray("welfareReceivers").get(0).getAsJsonObject().get("nickName").getAsString());

        click(activity.findViewById(R.id.mGet));
        // A second tap on the same offer shows the already-received toast.
        assertEquals("您已领取过该资料", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.iv_left));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theReceiveScreenClosesWhenItsOfferCannotBeLoaded() {
        // Logged out, the screen cannot load its offer, so it finishes itself and nothing is
        // marked received.
        logIn("");
        ReceiveDataActivity activity = Screens.start(ReceiveDataActivity.class, intent(ReceiveDataActivity.class));
        assertTrue(activity.isFinishing());
        assertFalse(backend.db.getAsJsonObject("welfareReceived").has("1002"));
    }
}
