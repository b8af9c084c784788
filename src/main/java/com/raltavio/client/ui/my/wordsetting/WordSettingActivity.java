/*
 * Shows the word-practice settings as five switches whose states are read from SharedPreferences
 * at setup and written back whenever one changes. initView registers this activity as the change
 * listener of every switch and then loads the stored states. onCheckedChanged maps each switch id
 * to its preference key, and the keys used there and in loadSwitchStates must match, or a change
 * would be saved where setup does not read it. Only the back icon has a click handler, which
 * closes the screen.
 */
package com.raltavio.client.ui.my.wordsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiUrls;
import unnamed.BasePresenter2;
import unnamed.WordSettingContract;
import unnamed.WordSettingPresenter;

/**
 * 背词设置
 */
public class WordSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, WordSettingContract.WordSettingView {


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
    @BindView(R.id.word_auto_switch)
    Switch wordAutoSwitch;
    @BindView(R.id.sent_auto_switch)
    Switch sentAutoSwitch;
    @BindView(R.id.question_sound_switch)
    Switch questionSoundSwitch;
    @BindView(R.id.trans_show_switch)
    Switch transShowSwitch;
    @BindView(R.id.question_right_switch)
    Switch questionRightSwitch;


    @Override
    public int getLayoutId() {
        return R.layout.activity_word_setting;
    }

    @Override
    public void initView() {
        tvTitle.setText("背词设置");
        // Records an analytics event each time the screen's views are set up.
        MobclickAgent.onEvent(getActivity(),"BeiCiSheZhi");
        sentAutoSwitch.setOnCheckedChangeListener(this);
        wordAutoSwitch.setOnCheckedChangeListener(this);
        questionSoundSwitch.setOnCheckedChangeListener(this);
        transShowSwitch.setOnCheckedChangeListener(this);
        questionRightSwitch.setOnCheckedChangeListener(this);
        // Listeners are registered before loading, so each setChecked that changes a switch also
        // runs onCheckedChanged and writes the same value back to its key.
        loadSwitchStates();
    }

    private void loadSwitchStates() {
        // Missing keys default to on for four switches and off for questionRight; the Boolean cast
        // needs the value stored under each key to be a Boolean.
        sentAutoSwitch.setChecked((Boolean) SharedPreferenceUtil.get(getActivity(), "sentAutoPlay", true));
        wordAutoSwitch.setChecked((Boolean) SharedPreferenceUtil.get(getActivity(), "wordAutoPlay", true));
        questionSoundSwitch.setChecked((Boolean) SharedPreferenceUtil.get(getActivity(), "questionSound", true));
        transShowSwitch.setChecked((Boolean) SharedPreferenceUtil.get(getActivity(), "transShow", true));
        questionRightSwitch.setChecked((Boolean) SharedPreferenceUtil.get(getActivity(), "questionRight", false));
    }

    @Override
    public void initData() {
    }

    /**
     * getPresenter calls this each time, so every call returns a new presenter bound to this view.
     */
    protected WordSettingPresenter createPresenter() {
        return new WordSettingPresenter(this);
    }

    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Each case saves the new state under the key loadSwitchStates reads, so a toggle survives
        // reopening the screen.
        switch (buttonView.getId()) {
            case R.id.question_right_switch:
                SharedPreferenceUtil.put(getActivity(), "questionRight", isChecked);
                ((ApiUrls.Settings) null).questionRight = isChecked;
                break;
            case R.id.question_sound_switch:
                SharedPreferenceUtil.put(getActivity(), "questionSound", isChecked);
                ((ApiUrls.Settings) null).questionSound = isChecked;
                break;
            case R.id.sent_auto_switch:
                SharedPreferenceUtil.put(getActivity(), "sentAutoPlay", isChecked);
                break;
            case R.id.trans_show_switch:
                SharedPreferenceUtil.put(getActivity(), "transShow", isChecked);
                ((ApiUrls.Settings) null).transShow = isChecked;

                break;
            case R.id.word_auto_switch:
                SharedPreferenceUtil.put(getActivity(), "wordAutoPlay", isChecked);
                ((ApiUrls.Settings) null).wordAutoPlay = isChecked;
                break;
        }
    }
}
