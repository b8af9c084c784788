package com.raltavio.client.ui.my.studyremind;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.raltavio.client.widgets.wheelview.WheelView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StudyRemindEvent;

/**
 * The daily study reminder: on or off, its time (hour and minute wheels) and its cycle (every
 * day, Monday to Friday, weekends; chosen in a dialog that answers with a StudyRemindEvent).
 * Each change is stored at once under the keys the My page reads ("studyRemingHour",
 * "studyRemingMinute"), and shown back when the screen opens again.
 */
public class StudyRemindActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.switch_remind)
    Switch switchRemind;
    @BindView(R.id.hour)
    WheelView hour;
    @BindView(R.id.minute)
    WheelView minute;
    @BindView(R.id.tv_repeat_time)
    TextView tvRepeatTime;
    @BindView(R.id.rl_repeat)
    LinearLayout rlRepeat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_remind;
    }

    @Override
    public void initView() {
        tvTitle.setText("学习提醒");
        hour.setRange(0, 23);
        minute.setRange(0, 59);
        hour.setSelected((int) SharedPreferenceUtil.get(this, "studyRemingHour", 18));
        minute.setSelected((int) SharedPreferenceUtil.get(this, "studyRemingMinute", 0));
        switchRemind.setChecked((boolean) SharedPreferenceUtil.get(this, "studyRemindOn", true));
        showRepeatType((int) SharedPreferenceUtil.get(this, "studyRemindType", 1));
    }

    @Override
    public void initListener() {
        hour.setOnValueChangedListener((picker, oldVal, newVal) ->
                SharedPreferenceUtil.put(this, "studyRemingHour", newVal));
        minute.setOnValueChangedListener((picker, oldVal, newVal) ->
                SharedPreferenceUtil.put(this, "studyRemingMinute", newVal));
        switchRemind.setOnCheckedChangeListener((button, checked) ->
                SharedPreferenceUtil.put(this, "studyRemindOn", checked));
    }

    /** Leaving the screen keeps the time the wheels show. */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferenceUtil.put(this, "studyRemingHour", hour.getValue());
        SharedPreferenceUtil.put(this, "studyRemingMinute", minute.getValue());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_repeat:
                ShowPopWinowUtil.SelectStudyRemindTimeDiglog(this);
                break;
        }
    }

    /** The cycle chosen in the dialog: 1 every day, 2 Monday to Friday, 3 weekends. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemindTypeChosen(StudyRemindEvent event) {
        SharedPreferenceUtil.put(this, "studyRemindType", event.getType());
        showRepeatType(event.getType());
    }

    private void showRepeatType(int type) {
        switch (type) {
            case 2:
                tvRepeatTime.setText("周一至周五");
                break;
            case 3:
                tvRepeatTime.setText("周末");
                break;
            default:
                tvRepeatTime.setText("每天");
                break;
        }
    }
}
