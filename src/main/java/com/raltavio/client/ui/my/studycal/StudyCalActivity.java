/*
 * Shows a month grid of the user's study record. initView records today's date and asks the
 * presenter for today's card; the left and right arrows move currentMonth and currentYear, clear
 * calBeans and ask for the card of that month's first day. showCardInfo draws only the response
 * that brings pendingLoads to zero and rewrites the month's status string. fillCalendar then turns
 * that string into 42 cells for a seven-column grid, using the month fields as they stand at
 * render time. Header texts and the study button follow studyStatus == 1 from the shared user
 * info.
 */
package com.raltavio.client.ui.my.studycal;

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
import com.raltavio.client.module.TextStringData;
import com.raltavio.client.module.clock.CalCardBean;
import com.raltavio.client.module.user.StudyCalBean;
import com.raltavio.client.ui.study.studyfinish.StudyFinishActivity;
import com.raltavio.client.widgets.html.HtmlTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.AppDataHolder;
import unnamed.HtmlSpanUtils;
import unnamed.StudyCalContract;
import unnamed.StudyCalPresenter;

public class StudyCalActivity extends BaseActivity<StudyCalPresenter> implements
        StudyCalContract.StudyCalView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.tv_study_state)
    TextView tvStudyState;
    @BindView(R.id.tv_cumulative)
    HtmlTextView tvCumulative;
    @BindView(R.id.mater_cal)
    RecyclerView materCal;
    @BindView(R.id.rl_cal_my)
    ShadowRelativeLayout rlCalMy;
    @BindView(R.id.tv_cal_study)
    TextView tvCalStudy;
    @BindView(R.id.rl_cal_study)
    ShadowRelativeLayout rlCalStudy;
    @BindView(R.id.iv_cal_left)
    ImageView ivCalLeft;
    @BindView(R.id.tv_study_cal_month)
    TextView tvStudyCalMonth;
    @BindView(R.id.iv_cal_right)
    ImageView ivCalRight;
    @BindView(R.id.rl_cal_week)
    LinearLayout rlCalWeek;
    @BindView(R.id.tv_cal_sign)
    TextView tvCalSign;

    private StudyCalAdapter calendarAdapter;
    /**
     * todayDay is zero-based, while todayMonth and currentMonth run from 1 to 12; the today fields
     * stay fixed while currentMonth and currentYear follow the arrows.
     */
    private int todayDay, todayMonth, todayYear, currentMonth, currentYear, anchorDay;
    private Calendar calendar;

    /**
     * Cells handed to the adapter; each arrow click clears it before its request and fillCalendar
     * appends to it, so it holds one month at a time.
     */
    List<StudyCalBean> calBeans = new ArrayList<>();

    private CalCardBean cardBean;

    /**
     * Counts requests sent and not yet answered; showCardInfo draws only when the count returns to
     * zero, so after quick arrow taps only the last response is drawn.
     */
    private int pendingLoads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        System.gc();
        System.runFinalization();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_studycal;
    }

    @Override
    public StudyCalPresenter createPresenter() {
        return newStudyCalPresenter();
    }


    protected StudyCalPresenter newStudyCalPresenter() {
        return new StudyCalPresenter(this);
    }


    @Override
    public void initView() {

        tvTitle.setText("学习日历");

        // With studyStatus 1, tvCalStudy shows the continue text and rlCalMy gets its normal
        // background and stays enabled; otherwise rlCalMy is grey and disabled.
        tvCalStudy.setText(AppDataHolder.getInstance().getUserInfo().studyStatus == 1 ?
                "继续学习" : "去学习");

        rlCalMy.setBackgroundResource(AppDataHolder.getInstance().getUserInfo().studyStatus == 1 ?
                R.drawable.shape_cal_my : R.drawable.shape_cal_my_grey);

        rlCalMy.setEnabled(AppDataHolder.getInstance().getUserInfo().studyStatus == 1);

        // Seven columns, one per weekday, matching the 42 cells that fillCalendar builds.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        materCal.setLayoutManager(gridLayoutManager);
        calendarAdapter = new StudyCalAdapter();
        materCal.setAdapter(calendarAdapter);

        //获取当前的日、月、年
        Calendar calendar = Calendar.getInstance();
        // Zero-based so it can be compared with day - 1 in fillCalendar.
        todayDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        //月份是从0开始的，这里加一后才能与具体的月份对应，比如8月，这里输出的是7
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentYear = calendar.get(Calendar.YEAR);

        todayMonth = currentMonth;
        todayYear = currentYear;

        anchorDay = todayDay;

        // Counted before the request so that the response finds a positive count.
        pendingLoads++;
        presenter.loadCalCard(calendar.getTime().getTime());

    }

    @Override
    public void initListener() {
    }


    @OnClick({R.id.iv_cal_left, R.id.iv_cal_right, R.id.rl_cal_my, R.id.rl_cal_study, R.id.iv_left})
    public void onViewClicked(View view) {

        if (calendar == null) {
            // Created once and reused for every click; the set calls below change only the year,
            // month and day, so the time of day stays as it was when the instance was created.
            calendar = Calendar.getInstance();
        }

        switch (view.getId()) {
            case R.id.iv_left:
            case R.id.rl_cal_study:
                finish();
                break;
            case R.id.iv_cal_left:

                // Moving back from January goes to December of the year before; moving forward
                // from December goes to January of the next year.
                if (currentMonth == 1) {
                    currentMonth = 12;
                    currentYear = currentYear - 1;
                } else {
                    currentMonth = currentMonth - 1;
                }
                calBeans.clear();
                // Calendar months are zero-based, hence currentMonth - 1; the request is for the
                // first day of the shown month.
                calendar.set(currentYear, currentMonth - 1, 1);
                pendingLoads++;
                presenter.loadCalCard(calendar.getTime().getTime());
                break;
            case R.id.iv_cal_right:
                if (currentMonth == 12) {
                    currentMonth = 1;
                    currentYear = currentYear + 1;
                } else {
                    currentMonth = currentMonth + 1;
                }
                calBeans.clear();
                calendar.set(currentYear, currentMonth - 1, 1);
                pendingLoads++;
                presenter.loadCalCard(calendar.getTime().getTime());
                break;
            case R.id.rl_cal_my:
                // Checked again here even though initView disables rlCalMy when the status is not
                // 1.
                if (AppDataHolder.getInstance().getUserInfo().studyStatus == 1)
                    openActivity(StudyFinishActivity.class);
                break;
        }
    }

    /**
     * month is zero-based here, since fillCalendar passes currentMonth - 1; DAY_OF_WEEK runs from
     * Sunday = 1 to Saturday = 7, so the result is 0 to 6, the number of blank cells before day 1
     * in a week that starts on Sunday.
     */
    public int getFirstWeekday(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * month runs from 1 to 12, and any other value gives 0. Leap years are those divisible by 4
     * but not by 100, or divisible by 400, so 2000 gets 29 days in February and 1900 gets 28.
     */
    public static int getDaysInMonth(int year, int month) {
        int days;
        boolean isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);  //是否为闰年
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                days = isLeapYear ? 29 : 28;
                break;
            default:
                days = 0;
                break;
        }
        return days;
    }

    /**
     * month runs from 1 to 12 and gives the English name, four spaces and the year, so 3 and 2024
     * give "March    2024"; any other month leaves only the spaces and the year.
     */
    public String getMonthName(int year, int month) {
        String strMonth;
        switch (month) {
            case 1:
                strMonth = "January";
                break;
            case 2:
                strMonth = "February";
                break;
            case 3:
                strMonth = "March";
                break;
            case 4:
                strMonth = "April";
                break;
            case 5:
                strMonth = "May";
                break;
            case 6:
                strMonth = "June";
                break;
            case 7:
                strMonth = "July";
                break;
            case 8:
                strMonth = "August";
                break;
            case 9:
                strMonth = "September";
                break;
            case 10:
                strMonth = "October";
                break;
            case 11:
                strMonth = "November";
                break;
            case 12:
                strMonth = "December";
                break;
            default:
                strMonth = "";
                break;
        }
        return strMonth + "    " + year;
    }

    @Override
    public void showCardInfo(final CalCardBean beans) {

        // A count already at zero lets the response draw; otherwise the count drops by one and the
        // response is skipped while others are still pending. With two taps pending the count is
        // 2: the first response brings it to 1 and is skipped, the second brings it to 0 and
        // draws.
        if (pendingLoads > 0 && --pendingLoads > 0) {
            return;
        }

        List<TextStringData> dataList = new ArrayList<>();
        dataList.add(new TextStringData("连续打卡", "#ffffff", 24));
        dataList.add(new TextStringData("&nbsp;&nbsp;" + beans.getData().getRunningDays() + "&nbsp;&nbsp;", "#ffffff", 38));
        dataList.add(new TextStringData("天&nbsp;&nbsp;&nbsp;&nbsp;累计学习", "#ffffff", 24));
        dataList.add(new TextStringData("&nbsp;&nbsp;" + beans.getData().getClockDays() + "&nbsp;&nbsp;", "#ffffff", 38));
        dataList.add(new TextStringData("天", "#ffffff", 24));
        tvCumulative.setHtmlColorSize(HtmlSpanUtils.buildHtml(dataList));
        tvStudyState.setText(AppDataHolder.getInstance().getUserInfo().studyStatus == 1 ?
                "今日任务已完成" : "尚未完成今日学习");

        // Holds one status character per day; fillCalendar reads index day - 1, so the string
        // needs at least as many characters as the month has days.
        String dateClock = beans.getData().getMonthClockInfo();

        int start, end, front;

        // start is the first '1' and end the first '3', each falling back to an end of the string.
        // For example, "0012003" gives start 2, end 6 and front 3, so "1200" becomes "1255" and
        // the string becomes "0012553".
        start = dateClock.indexOf("1") == -1 ? 0 : dateClock.indexOf("1");
        end = dateClock.indexOf("3") == -1 ?
                dateClock.length() : dateClock.indexOf("3");

        // With no '3', the span ends at the last '2', or at the full length if there is no '2'
        // at or after the start.
        if (end == dateClock.length()) {
            end = dateClock.lastIndexOf("2") < start ?
                    dateClock.length() : dateClock.lastIndexOf("2");
        }
        // front is the first '2' or 0; together with start and end it only decides whether any
        // replacement happens.
        front = dateClock.indexOf("2") == -1 ? 0 : dateClock.indexOf("2");

        // 只把 start 到 end 之间的 "0" 替换成 "5"
        if (start != 0 || end != dateClock.length() || front != 0) {
            String dataMid = dateClock.substring(start, end);
            if (dataMid.length() == dateClock.length()) {
                dateClock = dataMid.replace("0", "5");
            } else {
                String dataAhead = start == 0 ? "" : dateClock.substring(0, start);
                String dataBack = end == dateClock.length() ? "" : dateClock.substring(end, dateClock.length());
                dateClock = dataAhead + dataMid.replace("0", "5") + dataBack;
            }
        }
        cardBean = beans;

        char[] calL = dateClock.toCharArray();

        // Draws with the month fields as they are now, which after quick taps hold the month of
        // the last request.
        fillCalendar(currentYear, currentMonth, calL);

    }

    /**
     * The parameters shadow the fields of the same names.
     */
    private void fillCalendar(int currentYear, int currentMonth, char[] calL) {

        int daysInMonth = getDaysInMonth(currentYear, currentMonth);
        List<StudyCalBean> lists = new ArrayList<>();
        List<StudyCalBean> lastLists = new ArrayList<>();
        for (int day = 1; day <= daysInMonth; day++) {
            // The today flag is set only when day, month and year all match today.
            if (todayDay == (day - 1) &&
                    todayMonth == currentMonth && todayYear == currentYear)
                lists.add(new StudyCalBean(day + "", calL[day - 1], true));
            else
                lists.add(new StudyCalBean(day + "", calL[day - 1]));
        }

        // Leading cells labelled "0" with status '4' fill the weekdays before day 1.
        int week = getFirstWeekday(currentYear, currentMonth - 1);
        if (week != 0) {
            for (int i = 0; i < week; i++) {
                lastLists.add(new StudyCalBean("0", '4'));
            }
        }

        if (lastLists.size() > 0)
            calBeans.addAll(lastLists);
        calBeans.addAll(lists);

        // Pads with the same blank cells up to 42, six rows of seven. A 31-day month starting on a
        // Saturday has 6 leading blanks and 37 cells, so 5 are added; since 6 + 31 is at most 37,
        // every month gets some padding.
        if (calBeans.size() < 42) {
            int size = calBeans.size();
            for (int i = 0; i < (42 - size); i++) {
                calBeans.add(new StudyCalBean("0", '4'));
            }
        }

        String monthName = getMonthName(currentYear, currentMonth);
        tvStudyCalMonth.setText(monthName);
        // The adapter receives calBeans itself, and the loading indicator is hidden only after a
        // successful draw.
        calendarAdapter.setNewData(calBeans);
        hideLoading();
    }

    @Override
    public void showError(String errorMsg) {
        // A failed request still counts as answered, so it does not keep the next successful
        // response from drawing.
        if (pendingLoads > 0) {
            pendingLoads--;
        }
        showToast(errorMsg);
    }


    @Override
    public void releaseResources() {
        super.releaseResources();
        // calBeans is set to null only when it held cells; an empty list is kept.
        if (null != calBeans && calBeans.size() > 0) {
            calBeans.clear();
            calBeans = null;
        }
        // calendar.clear resets the instance's fields before the reference is dropped.
        if (null != calendar) {
            calendar.clear();
            calendar = null;
        }
    }
}
