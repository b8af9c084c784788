/*
 * Shows a study calendar one month at a time, with three counters, and lets the user page between
 * months. initView builds a seven-column grid, records today's year, month and zero-based day, and
 * asks the presenter for the current month. The arrow buttons step month and year, empty the day
 * list and request the new month. Each reply reaches showCalCard, which sets the counters,
 * rewrites the month's status string and passes it to fillCalendar to build a 42-cell grid for the
 * adapter. pendingLoads counts unanswered requests so that a reply arriving while a later request
 * is still outstanding is dropped.
 */
package com.raltavio.client.ui.my.studycal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.clock.CalCardBean;
import com.raltavio.client.module.user.StudyCalBean;
import com.raltavio.client.ui.study.studyfinish.StudyFinishActivity;
import com.raltavio.client.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.StudyCalContract;
import unnamed.StudyCalPresenter;

/**
 * 马甲学习日历
 */

public class StudyCalMaJiaActivity extends BaseActivity implements StudyCalContract.View {

    @BindView(R.id.iv_left) ImageView ivLeft;
    @BindView(R.id.mTitle) TextView mTitle;
    @BindView(R.id.tv_today) TextView tvToDay;
    @BindView(R.id.tv_word_num) TextView tvWord;
    @BindView(R.id.tv_card_num) TextView tvCard;
    @BindView(R.id.tv_day_num) TextView tvDay;
    @BindView(R.id.mater_cal) RecyclerView materCal;
    @BindView(R.id.iv_cal_left) ImageView ivCalLeft;
    @BindView(R.id.tv_study_cal_month) TextView tvStudyCalMonth;
    @BindView(R.id.iv_cal_right) ImageView ivCalRight;
    @BindView(R.id.rl_cal_week) LinearLayout rlCalWeek;
    private StudyCalAdapter adapter;
    /**
     * Cell list handed to the adapter. fillCalendar only appends to it, so it must be emptied
     * before each new month is filled.
     */
    List<StudyCalBean> days = new ArrayList<>();
    private int year;
    private int month;
    /**
     * Today's day of month counted from zero, so it matches an index into the status characters.
     */
    private int selectedDay;
    private int originMonth;
    /**
     * Today's month and year, kept so the today flag is set only while that month is on screen.
     */
    private int originYear;
    private int originDay;
    private CalCardBean calCard;
    private Calendar calendar;
    /**
     * Raised before each load request and lowered by each reply or error, never below zero.
     */
    private int pendingLoads;


    @Override
    public BasePresenter2 createPresenter() {
        return newPresenter();
    }

    protected StudyCalPresenter newPresenter() {
        return new StudyCalPresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setImmersionMode(getRootView());
        String color = "#333333";
        // The today button gets white text on the highlighted shape only when studyStatus is 1,
        // the same test that lets it open StudyFinishActivity.
        if (AppDataHolder.UserInfo.studyStatus==1){
            tvToDay.setBackgroundResource(R.drawable.shape_cal_my);
            color = "#ffffff";
        }else{
            tvToDay.setBackgroundResource(R.drawable.shape_cal_my_grey);
        }
        tvToDay.setTextColor(Color.parseColor(color));
        // Seven columns give one row per week, so the 42 cells from fillCalendar make six rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        materCal.setLayoutManager(gridLayoutManager);
        adapter = new StudyCalAdapter();
        materCal.setAdapter(adapter);
        Calendar ca = Calendar.getInstance();
        selectedDay = ca.get(Calendar.DAY_OF_MONTH) - 1;
        // Calendar.MONTH runs from 0, so adding 1 gives the 1 to 12 range used by getDaysInMonth
        // and getMonthTitle.
        month = ca.get(Calendar.MONTH) + 1;
        year = ca.get(Calendar.YEAR);
        originMonth = month;
        originYear = year;
        originDay = selectedDay;
        pendingLoads++;
        ((StudyCalPresenter) presenter).loadCalendar(ca.getTime().getTime());
    }

    /**
     * 填充马甲日历数据
     * @param year 年
     * @param month 月
     * @param clockInfo 日历信息
     */
    private void fillCalendar(int year, int month, char[] clockInfo) {
        // clockInfo needs at least one character per day of the month; a shorter string makes the
        // index below fail.
        int days_month = getDaysInMonth(year, month);
        List<StudyCalBean> tmpDays = new ArrayList<>();
        List<StudyCalBean> tmp = new ArrayList<>();
        for (int j = 1; j <= days_month; j++) {
            if (selectedDay == (j -1) && originMonth == month && originYear == year) {
                tmpDays.add(new StudyCalBean("" + j, clockInfo[j - 1],true));
            } else {
                tmpDays.add(new StudyCalBean("" + j, clockInfo[j - 1]));
            }
        }
        // getFirstWeekday takes a zero-based month and returns 0 for Sunday up to 6 for Saturday;
        // a month starting on a Wednesday gives 3 blank cells before day 1.
        int days = getFirstWeekday(year, month -1);
        if (0 != days) {
            for (int j = 0; j < days; j++) {
                tmp.add(new StudyCalBean("0","4".toCharArray()[0]));
            }
        }
        if (tmp.size() > 0)
            this.days.addAll(tmp);
        this.days.addAll(tmpDays);
        // Trailing blanks fill the grid to 42 cells, six weeks of seven. With 3 leading blanks and
        // 31 days there are 34 cells, so 8 are added.
        if (this.days.size() < 42) {
            int leftSize = 42 - this.days.size();
            for (int j = 1; j <= leftSize; j++) {
                this.days.add(new StudyCalBean("0","4".toCharArray()[0]));
            }
        }
        tvStudyCalMonth.setText(getMonthTitle(year, month));
        adapter.setData(this.days);
        hideLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        System.gc();
        System.runFinalization();
    }

    @OnClick({R.id.iv_left, R.id.tv_today, R.id.iv_cal_left, R.id.iv_cal_right})
    public void onViewClicked(View view) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_today:
                if (AppDataHolder.UserInfo.studyStatus==1){
                    openActivity(StudyFinishActivity.class);
                }else{
                    toast("完成一组背词后生成日签");
                }
                break;
            case R.id.iv_cal_left:
                // Stepping back from January wraps to December of the previous year; stepping
                // forward from December, below, wraps to January of the next.
                if (month == 1) {
                    month = 12;
                    year--;
                } else
                    month--;
                days.clear();
                // Calendar wants a zero-based month, and day 1 gives a timestamp inside the
                // requested month; hour and minute keep whatever the calendar already held.
                calendar.set(year, month - 1, 1);
                pendingLoads++;
                ((StudyCalPresenter) presenter).loadCalendar(calendar.getTime().getTime());
                break;
            case R.id.iv_cal_right:
                if (month == 12) {
                    month = 1;
                    year++;
                } else
                    month++;
                days.clear();
                calendar.set(year, month - 1, 1);
                pendingLoads++;
                ((StudyCalPresenter) presenter).loadCalendar(calendar.getTime().getTime());
                break;
            default:
                break;
        }
    }

    /**
     * 获取月份第一天是星期几的索引
     */
    public int getFirstWeekday(int year, int month) {
        // 强制象设置月份日期为1号
        Calendar calendar = Calendar.getInstance();
        // Unlike the rest of this class, month here is zero-based, which is why fillCalendar
        // passes month - 1.
        calendar.set(year, month, 1);
        // 查出该日期是星期几
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 获取月份有多少天
     */
    public static int getDaysInMonth(int year, int month) {
        // 处理闰年平年
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        // month is 1 to 12. With the leap rule above, 2000 gives February 29 days and 1900 gives
        // 28. Any other month value gives 0, which leaves no day cells.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                if (leap)
                    return 29;
                else
                    return 28;
            default:
                return 0;
        }
    }

    public String getMonthTitle(int year, int month) {
        String str = "";
        switch (month) {
            case 1:
                str = "January";
                break;
            case 2:
                str = "February";
                break;
            case 3:
                str = "March";
                break;
            case 4:
                str = "April";
                break;
            case 5:
                str = "May";
                break;
            case 6:
                str = "June";
                break;
            case 7:
                str = "July";
                break;
            case 8:
                str = "August";
                break;
            case 9:
                str = "September";
                break;
            case 10:
                str = "October";
                break;
            case 11:
                str = "November";
                break;
            case 12:
                str = "December";
                break;
            default:
                break;
        }
        // Four spaces separate the English month name from the year; an out-of-range month leaves
        // only the spaces and the year.
        return str + "    " + year;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_studycal_majia;
    }

    @Override
    public void showCalCard(CalCardBean cardBean) {
        // With one request pending, the count drops to 0 and the reply is drawn. With two pending,
        // it drops to 1 and this older reply is skipped. At 0 nothing is subtracted and the reply
        // is drawn.
        if (pendingLoads > 0 && --pendingLoads > 0) {
            return;
        }
        tvCard.setText(cardBean.getData().getRunningDays() + "");
        tvDay.setText(cardBean.getData().getClockDays() + "");
        tvWord.setText(cardBean.getData().getTodayCount() + "");
        String monthClockInfo = cardBean.getData().getMonthClockInfo();
        int start = 0, end = 0, two = 0;
        start = monthClockInfo.indexOf("1") == -1 ? 0 : monthClockInfo.indexOf("1");
        // start is the first '1', or 0 if there is none. end is the first '3'; with no '3' it
        // falls back to the last '2', and with neither it is the string's length.
        end = monthClockInfo.indexOf("3") == -1 ? monthClockInfo.length() : monthClockInfo.indexOf("3");
        if (end == monthClockInfo.length())
            end = monthClockInfo.lastIndexOf("2") == -1 ? monthClockInfo.length() : monthClockInfo.lastIndexOf("2");
        two = monthClockInfo.indexOf("2") == -1 ? 0 : monthClockInfo.indexOf("2");
        // Between start and end, every '0' becomes '5', the grey state with the red image.
        // Example: "0011203000" gives start 2 and end 6, so "1120" becomes "1125" and the result
        // is "0011253000". When no '1', '2' or '3' is found, the string is left as it is.
        if ((start != 0 || end != monthClockInfo.length() || two != 0) && start <= end) {
            String substring = monthClockInfo.substring(start, end);
            if (substring.length() == monthClockInfo.length())
                monthClockInfo = substring.replace("0", "5");
            else
                monthClockInfo = (start == 0 ? "" : monthClockInfo.substring(0, start))
                        + substring.replace("0", "5")
                        + (end == monthClockInfo.length() ? "" : monthClockInfo.substring(end, monthClockInfo.length()));
        }
        calCard = cardBean;
        char[] clockInfo = monthClockInfo.toCharArray();
        fillCalendar(year, month, clockInfo);
    }

    @Override
    public void showToast(String msg) {
        // A failed request is counted off here as well, so it does not hold back the next reply.
        if (pendingLoads > 0) {
            pendingLoads--;
        }
        toast(msg);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        if (days != null && days.size() > 0){
            days.clear();
            days = null;
        }
        if(calendar != null){
            calendar.clear();
            calendar = null;
        }
    }
}
