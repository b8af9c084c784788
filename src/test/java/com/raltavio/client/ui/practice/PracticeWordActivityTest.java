/*
 * Runs practice rounds end to end on the practice screens against the backend's db as user 1001.
 * Questions are answered by tapping option rows. The tests check what each round writes to the
 * wordStatus, errors, collects and studyRecords stores and which finish screen it opens. @Before
 * logs 1001 in, clears that user's four stores, selects lexicon 201 and marks the practice guide
 * as seen. @After destroys every screen that start opened. start, answer and settle form the usual
 * path: build the activity, tap an option and the next button, then lay out and run the posted
 * work so the answer's calls and page change complete.
 */
package com.raltavio.client.ui.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltavio.client.module.practice.PracticeListBean;
import com.raltavio.client.module.word.WordVerifyBean;
import com.raltavio.client.ui.practice.practicefinish.PracticeErrorFinishActivity;
import com.raltavio.client.ui.practice.practicefinish.PracticeFinishActivity;
import com.raltavio.client.ui.review.reviewfinish.ReviewFinishActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.UserInfoUtils;
import com.raltavio.client.widgets.GuideView;
import com.raltavio.client.widgets.WordDetailView;
import com.raltavio.client.widgets.practiceview.PracticeWordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;
import unnamed.ApiUrls;

/**
 * Practice rounds (chosen, error and collected words; unit/group and review rounds) through the
 * app's screens against the backend stand-in, with their finish screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeWordActivityTest {

    private BackendStandIn backend;
    private MyApplication app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** User 1001 logged in as the app does (session token), studying lexicon 201 (one unit). */
    @Before
    public void loggedIn() throws Exception {
        backend = Screens.backend();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        backend.db.getAsJsonObject("sessions").addProperty("t-pr-1001", "1001");
        SharedPreferenceUtil.put(app, "token", "t-pr-1001");
        app.updateLoginState();
        // The per-user entries are removed so that no test sees statuses, errors, collects or
        // records from an earlier one.
        for (String name : new String[]{"wordStatus", "errors", "collects", "studyRecords"}) {
            backend.db.getAsJsonObject(name).remove("1001");
        }
        useLexicon(201, 1);
        // "1" marks the guide as already seen. The guide test clears it to make the guide appear.
        SharedPreferenceUtil.put(app, "practice_newguide_version", "1");
        // questionRight is a static flag, so it is reset before each test as well as after.
        ApiUrls.Settings.questionRight = false;
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        ApiUrls.Settings.questionRight = false;
    }

    /**
     * Saves user 1001's info with a lexicon of the given id and unit count; the unit-screen tests
     * switch to lexicon 101 with 2 units.
     */
    private void useLexicon(int id, int units) {
        LexiconInfoBean.DataBean.LexiconListBean lexicon = new LexiconInfoBean.DataBean.LexiconListBean();
        lexicon.setId(id);
        lexicon.setUnitNum(units);
        lexicon.setUserLexiconInfo(new LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean());
        UserInfoUtils.saveUserInfos(app, "me", "", "1001", lexicon, 1, 0L);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        settle(c.get());
        return c.get();
    }

    /** Lays the window out, runs the answers and the posted work (delays included). */
    private static void settle(Activity activity) {
        // The work runs in three passes because a layout or an answer can post more work, some of
        // it delayed. Each pass drains ready tasks, lays the decor view out at 720x1280 and
        // advances the main looper by 400 ms.
        for (int i = 0; i < 3; i++) {
            Screens.idle();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        Screens.idle();
    }

    /**
     * Builds a round for the given word ids with modeList [1], one meaning-choice question per
     * word, unless the caller overrides the modeList.
     */
    private static Intent practice(Class<? extends Activity> type, int... ids) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        ArrayList<Integer> list = new ArrayList<>();
        for (int id : ids) {
            list.add(id);
        }
        intent.putIntegerArrayListExtra("ids", list);
        intent.putIntegerArrayListExtra("modeList", new ArrayList<>(Arrays.asList(1)));
        return intent;
    }

    private static PracticeWordView page(Activity activity, int position) {
        // Pages are found by a tag equal to their position, so only pages the ViewPager has
        // created can be found.
        View page = activity.findViewById(R.id.vp_practice).findViewWithTag(position);
        assertNotNull("page " + position, page);
        return (PracticeWordView) page;
    }

    /**
     * Taps the option showing the text (with "!" in front: any other word's option), then (unless
     * it moves on by itself) the next button.
     */
    private static void answer(Activity activity, int position, String option, boolean next) {
        PracticeWordView page = page(activity, position);
        RecyclerView options = page.findViewById(R.id.rv_options);
        boolean tapped = false;
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            String text = ((TextView) row.findViewById(R.id.tv_option)).getText().toString();
            // For "!X", a row matches when its text is not X and not the unsure option, so it taps
            // a wrong answer. For example, "!名 公司" taps the first other row. Without "!" the text
            // must match exactly.
            if (option.startsWith("!") ? !option.equals("!" + text) && !"我不太确定".equals(text) : option.equals(text)) {
                row.findViewById(R.id.rl_option).performClick();
                tapped = true;
                break;
            }
        }
        assertTrue("option " + option + " shown on page " + position, tapped);
        // Pass false when the screen is expected to move on by itself or to stay on the page.
        if (next) {
            page.findViewById(R.id.tv_next).performClick();
        }
        settle(activity);
    }

    private JsonObject mine(String name) {
        return backend.db.getAsJsonObject(name);
    }

    /**
     * Returns an empty array when the user has no entry, so an emptied or missing store both print
     * as "[]".
     */
    private JsonArray list(String name) {
        JsonArray list = backend.db.getAsJsonObject(name).getAsJsonArray("1001");
        return list == null ? new JsonArray() : list;
    }

    /**
     * Skips started activities of other classes until it finds the expected one. It fails once the
     * started activities run out.
     */
    private Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && !expected.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("opens " + expected.getSimpleName(), intent);
        return intent;
    }

    /**
     * One checkbox per visible row, in row order, which follows the order of the round's words.
     */
    private static List<CheckBox> boxes(RecyclerView list) {
        List<CheckBox> boxes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            boxes.add((CheckBox) list.getChildAt(i).findViewById(R.id.cb_verify));
        }
        return boxes;
    }

    @Test
    public void practiceRoundCountsAnswersSubmitsAndFinishScreenMarksWords() {
        // Mode 1 only: word 12 (水) and word 13 (山), each answered by picking its meaning.
        PracticeWordActivity screen = start(PracticeWordActivity.class, practice(PracticeWordActivity.class, 12, 13));
        // one choice question per word: 水 and 山, meanings as options
        assertTrue(Screens.texts(page(screen, 0)).contains("水"));
        answer(screen, 0, "名 水", true);
        // A right answer is written as soon as it is given, with status 2.
        assertEquals("2", mine("wordStatus").getAsJsonObject("1001").get("12").getAsString());
        // "名 河" is not 山's meaning, so this second answer is wrong.
        answer(screen, 1, "名 河", true);

        // the round is stored: 水 known, 山 wrong and in the error book, one practice record
        assertEquals(3, mine("wordStatus").getAsJsonObject("1001").get("13").getAsInt());
        assertEquals("[13]", list("errors").toString());
        JsonObject record = list("studyRecords").get(0).getAsJsonObject();
        assertEquals("practice", record.get("type").getAsString());
        // One right answer out of two gives the 50% shown on the finish screen.
        assertEquals(1, record.get("right").getAsInt());

        Intent finish = next(screen, PracticeFinishActivity.class);
        WordVerifyBean words = (WordVerifyBean) finish.getSerializableExtra("wordsData");
        assertEquals(2, words.getData().size());
        PracticeFinishActivity result = start(PracticeFinishActivity.class, finish);
        List<String> shown = Screens.texts(result.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("恭喜你完成本次练习  正确率为50%"));
        assertTrue(shown.contains("正确") && shown.contains("错误"));

        // ticking the known word puts it into the error book, unticking the wrong one takes it out
        List<CheckBox> boxes = boxes(result.findViewById(R.id.rv_word_select));
        // Box 0 is the known word 12 and starts unticked; box 1 is the wrong word 13.
        assertFalse(boxes.get(0).isChecked());
        boxes.get(0).performClick();
        settle(result);
        assertEquals("成功加入错词本", ShadowToast.getTextOfLatestToast());
        boxes.get(1).performClick();
        settle(result);
        assertEquals("取消加入错词本", ShadowToast.getTextOfLatestToast());
        assertEquals("[12]", list("errors").toString());
        // Ticking a known word into the error book also gives it status 3, the same status a wrong
        // answer leaves.
        assertEquals(3, mine("wordStatus").getAsJsonObject("1001").get("12").getAsInt());
    }

    @Test
    public void errorWordsRoundTakesKnownWordsOutAndErrorFinishCanPutThemBack() {
        // errorMode carries no ids, so the round's words come from this error book of 13 and 14.
        JsonArray errors = new JsonArray();
        errors.add(13);
        errors.add(14);
        mine("errors").add("1001", errors);
        Intent intent = new Intent(app, PracticeWordActivity.class).putExtra("errorMode", true)
                .putIntegerArrayListExtra("modeList", new ArrayList<>(Arrays.asList(1)));
        PracticeWordActivity screen = start(PracticeWordActivity.class, intent);
        // Both answers are right, and each right answer in this mode takes its word out of the
        // error book.
        answer(screen, 0, "名 山", true);
        answer(screen, 1, "名 河", true);
        assertEquals("[]", list("errors").toString());

        Intent finish = next(screen, PracticeErrorFinishActivity.class);
        // The content extra is the number of words taken out, here both of them.
        assertEquals("2", finish.getStringExtra("content"));
        PracticeErrorFinishActivity result = start(PracticeErrorFinishActivity.class, finish);
        assertTrue(Screens.texts(result.getWindow().getDecorView()).contains("本次将剔除2个错词，勾选可再次加入错词本"));
        // Box 1 is word 14; ticking it writes it back into the error book.
        boxes(result.findViewById(R.id.rv_word_select)).get(1).performClick();
        settle(result);
        assertEquals("[14]", list("errors").toString());
    }

    @Test
    public void collectingTogglesAndCollectedWordsArePractisedWithTheirDetail() {
        PracticeWordActivity screen = start(PracticeWordActivity.class, practice(PracticeWordActivity.class, 12, 13));
        // The star on page 0 collects word 12, the first word of the round.
        page(screen, 0).findViewById(R.id.iv_word_collect_top).performClick();
        settle(screen);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[12]", list("collects").toString());
        // a second tap on the same word is taken as removing it again
        page(screen, 0).findViewById(R.id.iv_word_collect_top).performClick();
        settle(screen);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", list("collects").toString());

        // The collected order 14, 12 becomes the round's order, so page 0 asks about 14 (川).
        JsonArray collects = new JsonArray();
        collects.add(14);
        collects.add(12);
        mine("collects").add("1001", collects);
        Intent intent = new Intent(app, PracticeWordActivity.class).putExtra("collectMode", true)
                .putIntegerArrayListExtra("modeList", new ArrayList<>(Arrays.asList(1)));
        PracticeWordActivity collected = start(PracticeWordActivity.class, intent);
        assertTrue(Screens.texts(page(collected, 0)).contains("川"));
        // the detail under the question comes from the word detail call
        WordDetailView detail = page(collected, 0).findViewById(R.id.wv_word);
        assertEquals("名 河", ((TextView) detail.findViewById(R.id.tv_word_trans)).getText().toString());
        answer(collected, 0, "名 河", true);
        answer(collected, 1, "名 水", true);
        // A collected-word round ends on the error finish screen with the collect flag set.
        assertEquals("true", String.valueOf(next(collected, PracticeErrorFinishActivity.class).getBooleanExtra("collect", false)));
    }

    @Test
    public void questionRightSettingMovesOnAfterARightAnswerByItself() {
        // An empty guide version makes the first practice show the guide.
        SharedPreferenceUtil.put(app, "practice_newguide_version", "");
        PracticeWordActivity screen = start(PracticeWordActivity.class, practice(PracticeWordActivity.class, 12, 13, 14));
        // the first practice shows the guide once; a tap closes it
        GuideView guide = Screens.find(screen.getWindow().getDecorView(), GuideView.class);
        assertNotNull(guide);
        // Showing the guide stores "1" immediately, so it appears only once.
        assertEquals("1", SharedPreferenceUtil.get(app, "practice_newguide_version", ""));
        guide.performClick();
        assertNull(Screens.find(screen.getWindow().getDecorView(), GuideView.class));

        answer(screen, 0, "名 水", false);
        // With questionRight off, a right answer does not leave page 0 until the next button is
        // tapped.
        assertEquals("without the setting the next button is needed", 0, current(screen));
        page(screen, 0).findViewById(R.id.tv_next).performClick();
        settle(screen);
        assertEquals(1, current(screen));

        // Setting the static flag mid-round takes effect on the next answer, because the screen
        // reads it when an answer is given.
        ApiUrls.Settings.questionRight = true;
        // 名 山 is right for word 13, so the screen moves to page 2 without a tap on next.
        answer(screen, 1, "名 山", false);
        assertEquals(2, current(screen));
        // a wrong answer still waits for the next button
        answer(screen, 2, "名 水", false);
        assertEquals(2, current(screen));
    }

    @Test
    public void groupRoundOfTheUnitScreenMastersWordsAndFinishesWithTheGroup() {
        useLexicon(101, 2);
        // isReview carries group 11. It comes back as the finish screen's groupId and in the study
        // record.
        Intent intent = practice(PracticeWordUnitActivity.class, 1, 2, 3).putExtra("isReview", 11);
        PracticeWordUnitActivity screen = start(PracticeWordUnitActivity.class, intent);
        // "mastered" tapped twice before the answer: the second tap is refused
        page(screen, 0).findViewById(R.id.iv_practice_del).performClick();
        // Only tasks that are due now run between the taps. The second tap therefore lands before
        // the first tap's delayed work has finished, and is refused.
        shadowOf(Looper.getMainLooper()).idle();
        page(screen, 0).findViewById(R.id.iv_practice_del).performClick();
        assertEquals("操作太频繁，请稍后重试", ShadowToast.getTextOfLatestToast());
        settle(screen);
        assertEquals("已将该词标记为已掌握", ShadowToast.getTextOfLatestToast());
        // Marking word 1 as mastered writes status 2, the same status a right answer gives.
        assertEquals(2, mine("wordStatus").getAsJsonObject("1001").get("1").getAsInt());
        assertTrue(Screens.texts(page(screen, 0)).contains("先生"));

        answer(screen, 0, "名 老师", true);
        answer(screen, 1, "!名 公司", true);
        Intent finish = next(screen, PracticeFinishActivity.class);
        assertEquals(11, finish.getIntExtra("groupId", 0));
        // The finish screen lists all three words of the group, including the mastered one.
        assertEquals(3, ((WordVerifyBean) finish.getSerializableExtra("wordsData")).getData().size());
        assertEquals(11, list("studyRecords").get(0).getAsJsonObject().get("groupId").getAsInt());
        // The wrong answer on page 1 leaves word 3, and only it, in the error book.
        assertEquals("[3]", list("errors").toString());
    }

    /** A group round saved on leaving and resumed from its saved list still masters right answers. */
    @Test
    public void resumedGroupRoundOfTheUnitScreenStillMastersARightAnswer() {
        useLexicon(101, 2);
        PracticeWordUnitActivity first = start(PracticeWordUnitActivity.class,
                practice(PracticeWordUnitActivity.class, 1, 2, 3).putExtra("isReview", 11));
        // The back arrow asks before leaving. tv_good confirms, and the round is kept so it can be
        // resumed.
        first.findViewById(R.id.iv_left).performClick();
        Screens.idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_good).performClick();
        assertTrue(first.isFinishing());

        // No ids are passed, so the resumed screen rebuilds the round from the list it saved on
        // leaving.
        PracticeWordUnitActivity resumed = start(PracticeWordUnitActivity.class,
                new Intent(app, PracticeWordUnitActivity.class).putExtra("isReview", 11));
        answer(resumed, 0, "名 学生", true);
        // Only word 1 has a status, 2, which shows the resumed round still records a right answer
        // as mastered.
        assertEquals("{\"1\":2}", String.valueOf(mine("wordStatus").get("1001")));
    }

    @Test
    public void reviewRoundOfTheUnitScreenOpensReviewFinishWithTheCounts() {
        useLexicon(101, 2);
        // Words 1 to 9 are stored with status 1 so the review round has learned words to count.
        JsonObject learned = new JsonObject();
        for (int id = 1; id <= 9; id++) {
            learned.addProperty(String.valueOf(id), 1);
        }
        mine("wordStatus").add("1001", learned);
        // reviewMode with group 12 makes the unit screen finish with the review finish screen.
        Intent intent = practice(PracticeWordUnitActivity.class, 4, 5).putExtra("isReview", 12).putExtra("reviewMode", true);
        PracticeWordUnitActivity screen = start(PracticeWordUnitActivity.class, intent);
        answer(screen, 0, "动 吃", true);
        answer(screen, 1, "!动 喝", true);
        Intent finish = next(screen, ReviewFinishActivity.class);
        assertEquals(12, finish.getIntExtra("GroupId", 0));
        assertEquals(2, finish.getIntExtra("todayReviewNum", 0));
        // 7 matches the nine learned words less the two reviewed in this round.
        assertEquals(7, finish.getIntExtra("haveNum", 0));
        assertEquals("review", list("studyRecords").get(0).getAsJsonObject().get("type").getAsString());
    }

    /** Three words in three modes: one wrong answer keeps the round long enough to pass page 5. */
    @Test
    public void reviewRoundWithAWrongAnswerRunsPastTheFifthPageToTheFinish() {
        useLexicon(101, 2);
        Intent intent = practice(PracticeWordActivity.class, 1, 2, 3).putExtra("isReview", 11).putExtra("reviewMode", true)
                .putIntegerArrayListExtra("modeList", new ArrayList<>(Arrays.asList(1, 2, 3)));
        PracticeWordActivity screen = start(PracticeWordActivity.class, intent);
        // The loop runs until the screen starts another activity, one page per step, and fails
        // after 20 steps.
        for (int step = 0; shadowOf(screen).peekNextStartedActivity() == null; step++) {
            assertTrue("the round ends", step < 20);
            PracticeWordView page = page(screen, current(screen));
            // The right answer is taken from the page's private data field, where getResult holds
            // the right option's id as a string.
            String right = ReflectionHelpers.<PracticeListBean.DataBean>getField(page, "data").getResult();
            RecyclerView options = page.findViewById(R.id.rv_options);
            List<?> shown = ((BaseQuickAdapter<?, ?>) options.getAdapter()).getData();
            for (int i = 0; i < shown.size(); i++) {
                PracticeListBean.DataBean.SelectsBean option = (PracticeListBean.DataBean.SelectsBean) shown.get(i);
                // At step 0 this taps the first option that is not right, and at later steps the
                // right one; the unsure option is never tapped. For example, at step 0 the right
                // option gives true != true, false, so it is skipped.
                if (String.valueOf(option.getId()).equals(right) != (step == 0) && !"我不太确定".equals(option.getContent())) {
                    options.getChildAt(i).findViewById(R.id.rl_option).performClick();
                    break;
                }
            }
            // Next is tapped on every page, so the flow does not depend on the questionRight
            // setting.
            page.findViewById(R.id.tv_next).performClick();
            settle(screen);
        }
        Intent finish = next(screen, ReviewFinishActivity.class);
        assertEquals(11, finish.getIntExtra("GroupId", 0));
    }

    @Test
    public void aRightWordQuestionAfterItsMeaningQuestionStillLeavesTheNextWordsQuestion() {
        Intent intent = practice(PracticeWordActivity.class, 12, 13);
        // Modes 2 then 1 give pages 0 and 1 word questions with words as options, followed by the
        // meaning questions.
        intent.putIntegerArrayListExtra("modeList", new ArrayList<>(Arrays.asList(2, 1)));
        PracticeWordActivity screen = start(PracticeWordActivity.class, intent);
        answer(screen, 0, "水", true);
        answer(screen, 1, "山", true);
        // All three answers are right. 水's meaning question is answered on page 2, leaving 山's
        // meaning question to come.
        answer(screen, 2, "名 水", true);
        assertEquals(3, current(screen));
        // Page 3 still asks about 山, so a right word answer does not remove that word's later
        // question.
        assertTrue(Screens.texts(page(screen, 3)).contains("山"));
    }

    /**
     * Returns the ViewPager's current position, which is the page the user is on.
     */
    private static int current(Activity activity) {
        return ((ViewPager) activity.findViewById(R.id.vp_practice)).getCurrentItem();
    }
}
