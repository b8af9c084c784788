package com.raltavio.client.ui.study.studylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.ui.study.StudyWordDetailActivity;
import com.raltavio.client.ui.study.wordlist.WordListActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import backend.BackendStandIn;

/** The lexicon's units -> a lesson's word groups -> the word lists with collecting. */
@RunWith(RobolectricTestRunner.class)
public class StudyListActivityTest {

    private BackendStandIn backend;

    /** User 1001, logged in as the app's login does, studying lexicon 101 (2 units); nothing studied yet. */
    public static BackendStandIn loggedIn() throws Exception {
        BackendStandIn backend = Screens.backend();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Session t-st-1001 maps to user 1001; the token is stored under "token", and
        // updateLoginState makes the app send requests as that user.
        backend.db.getAsJsonObject("sessions").addProperty("t-st-1001", "1001");
        SharedPreferenceUtil.put(app, "token", "t-st-1001");
        app.updateLoginState();
        // Three per-user tables are cleared, so "nothing studied yet" holds whatever ran before.
        for (String c : new String[]{"wordStatus", "collects", "studyRecords"}) {
            backend.db.getAsJsonObject(c).remove("1001");
        }
        // Lexicon 101 with two units and an empty user-lexicon info, saved as the current lexicon
        // of user id "1001".
        LexiconInfoBean.DataBean.LexiconListBean lexicon = new LexiconInfoBean.DataBean.LexiconListBean();
        lexicon.setId(101);
        lexicon.setName("新标准日本语初级上");
        lexicon.setUnitNum(2);
        lexicon.setUserLexiconInfo(new LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean());
        UserInfoUtils.saveUserInfos(app, "me", "", "1001", lexicon, 1, 0L);
        // a click debounced in an earlier test may have left ButterKnife's clicks switched off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return backend;
    }

    /** Starts the screen, lays it out on a 720x1280 window and lets its calls and animations run. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before settle runs.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(activity);
        return activity;
    }

    /**
     * Three rounds. Each round runs queued work, measures and lays out the window at 720x1280 so
     * RecyclerViews bind their rows, then advances the main looper 400 ms for delayed posts and
     * animations. Content that arrives after a layout is bound by the next round.
     */
    public static void settle(Activity activity) {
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
     * Taps a row's child view. Rows of BRVAH adapters get the tap the way BRVAH dispatches it (its
     * own click wiring calls getBindingAdapterPosition, which recyclerview 1.1.0 lacks).
     */
    public static void tap(Activity activity, RecyclerView list, int position, int child) {
        // The row must already be laid out, because findViewHolderForAdapterPosition returns null
        // otherwise. When child is the row's own id, the row itself is the target.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View view = row.getId() == child ? row : row.findViewById(child);
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            // Calls the adapter's registered child-click listener with the view and position, as a
            // real tap would reach it.
            adapter.getOnItemChildClickListener().onItemChildClick(adapter, view, position);
        } else {
            view.performClick();
        }
        // Settles so requests, toasts and activity starts caused by the tap are complete before
        // assertions.
        settle(activity);
    }

    /**
     * Explicit intent addressed to type, built on the application context.
     */
    public static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Before
    public void setUp() throws Exception {
        backend = loggedIn();
    }

    @Test
    public void unitsThenLessonThenGroups_openTheFirstGroupsStudy() {
        StudyListActivity units = open(StudyListActivity.class, intent(StudyListActivity.class));
        List<String> shown = Screens.texts(units.rvUnits);
        // The unit list shows both unit labels and a 0/5 progress label, with 0 because nothing is
        // studied.
        assertTrue(shown.toString(), shown.contains("第1课") && shown.contains("第2课") && shown.contains("0/5"));

        // rl_change expands the first unit and reveals its nested lesson list rv_zhankai. The next
        // tap goes to that nested list, while settling still runs on the units activity.
        tap(units, units.rvUnits, 0, R.id.rl_change);
        RecyclerView lessons = units.rvUnits.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_zhankai);
        assertEquals(View.VISIBLE, lessons.getVisibility());
        tap(units, lessons, 0, R.id.rl_class_all);
        Intent next = shadowOf(units).getNextStartedActivity();
        assertEquals(StudyWordGroupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("lessonId", 0));

        StudyWordGroupActivity groups = open(StudyWordGroupActivity.class, next);
        assertTrue(Screens.texts(groups.rvWordGroup).containsAll(java.util.Arrays.asList("第1组", "第2组")));
        // the first group is open for study, the second is locked until the first is studied
        View second = groups.rvWordGroup.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_lock).getVisibility());
        // The open first group hands GroupId 11 to the study screen.
        tap(groups, groups.rvWordGroup, 0, R.id.rl_group);
        next = shadowOf(groups).getNextStartedActivity();
        assertEquals(StudyWordDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("GroupId", 0));
    }

    @Test
    public void groupsOfAStudiedGroupShowItsStars_andALessonWithoutGroupsIsRefused() {
        // Words 1 and 2 get status 2 and word 3 gets status 1, with one study record for group 11
        // in lexicon 101.
        backend.db.getAsJsonObject("wordStatus").add("1001", com.google.gson.JsonParser.parseString("{\"1\":2,\"2\":2,\"3\":1}"));
        backend.db.getAsJsonObject("studyRecords").add("1001", com.google.gson.JsonParser.parseString(
                "[{\"groupId\":11,\"lexiconId\":101,\"status\":1,\"words\":[],\"date\":\"2026-01-01\",\"time\":1}]"));
        StudyWordGroupActivity groups = open(StudyWordGroupActivity.class, intent(StudyWordGroupActivity.class).putExtra("lessonId", 1));
        View first = groups.rvWordGroup.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, first.findViewById(R.id.star).getVisibility());
        // The star value must lie within 0.05 of 2.01, so anything from 1.96 to 2.06 passes.
        assertEquals(2.01, ((com.raltavio.client.widgets.StarView) first.findViewById(R.id.star)).getStar(), 0.05);
        // the group after a studied one is open now
        assertEquals(View.GONE, groups.rvWordGroup.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_lock).getVisibility());

        // Without a lessonId extra the group screen shows the toast below.
        open(StudyWordGroupActivity.class, intent(StudyWordGroupActivity.class));
        assertEquals("该课暂无单词组", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wordListPagesShowTheLexiconsWords_andCollectingAWordIsStored() {
        // The word list's RecyclerView is found by id inside the vp_wordlist pager, which returns
        // the first match among the laid-out pages.
        WordListActivity list = open(WordListActivity.class, intent(WordListActivity.class).putExtra("start", "开始背词"));
        RecyclerView all = list.findViewById(R.id.vp_wordlist).findViewById(R.id.mRecyclerView);
        List<String> shown = Screens.texts(all);
        assertTrue(shown.toString(), shown.contains("学生") && shown.contains("先生"));

        // Collecting toggles: the first tap on word 1 stores [1] and shows the success toast, and
        // the second tap removes it, leaving [].
        tap(list, all, 0, R.id.iv_word_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[1]", backend.db.getAsJsonObject("collects").get("1001").toString());
        tap(list, all, 0, R.id.iv_word_collect);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", backend.db.getAsJsonObject("collects").get("1001").toString());
    }
}
