/*
 * Drives the message center screen: it sets the title, decides whether to show a prompt asking the
 * user to enable notifications, and asks a MessageListPresenter to load messages on every resume.
 * How many times the prompt has been closed is saved in the "dubbing_japan" shared preferences
 * under "messageCount", so the decision survives restarts. onViewClicked dispatches by view id for
 * the back icon, the prompt's close and open buttons, and the comment row.
 */
package com.raltavio.client.ui.my.usermessage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.user.UserMessageData;

import unnamed.MessageListContract;
import unnamed.MessageListPresenter;
import unnamed.NotificationHelper;

public class UserMessageActivity extends BaseActivity implements MessageListContract.MessageListView {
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
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_comment_cl)
    TextView tvCommentCl;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.iv_sign_close)
    ImageView ivSignClose;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.tv_unread)
    TextView tvUnread;

    private SharedPreferences preferences;

    /**
     * The presenter gets this activity as its view; onResume later casts the inherited presenter
     * field back to MessageListPresenter to call it.
     */
    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_usermessage;
    }

    @Override
    public void initView() {
        tvTitle.setText("消息中心");
        // preferences must be assigned before initSignView reads it and before the close button
        // writes through it.
        preferences = getSharedPreferences("dubbing_japan",MODE_PRIVATE);
        initSignView();
    }

    @OnClick({R.id.iv_left, R.id.iv_sign_close, R.id.tv_open, R.id.rl_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_sign_close:
                // Each close adds one to the stored count, and commit writes it synchronously. For
                // example, the count goes from 2 to 3 here, and on later visits initSignView's 3 <
                // 3 test fails, so the prompt is not shown.
                signCloseCount++;
                preferences.edit().putInt("messageCount", signCloseCount).commit();
                rlSign.setVisibility(View.GONE);
                break;
            case R.id.tv_open:
                Intent intent = new Intent();
                // Opens the system settings page for this app's package, where the user can turn
                // notifications on.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", MyApplication.getInstance().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.rl_comment:
                openActivity(UserMessageListActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        // The load follows every resume, not only the first creation, so coming back to this
        // screen requests messages again.
        super.onResume();
        ((MessageListPresenter) presenter).loadMessages(1);
    }

    @Override
    public void onUserMessagesLoaded(UserMessageData userMessageData) {

    }
    @Override
    public void showErrorMessage(String str) {

    }

    @Override
    public void showFailMessage(String str) {

    }
    @Override
    public void onBaseDataLoaded(BaseData baseData) {

    }

    @Override
    public void initData() {

    }

    private int signCloseCount = 0;

    // Shows the prompt to enable notifications until it has been closed three times
    private void initSignView() {
        // The counter starts from the stored value, so the in-memory count and the preference stay
        // in step when the close button increments it.
        signCloseCount = preferences.getInt("messageCount", 0);
        if (signCloseCount < 3) {
            // NotificationHelper, given the application context, reports whether this app's
            // notifications are enabled; the prompt is made visible only when they are off.
            if (!NotificationHelper.from(MyApplication.getInstance().getApplicationContext()).isEnabled()) {
                rlSign.setVisibility(View.VISIBLE);
            } else {
                rlSign.setVisibility(View.GONE);
            }
        }
    }
}
