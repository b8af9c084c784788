package com.raltavio.client.ui.study;

import static com.raltavio.client.ui.study.studylist.StudyListActivityTest.intent;
import static com.raltavio.client.ui.study.studylist.StudyListActivityTest.open;
import static com.raltavio.client.ui.study.studylist.StudyListActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.module.word.WordVerifyBean;
import com.raltavio.client.ui.practice.practicefinish.PracticeFinishActivity;
import com.raltavio.client.ui.study.largeword.LargeWordDetailActivity;
import com.raltavio.client.ui.study.studyfinish.StudyFinishActivity;
import com.raltavio.client.ui.study.studylist.StudyListActivityTest;
import com.raltavio.client.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;
import unnamed.AppDataHolder;

/** Learning a group word by word, submitting the round, the clock-in card and the large word view. */
@RunWith(RobolectricTestRunner.class)
public class StudyWordDetailActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // loggedIn clears user 1001's statuses, collects and records, so every count asserted
        // below starts from zero.
        backend = StudyListActivityTest.loggedIn();
        // Both preferences are stored before any screen opens, so they are already in place when
        // the study screen starts.
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "studyNewGuide", 1);
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "delWordNoSign", true);
    }

    @Test
    public void masteringEveryWordOfTheGroup_submitsTheRound_thenTheClockInCardIsShown() {
        StudyWordDetailActivity study = open(StudyWordDetailActivity.class, intent(StudyWordDetailActivity.class).putExtra("GroupId", 11));
        // Position 1 of the group's 3 words.
        assertEquals("1/3", study.tvTitle.getText().toString());
        assertTrue(Screens.texts(study.rvWord).contains("学生"));
        // the word shown is marked as seen
        assertEquals(1, backend.db.getAsJsonObject("wordStatus").getAsJsonObject("1001").get("1").getAsInt());

        // Collecting the first card writes exactly [1] into user 1001's collects.
        tap(study, study.rvWord, 0, R.id.iv_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[1]", backend.db.getAsJsonObject("collects").get("1001").toString());

        // Each master tap removes the front card, so the count goes 2, 1, 0. Mastering the last
        // card submits the round.
        for (int left = 2; left >= 0; left--) {
            tap(study, study.rvWord, 0, R.id.iv_master);
            assertEquals(left, study.rvWord.getAdapter().getItemCount());
        }
        JsonObject status = backend.db.getAsJsonObject("wordStatus").getAsJsonObject("1001");
        for (String id : new String[]{"1", "2", "3"}) {
            assertEquals(2, status.get(id).getAsInt());
        }
        // nothing studied before this round: its 3 words are mastered, today is the one clock-in day
        assertEquals(3, AppDataHolder.UserInfo.lexicon.getUserLexiconInfo().getMasterCount());
        // The round is stored as the first entry of user 1001's study records, for group 11 with
        // all 3 words.
        JsonObject record = backend.db.getAsJsonObject("studyRecords").getAsJsonArray("1001").get(0).getAsJsonObject();
        assertEquals(11, record.get("groupId").getAsInt());
        assertEquals(3, record.getAsJsonArray("words").size());
        assertEquals(1, AppDataHolder.UserInfo.lexicon.getUserLexiconInfo().getClockDays());
        // After submission the practice-finish screen is started with a WordVerifyBean holding the
        // same 3 words.
        Intent finish = shadowOf(study).getNextStartedActivity();
        assertEquals(PracticeFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(3, ((WordVerifyBean) finish.getSerializableExtra("wordsData")).getData().size());

        // The clock-in card is opened on its own; the test only checks that the save image has a
        // drawable.
        StudyFinishActivity card = open(StudyFinishActivity.class, intent(StudyFinishActivity.class));
        assertNotNull(((ImageView) card.findViewById(R.id.iv_sava_pic)).getDrawable());
    }

    @Test
    public void theFirstCardCanBeMarkedKnownAtOnce_whenTheWordsArriveAfterTheScreenIsShown() throws Exception {
        Map<String, BackendStandIn.Endpoint> routes = ReflectionHelpers.getField(backend, "endpoints");
        BackendStandIn.Endpoint words = routes.get("/api/study/groupWords");
        CountDownLatch shown = new CountDownLatch(1);
        backend.on("api/study/groupWords", req -> shown.await(5, TimeUnit.SECONDS) ? words.answer(req) : null);
        // Only setup() is run, not settle, so the screen is shown before the words arrive.
        // countDown then releases the held request, and settle lets the response bind.
        StudyWordDetailActivity study = Robolectric.buildActivity(StudyWordDetailActivity.class,
                intent(StudyWordDetailActivity.class).putExtra("GroupId", 11)).setup().get();
        shown.countDown();
        StudyListActivityTest.settle(study);
        // Mastering the first card right after the late load leaves 2 cards and sets word 1 to
        // status 2.
        tap(study, study.rvWord, 0, R.id.iv_master);
        assertEquals(2, study.rvWord.getAdapter().getItemCount());
        assertEquals(2, backend.db.getAsJsonObject("wordStatus").getAsJsonObject("1001").get("1").getAsInt());
    }

    @Test
    public void anUnknownGroupIsRefused_andTheLargeViewShowsTheWordItIsGiven() {
        // An unknown group id (999) yields the toast below.
        open(StudyWordDetailActivity.class, intent(StudyWordDetailActivity.class).putExtra("GroupId", 999));
        assertEquals("该单词组不存在", ShadowToast.getTextOfLatestToast());

        // The word is built here and passed as the "wordBean" extra, so the large view shows only
        // what it is given, with no request behind it.
        DetailWordBean.DataBean word = new DetailWordBean.DataBean();
        word.setId(2);
        word.setWord("先生");
        word.setTranslation("老师");
        word.setPseudonym("せんせい");
        LargeWordDetailActivity large = open(LargeWordDetailActivity.class, intent(LargeWordDetailActivity.class)
                .putExtra("wordBean", word).putExtra("title", "2/3"));
        assertTrue(Screens.texts(large.findViewById(R.id.word_view)).containsAll(java.util.Arrays.asList("先生", "老师")));
        // iv_pop_small finishes the large view; the idle lets the click run before isFinishing is
        // checked.
        large.findViewById(R.id.iv_pop_small).performClick();
        Screens.idle();
        assertTrue(large.isFinishing());
    }
}
