package com.raltavio.client.ui.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.ui.error.errorword.ErrorSettingActivity;
import com.raltavio.client.ui.review.reviewfinish.ReviewFinishActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import backend.BackendStandIn;
import unnamed.AppDataHolder;

/** Review: units and groups with due words, a group's due words, collecting, the finish screen. */
@RunWith(RobolectricTestRunner.class)
public class ReviewGroupUnitActivityTest {

    private BackendStandIn backend;
    private MyApplication app;

    /** User 1001 on lexicon 101 (two units); words 1, 2 (group 11) and 4 (group 12) studied. */
    @Before
    public void loggedIn() throws Exception {
        backend = Screens.backend();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // Registers token t-rv-1001 as a session of user 1001. Storing the same token under
        // "token" and calling updateLoginState makes the app send its requests as that user.
        backend.db.getAsJsonObject("sessions").addProperty("t-rv-1001", "1001");
        SharedPreferenceUtil.put(app, "token", "t-rv-1001");
        app.updateLoginState();
        // Drops user 1001's entries from four per-user tables, so statuses, errors, collects and
        // records left by another test cannot change the counts asserted here.
        for (String name : new String[]{"wordStatus", "errors", "collects", "studyRecords"}) {
            backend.db.getAsJsonObject(name).remove("1001");
        }
        // Words 1 and 4 get status 1 and word 2 gets status 2. The first test expects unit 1 to
        // show 3 due words and unit 2 to show 0, so all three studied words count as due,
        // whichever status they carry.
        JsonObject status = new JsonObject();
        status.addProperty("1", 1);
        status.addProperty("2", 2);
        status.addProperty("4", 1);
        backend.db.getAsJsonObject("wordStatus").add("1001", status);
        // Lexicon 101 with two units and an empty user-lexicon info. saveUserInfos stores it as
        // the current lexicon of user id "1001", which later code reads back through
        // AppDataHolder.UserInfo.lexicon.
        LexiconInfoBean.DataBean.LexiconListBean lexicon = new LexiconInfoBean.DataBean.LexiconListBean();
        lexicon.setId(101);
        lexicon.setName("新标准日本语初级上");
        lexicon.setUnitNum(2);
        lexicon.setUserLexiconInfo(new LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean());
        UserInfoUtils.saveUserInfos(app, "me", "", "1001", lexicon, 1, 0L);
    }

    /** Opens the screen, lets it load and lay out; reopens ButterKnife's static click latch. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The field is static, so it is set with a null receiver. If it were left false by an
        // earlier debounced click, the next tap on a ButterKnife-bound view would be ignored.
        try {
            java.lang.reflect.Field latch = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            latch.setAccessible(true);
            latch.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked, so callers need not declare reflective exceptions.
            throw new IllegalStateException(e);
        }
        // setup() takes the activity through create, start and resume and makes it visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Two rounds. Each round runs queued work, measures and lays out the window at 720x1280 so
        // RecyclerViews bind their rows, then advances the main looper 400 ms for delayed posts
        // and animations. The second round covers content that arrives only after the first
        // layout.
        for (int i = 0; i < 2; i++) {
            Screens.idle();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        Screens.idle();
        return activity;
    }

    /**
     * Clicks a child of the row at position with performClick, then idles so the resulting request
     * or activity start has happened before the caller asserts. The row must already be laid out,
     * because findViewHolderForAdapterPosition returns null for rows that are not.
     */
    public static void tap(Activity activity, int list, int position, int child) {
        RecyclerView rv = activity.findViewById(list);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(child).performClick();
        Screens.idle();
    }

    /**
     * Explicit intent addressed to type, built on the application context.
     */
    private Intent intent(Class<?> type) {
        return new Intent(app, type);
    }

    @Test
    public void unitsToGroupsToDueWords_collectAndStartReview_finishShowsResult() {
        ReviewGroupUnitActivity units = open(ReviewGroupUnitActivity.class, intent(ReviewGroupUnitActivity.class));
        String grid = Screens.texts(units.findViewById(R.id.rv_review_group)).toString();
        // The label for unit 1 carries the count 3 (words 1, 2 and 4); the label for unit 2
        // carries 0.
        assertTrue(grid, grid.contains("第1课, 待复习3词") && grid.contains("第2课, 待复习0词"));
        // Tapping the first cell records the next started activity instead of showing it; the test
        // reads that intent and opens it itself.
        tap(units, R.id.rv_review_group, 0, R.id.rl_group);
        Intent next = shadowOf(units).getNextStartedActivity();
        assertEquals(ReviewGroupListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("lessonId", 0));

        ReviewGroupListActivity groups = open(ReviewGroupListActivity.class, next);
        String rows = Screens.texts(groups.findViewById(R.id.rv_word_group)).toString();
        assertTrue(rows, rows.contains("第1组") && rows.contains("第2组"));
        // The first group row hands over group id 11 with canPractice set.
        tap(groups, R.id.rv_word_group, 0, R.id.rl_group);
        next = shadowOf(groups).getNextStartedActivity();
        assertEquals(ReviewWordListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("group", 0));
        assertTrue(next.getBooleanExtra("canPractice", false));

        ReviewWordListActivity words = open(ReviewWordListActivity.class, next);
        assertEquals("第1组", ((TextView) words.findViewById(R.id.tv_title)).getText().toString());
        // Two words, 1 and 2; word 4 belongs to group 12.
        assertEquals("共2词", ((TextView) words.findViewById(R.id.tv_word_num)).getText().toString());
        assertEquals("开始复习", ((TextView) words.findViewById(R.id.tv_start_review)).getText().toString());
        String shown = Screens.texts(words.findViewById(R.id.rv_review_list)).toString();
        assertTrue(shown, shown.contains("学生"));
        // Collecting the first row's word shows the success toast and writes into user 1001's
        // collects array, checked here through the array's JSON text.
        tap(words, R.id.rv_review_list, 0, R.id.iv_word_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.db.getAsJsonObject("collects").getAsJsonArray("1001").toString().contains("1"));

        // Start review passes reviewMode true, the group id in the "isReview" extra and the ids of
        // the two listed words, in row order.
        words.findViewById(R.id.tv_start_review).performClick();
        Screens.idle();
        next = shadowOf(words).getNextStartedActivity();
        assertEquals(ErrorSettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("reviewMode", false));
        assertEquals(11, next.getIntExtra("isReview", 0));
        assertEquals(Arrays.asList(1, 2), next.getIntegerArrayListExtra("ids"));

        // The finish screen is opened directly with GroupId 11, todayReviewNum 12 and haveNum 5,
        // not reached through a completed review. The first two counters read 1 and 2, the third
        // row is hidden, and the total-due text includes haveNum's 5.
        Intent result = intent(ReviewFinishActivity.class).putExtra("GroupId", 11).putExtra("todayReviewNum", 12).putExtra("haveNum", 5);
        ReviewFinishActivity finish = open(ReviewFinishActivity.class, result);
        assertEquals("1", ((TextView) finish.findViewById(R.id.tv_num1)).getText().toString());
        assertEquals("2", ((TextView) finish.findViewById(R.id.tv_num2)).getText().toString());
        assertEquals(View.GONE, finish.findViewById(R.id.rl_num3).getVisibility());
        String have = ((TextView) finish.findViewById(R.id.tv_review_have)).getText().toString();
        assertTrue(have, have.contains("总待复习") && have.contains("5"));
    }

    @Test
    public void reviewGroupRowsShowProgressOrLockWithoutStudyStars() {
        // Lesson 1's review group list is opened directly; the star view is hidden on both rows.
        ReviewGroupListActivity groups = open(ReviewGroupListActivity.class, intent(ReviewGroupListActivity.class).putExtra("lessonId", 1));
        RecyclerView rows = groups.findViewById(R.id.rv_word_group);
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.star).getVisibility());
        }
    }

    @Test
    public void reviewedTodayIsNotDue_lexiconGridOpensUnitWords_lockedGroupOnlyWarns_unknownGroupRefused() {
        // A "review" record stamped with the current time for word 1 takes it out of today's due
        // words, so unit 1's count drops from 3 to 2.
        JsonObject record = new JsonObject();
        record.addProperty("type", "review");
        record.addProperty("time", System.currentTimeMillis());
        JsonObject reviewed = new JsonObject();
        reviewed.addProperty("wordId", 1);
        reviewed.addProperty("wordStatus", 2);
        JsonArray list = new JsonArray();
        list.add(reviewed);
        record.add("words", list);
        JsonArray records = new JsonArray();
        records.add(record);
        backend.db.getAsJsonObject("studyRecords").add("1001", records);

        // ReviewGroupActivity is a separate grid class. Its first cell hands the unit number 1 in
        // the "group" extra, and the word list opened from it shows two words.
        ReviewGroupActivity grid = open(ReviewGroupActivity.class, intent(ReviewGroupActivity.class));
        String cells = Screens.texts(grid.findViewById(R.id.rv_review_group)).toString();
        assertTrue(cells, cells.contains("第1课, 待复习2词"));
        tap(grid, R.id.rv_review_group, 0, R.id.rl_group);
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("group", 0));
        ReviewWordListActivity unitWords = open(ReviewWordListActivity.class, next);
        assertEquals("共2词", ((TextView) unitWords.findViewById(R.id.tv_word_num)).getText().toString());

        // Group 11 with groupNum 1 lists one word here against two in the first test, after
        // today's review record for word 1.
        ReviewWordListActivity groupWords = open(ReviewWordListActivity.class,
                intent(ReviewWordListActivity.class).putExtra("group", 11).putExtra("groupNum", 1).putExtra("canPractice", true));
        assertEquals("共1词", ((TextView) groupWords.findViewById(R.id.tv_word_num)).getText().toString());

        // Unit 2's first group is locked, so tapping it starts no activity.
        ReviewGroupListActivity unit2 = open(ReviewGroupListActivity.class, intent(ReviewGroupListActivity.class).putExtra("lessonId", 2));
        tap(unit2, R.id.rv_word_group, 0, R.id.rl_group);
        assertNull(shadowOf(unit2).getNextStartedActivity());

        // An unknown group id (999) only produces the toast asserted below.
        open(ReviewWordListActivity.class, intent(ReviewWordListActivity.class).putExtra("group", 999).putExtra("canPractice", true));
        assertEquals("分组不存在", ShadowToast.getTextOfLatestToast());

        // Word 12 is marked seen, and the static lexicon is switched in place to id 201 with one
        // unit. The grid then lists groups rather than units, and its first row hands group 41 to
        // the next screen.
        backend.db.getAsJsonObject("wordStatus").getAsJsonObject("1001").addProperty("12", 1);
        AppDataHolder.UserInfo.lexicon.setId(201); // one unit: the grid lists its groups
        AppDataHolder.UserInfo.lexicon.setUnitNum(1);
        ReviewGroupUnitActivity oneUnit = open(ReviewGroupUnitActivity.class, intent(ReviewGroupUnitActivity.class));
        assertTrue(Screens.texts(oneUnit.findViewById(R.id.rv_review_group)).contains("第1组"));
        tap(oneUnit, R.id.rv_review_group, 0, R.id.rl_group);
        assertEquals(41, shadowOf(oneUnit).getNextStartedActivity().getIntExtra("group", 0));
    }
}
