/*
 * Checks the study calendar screens against three study records put into the backend for a new
 * user each run. The records are for today, yesterday and ten days ago, with two words each. setUp
 * writes the records, the user and a session token into backend.db, stores the token in the
 * preferences and refreshes the app's login state. The tests then open StudyCalActivity or
 * StudyCalMaJiaActivity and compare the counts, cells and month titles against values derived from
 * those three days. The last test empties the token to check that the screen refuses to open.
 */
package com.raltavio.client.ui.my.studycal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.user.StudyCalBean;
import com.raltavio.client.ui.study.studyfinish.StudyFinishActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import backend.BackendStandIn;
import unnamed.AppDataHolder;

/** The study calendars, worked out by the stand-in from the user's study records. */
@RunWith(RobolectricTestRunner.class)
public class StudyCalActivityTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private BackendStandIn backend;
    private MyApplication app;

    @Before
    public void studiedTodayYesterdayAndTenDaysAgo() throws Exception {
        backend = Screens.backend();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // A uid of "18" followed by the low digits of nanoTime gives each run its own user in the
        // shared backend, apart from UserInfoActivityTest's "19" prefix.
        String uid = "18" + System.nanoTime() % 100000;
        JsonArray records = new JsonArray();
        long now = System.currentTimeMillis();
        // The offsets are 0, 1 and 10 days. That gives one streak of two consecutive days, today
        // and yesterday, plus a lone older day, so three days studied in total.
        for (long ago : new long[]{0, DAY, 10 * DAY}) {
            JsonObject r = new JsonObject();
            r.addProperty("time", now - ago);
            JsonArray words = new JsonArray();
            // Each record lists word ids 1 and 2, so today's word count is 2.
            for (int id = 1; id <= 2; id++) {
                JsonObject word = new JsonObject();
                word.addProperty("wordId", id);
                words.add(word);
            }
            r.add("words", words);
            records.add(r);
        }
        backend.db.getAsJsonObject("studyRecords").add(uid, records);
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("nickName", "测试");
        backend.db.getAsJsonArray("users").add(user);
        backend.db.getAsJsonObject("sessions").addProperty("t-cal-" + uid, uid);
        SharedPreferenceUtil.put(app, "token", "t-cal-" + uid);
        app.updateLoginState();
        // The study status is set directly on the static holder; the "today's task done" text and
        // the today-card navigation are asserted with this value.
        AppDataHolder.UserInfo.studyStatus = 1;
    }

    @Test
    public void monthShowsTheDaysStudiedAndOpensTheClockInCard() {
        StudyCalActivity screen = Screens.start(StudyCalActivity.class, new Intent(app, StudyCalActivity.class));
        // Spaces and non-breaking spaces are removed before comparing, so only the two counts and
        // their words are checked: a streak of 2 and a total of 3.
        String counts = ((TextView) screen.findViewById(R.id.tv_cumulative)).getText().toString().replaceAll("[\\s\\u00a0]", "");
        assertEquals("连续打卡2天累计学习3天", counts);
        assertEquals("今日任务已完成", ((TextView) screen.findViewById(R.id.tv_study_state)).getText().toString());
        List<StudyCalBean> cells = ((StudyCalAdapter) ((RecyclerView) screen.findViewById(R.id.mater_cal)).getAdapter()).getData();
        // 42 cells are six rows of seven, enough for any month's layout.
        assertEquals(42, cells.size());
        StudyCalBean today = null;
        for (StudyCalBean cell : cells) {
            if (cell.isToday()) {
                today = cell;
            }
        }
        // The select state is compared as a char; '1' is what a studied today carries here.
        assertEquals('1', today.getSelect());
        Calendar now = Calendar.getInstance();
        assertEquals(screen.getMonthName(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1),
                ((TextView) screen.findViewById(R.id.tv_study_cal_month)).getText().toString());

        Screens.click(screen.findViewById(R.id.iv_cal_left));
        now.add(Calendar.MONTH, -1);
        assertEquals(screen.getMonthName(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1),
                ((TextView) screen.findViewById(R.id.tv_study_cal_month)).getText().toString());
        // The cells whose date is "0" before the first real day are blanks that pad the first
        // week, so their count is the column of day 1.
        int firstDay = 0;
        for (StudyCalBean cell : cells) {
            if ("0".equals(cell.getDate())) {
                firstDay++;
            } else {
                break;
            }
        }
        // The index of the month's last day is padding + days − 1. For example, 3 blanks and a
        // 30-day month give index 32, and that cell must not carry state '3'.
        assertTrue(cells.get(firstDay + now.getActualMaximum(Calendar.DAY_OF_MONTH) - 1).getSelect() != '3');

        Screens.click(screen.findViewById(R.id.rl_cal_my));
        assertEquals(StudyFinishActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twoQuickPagesShowOnlyTheLastMonth() {
        StudyCalActivity screen = Screens.start(StudyCalActivity.class, new Intent(app, StudyCalActivity.class));
        // Two taps a frame apart, both before the first month's answer arrives.
        screen.onViewClicked(screen.findViewById(R.id.iv_cal_right));
        screen.onViewClicked(screen.findViewById(R.id.iv_cal_right));
        Screens.idle();
        List<StudyCalBean> cells = ((StudyCalAdapter) ((RecyclerView) screen.findViewById(R.id.mater_cal)).getAdapter()).getData();
        assertEquals(42, cells.size());
        Calendar shown = Calendar.getInstance();
        // The title must show the month two ahead of now, the result of the second tap, after both
        // answers have arrived.
        shown.add(Calendar.MONTH, 2);
        assertEquals(screen.getMonthName(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1),
                ((TextView) screen.findViewById(R.id.tv_study_cal_month)).getText().toString());
    }

    @Test
    public void alternateCalendarShowsTheCountsAndTodaysWords() {
        StudyCalMaJiaActivity screen = Screens.start(StudyCalMaJiaActivity.class, new Intent(app, StudyCalMaJiaActivity.class));
        // The three numbers follow from setUp's records: a streak of 2 days, 3 days studied, and 2
        // words today.
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_card_num)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_day_num)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_word_num)).getText().toString());
    }

    @Test
    public void alternateCalendar_todaysCardOpensTheDayCardOnceAGroupIsFinished() {
        StudyCalMaJiaActivity screen = Screens.start(StudyCalMaJiaActivity.class, new Intent(app, StudyCalMaJiaActivity.class));
        Screens.click(screen.findViewById(R.id.tv_today));
        assertEquals(StudyFinishActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutALoginTheCalendarIsRefused() {
        SharedPreferenceUtil.put(app, "token", "");
        app.updateLoginState();
        Screens.start(StudyCalActivity.class, new Intent(app, StudyCalActivity.class));
        // With no token the screen shows a login toast instead of loading the calendar.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
