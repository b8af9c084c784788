/*
 * Runs a welfare page, reachable by the route "/Welfare/Receive", that fills text and colours by
 * language and shows server data with a countdown. initData sets the fixed texts, wires the back
 * and get buttons, requests data from the presenter and prepares the list. onDataLoaded fills the
 * list, avatars, score and user count, then starts a once-per-second countdown on the base handler
 * that reduces remainingMillis and redraws hours, minutes and seconds. finish stops pending ticks,
 * navigates to the main screen when MainActivity is not on top, and posts an ExitEvent. A load
 * error closes the page.
 */
package com.client.ytkorean.user_welfare.ui.welfare.receive;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.widgets.avatarview.DiscussionAvatarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.ActivityUtils;
import unnamed.AppDataHolder;
import unnamed.ChangeEvent;
import unnamed.ConfigManager;
import unnamed.ExitEvent;
import unnamed.ImageLoader;
import unnamed.LanguageUtils;
import unnamed.MiniProgramLauncher;
import unnamed.ReceiveAdapter;
import unnamed.ReceiveContract;
import unnamed.ReceiveDataResult;
import unnamed.ReceivePresenter;
import unnamed.TextHighlighter;
import unnamed.TimeUtils;
import unnamed.WinTypeConfig;

@Route(path = "/Welfare/Receive")
public class ReceiveDataActivity extends BaseActivity implements ReceiveContract.ReceiveView {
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
    @BindView(R.id.mCl1)
    TextView mCl1;
    @BindView(R.id.mCl2)
    TextView mCl2;
    @BindView(R.id.mCl3)
    TextView mCl3;
    @BindView(R.id.mScore)
    TextView mScore;
    @BindView(R.id.mCl4)
    ImageView mCl4;
    @BindView(R.id.mCl5)
    TextView mCl5;
    @BindView(R.id.mRl1)
    ShadowRelativeLayout mRl1;
    @BindView(R.id.mCl6)
    ImageView mCl6;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mRl2)
    ShadowRelativeLayout mRl2;
    @BindView(R.id.head_container)
    DiscussionAvatarView headContainer;
    @BindView(R.id.mText)
    TextView mText;
    @BindView(R.id.rl_line)
    RelativeLayout rlLine;
    @BindView(R.id.mCl7)
    TextView mCl7;
    @BindView(R.id.mGet)
    FrameLayout mGet;
    @BindView(R.id.mPeople)
    TextView mPeople;
    @BindView(R.id.mHour)
    TextView mHour;
    @BindView(R.id.mMin)
    TextView mMin;
    @BindView(R.id.mSecond)
    TextView mSecond;
    @BindView(R.id.mTarget)
    TextView mTarget;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.mFinger)
    ImageView mFinger;

    private ReceiveAdapter adapter;

    /**
     * What identifies a countdown tick in onHandleMessage.
     */
    public final int MSG_COUNTDOWN = 98;
    /**
     * Milliseconds left until the data's end time; set in onDataLoaded and lowered by 1000 on each
     * tick.
     */
    private long remainingMillis;
    private String hourText, minuteText, secondText;


    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (msg.what == MSG_COUNTDOWN) {
            // Starting at 3000, the ticks show 2000, 1000 and 0; the fourth tick finds 0 and sends
            // nothing more, which ends the countdown.
            if (remainingMillis > 0) {
                remainingMillis -= 1000;

                // 更新时、分、秒的值
                hourText = TimeUtils.formatTime(remainingMillis, "HH");
                minuteText = TimeUtils.formatTime(remainingMillis, "mm");
                secondText = TimeUtils.formatTime(remainingMillis, "ss");
                // 更新TextView视图
                mHour.setText(hourText);
                mMin.setText(minuteText);
                mSecond.setText(secondText);
                // Each tick schedules the next one, so the loop runs only while a tick keeps
                // rescheduling itself.
                handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
            }
        }
    }

    @Override
    public void onError(String errorMes) {
        // Closing here also runs the overridden finish, with its navigation and ExitEvent.
        finish();
    }

    @Override
    public void onEvent(ChangeEvent event) {
    }

    @Override
    protected ReceivePresenter newPresenter() {
        return new ReceivePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_data;
    }


    @Override
    public void initStatusBar() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        // The title and several texts and colours below switch on the same LanguageUtils.isKorean
        // check.
        tvTitle.setText(LanguageUtils.isKorean()?"韩语":"日语单词学习计划");
        ImageLoader.with(getContext()).load(mFinger,"http://res.media-host.example/ielts/20210122/a579ba10685b71f67d4daaf60cd8363e.gif");
        mScrollView.setBackgroundColor(Color.parseColor(
                LanguageUtils.isKorean()?"#244165":"#f5637b"
        ));

        ivLeft.setOnClickListener(v -> {
            onBackClick(v);
        });
        ((ReceivePresenter) presenter).loadData();
        mGet.setOnClickListener(v -> {
            onGetClick(v);
        });
        // Creates the adapter that onDataLoaded later fills.
        initRecyclerView();

        mCl2.setBackgroundResource(LanguageUtils.isKorean()? R.drawable.bg_receive_blue : R.drawable.bg_receive_pink);

        mCl5.setText(LanguageUtils.isKorean()?"TOPIK6水平参考：和偶像畅谈无压力，留学工作全搞定":"日语N1水平参考：日语畅谈无压力，留学工作全搞定");
        // TextHighlighter colours the given substring inside the full sentence.
        mCl2.setText(TextHighlighter.highlight(Color.parseColor("#ff3026"), "计划包括词汇，能力提升等，95%用户已得到提升", "95%用户"));
        mCl7.setText(TextHighlighter.highlight(Color.parseColor("#ff733f"), "已有9999+用户领取成功", "9999+"));

    }

    private void onBackClick(View view) {
        // Records an analytics event before the page closes through finish.
        MobclickAgent.onEvent(getContext(),"zhuceDataReceiveExit");
        finish();
    }

    /**
     * Logs the click, asks the presenter to receive the reward, and then opens a mini program. The
     * URL comes from the "winType1" config when present, otherwise from AppDataHolder.Data.url,
     * and nothing opens when that is empty too.
     */
    private void onGetClick(View view) {
        MobclickAgent.onEvent(getContext(),"zhucelingqu");
        ((ReceivePresenter) presenter).receiveReward();

        WinTypeConfig.WinTypeItem.WinTypeDetail winType1 = ConfigManager.getWinType("winType1");
        if (winType1 != null) {
            MiniProgramLauncher.launch(winType1.getUrl());
        } else {
            if (!TextUtils.isEmpty(AppDataHolder.Data.url)) {
                MiniProgramLauncher.launch(AppDataHolder.Data.url);
            }
        }
    }


    private void initRecyclerView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts empty and shows rows only after onDataLoaded sets data.
        adapter = new ReceiveAdapter(new ArrayList<>());
        mRecycleView.setAdapter(adapter);
    }

    /**
     * Every exit path runs this: back click, load error, and any other finish.
     */
    @Override
    public void finish() {
        super.finish ();
        // Pending countdown ticks are removed so they don't keep updating views after the page
        // closes.
        if (remainingMillis > 0) {
            handler.removeMessages(MSG_COUNTDOWN);
        }
        if (!ActivityUtils.isTop(getContext(), "MainActivity")) {
            ARouter.getInstance().build("/main/Main").navigation();
        }
        // Sent on every finish, whether or not the main screen was opened.
        EventBus.getDefault().post(new ExitEvent());
    }

    /**
     * Fills the page from the result and computes the countdown. For example, an end time 90000 ms
     * after now gives remainingMillis 90000; the first tick runs at once and shows 89000.
     */
    @Override
    public void onDataLoaded(ReceiveDataResult result) {
        adapter.setData(result.getData().getUsers());

        headContainer.setAvatars((ArrayList) result.getData().getAvatars());
        mScore.setText(result.getData().getScoreText());
        String s = LanguageUtils.isKorean()?"累计已有%s名用户成功达到TOPIK6":"累计已有%s名用户成功达到日语N1等级";
        String s1 = LanguageUtils.isKorean()?"TOPIK6":"日语N1等级";
        // With a count of 1200 the Korean text reads "累计已有1200名用户成功达到TOPIK6", and both "1200名" and
        // the level text s1 are then highlighted.
        SpannableString charSequence = new SpannableString(String.format(s, result.getData().getCount()));
        mPeople.setText(TextHighlighter.highlight(Color.parseColor("#ff5f34"), charSequence, result.getData().getCount() + "名", s1));
        remainingMillis = result.getData().getEndTime() - System.currentTimeMillis();
        mTarget.setText(LanguageUtils.isKorean()?"TOPIK6":"N1等级");
        // When the end time has already passed, no tick is sent and the hour, minute and second
        // views keep their previous text.
        if (remainingMillis > 0) {
            handler.sendEmptyMessage(MSG_COUNTDOWN);
        }
    }
}
