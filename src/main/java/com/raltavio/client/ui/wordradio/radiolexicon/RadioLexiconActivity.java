/*
 * Shows the word-radio entry screen with two panels: one opens YanShiBookActivity, and the other
 * opens the radio list or, if the user has no lexicon yet, the lexicon chooser. Views are bound
 * with ButterKnife in onCreate and clicks are wired in initView. initData asks
 * RadioLexiconPresenter to load, and onUserInfoLoaded saves whatever user details it is handed.
 */
package com.raltavio.client.ui.wordradio.radiolexicon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.user.UserDetailBean;
import com.raltavio.client.ui.login.lexiconchoose.ChooseLexiconActivity;
import com.raltavio.client.ui.wordradio.message.YanShiBookActivity;
import com.raltavio.client.ui.wordradio.radiolist.RadioListActivity;
import com.raltavio.client.utils.UserInfoUtils;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.RadioLexiconContract;
import unnamed.RadioLexiconPresenter;

public class RadioLexiconActivity extends BaseActivity implements RadioLexiconContract.View {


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
    @BindView(R.id.rl_message)
    ShadowRelativeLayout rlMessage;
    @BindView(R.id.rl_word)
    ShadowRelativeLayout rlWord;


    /**
     * Copies six fields of the user's data (nick name, icon, uid, lexicon, clock flag, creation
     * time) into storage in a single call, so userInfo and its getData() must be non-null.
     */
    @Override
    public void onUserInfoLoaded(UserDetailBean userInfo) {
        UserInfoUtils.saveUserInfos(this, userInfo.getData().getNickName(), userInfo.getData().getIcon(),
            userInfo.getData().getUid(), userInfo.getData().getLexicon(), userInfo.getData().getIsClock(), userInfo.getData().getCreateTime());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up in the activity's window, so a content view must already
        // be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    public void initView() {
        ivLeft.setOnClickListener(this::onBackClick);
        rlMessage.setOnClickListener(this::onMessageClick);
        rlWord.setOnClickListener(this::onWordClick);
    }



    private void onBackClick(View view) {
        finish();
    }

    private void onMessageClick(View view) {
        openActivity(YanShiBookActivity.class);
    }

    private void onWordClick(View view) {
        // Without a chosen lexicon the user has to pick one first
        if(AppDataHolder.UserInfo.lexicon!=null)
            openActivity(RadioListActivity.class);
        else
            startActivity(ChooseLexiconActivity.class);
    }


    /**
     * Supplies the presenter that getPresenter returns; loadData later casts the inherited
     * presenter field back to this type.
     */
    protected RadioLexiconPresenter createPresenter() {
        return new RadioLexiconPresenter(this);
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * Hands the fetch to the presenter; the cast fails if the inherited presenter is not a
     * RadioLexiconPresenter.
     */
    @Override
    public void loadData() {
        ((RadioLexiconPresenter) presenter).loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio_type;
    }
}
