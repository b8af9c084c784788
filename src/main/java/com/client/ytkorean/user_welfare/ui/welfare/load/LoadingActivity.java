/*
 * Drives a fake loading screen whose percentage text climbs from 1% to 100%, using the base
 * activity's handler as a timer. initData posts the first MSG_PROGRESS, and onHandleMessage
 * advances the shared progress field by one and reposts itself every 15 ms. Once progress passes
 * 95 the bottom panel appears. After 100 is reached, one final message schedules
 * ReceiveDataActivity to open 800 ms later.
 */
package com.client.ytkorean.user_welfare.ui.welfare.load;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.ui.welfare.receive.ReceiveDataActivity;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.LoadingContract;
import unnamed.LoadingPresenter;
import unnamed.StatusBarUtils;

public class LoadingActivity extends BaseActivity implements LoadingContract.LoadingView{

    @BindView(R.id.mPercentage)
    TextView mPercentage;
    @BindView(R.id.mRight)
    ImageView mRight;
    @BindView(R.id.mCl1)
    TextView mCl1;
    @BindView(R.id.mBottom)
    ShadowRelativeLayout mBottom;
    /**
     * What identifies the progress tick in onHandleMessage; the same value is both sent and
     * compared.
     */
    public final int MSG_PROGRESS = 106;
    /**
     * Counts the ticks shown so far, from 0 up to 100, and is kept between handler messages.
     */
    private int progress = 0;
    @Override
    protected LoadingPresenter newPresenter() {
        return new LoadingPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void initData() {
        handler.sendEmptyMessage(MSG_PROGRESS);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this,true,getResources().getColor(R.color.bg_theme_color));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if(msg.what == MSG_PROGRESS){
            // On the 100th tick progress becomes 100 and still reposts, so the next message takes
            // the else branch exactly once, because that branch sends no further MSG_PROGRESS.
            if(progress<100){
                progress++;
                // With values 1 to 100, the panel is first shown at 96 and stays visible for the
                // last five ticks.
                if(progress>95){
                    mBottom.setVisibility(View.VISIBLE);
                }
                mPercentage.setText(progress+"%");
                // 100 ticks at 15 ms each take roughly 1.5 s before the final branch runs.
                handler.sendEmptyMessageDelayed(MSG_PROGRESS,15);
            }else{
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(ReceiveDataActivity.class);
                    }
                },800);
            }
        }
    }

}
