/*
 * Shows the screen that closes a review session. initView reads three values from the launching
 * intent's extras: group id, today's review count and remaining count. It shows the remaining
 * count as HTML with the number coloured, and spreads today's count over up to five digit boxes,
 * one digit per box. It then blanks the saved resume state for the current lexicon and group and
 * makes the left header icon close the screen. The view fields are filled by ButterKnife when
 * onCreate binds.
 */
package com.raltavio.client.ui.review.reviewfinish;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.widgets.html.HtmlTextView;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.ReviewFinishContract;
import unnamed.ReviewFinishPresenter;

public class ReviewFinishActivity extends BaseActivity implements ReviewFinishContract.ReviewView {

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.rl_num1)
    ShadowRelativeLayout rlNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.rl_num2)
    ShadowRelativeLayout rlNum2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.rl_num3)
    ShadowRelativeLayout rlNum3;
    @BindView(R.id.tv_num4)
    TextView tvNum4;
    @BindView(R.id.rl_num4)
    ShadowRelativeLayout rlNum4;
    @BindView(R.id.rl_num_all)
    LinearLayout rlNumAll;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_review_have)
    HtmlTextView tvReviewHave;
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
    /**
     * Count reviewed today. It picks how many digit boxes showReviewNumber makes visible.
     */
    private int todayReviewNum = 0;
    /**
     * Part of every preference key cleared in clearLastReviewData, so only this group's saved
     * state is reset.
     */
    private int groupId;
    private int haveNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills each @BindView field from the activity's content view through the generated
        // ReviewFinishActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_finish;
    }

    @Override
    public void initView() {
        tvTitle.setText("复习");
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        // Missing extras fall back to group 1 and counts of 0.
        groupId = getIntent().getExtras().getInt("GroupId", 1);
        todayReviewNum = getIntent().getExtras().getInt("todayReviewNum", 0);
        haveNum = getIntent().getExtras().getInt("haveNum", 0);

        // The font tag colours only the number; with haveNum 12 the highlighted part reads "12 ".
        String str = "总待复习  <font color=\'#4772fe\'>" + haveNum + " </font >  词";
        tvReviewHave.setText(Html.fromHtml(str));


        Log.i(TAG, "initView: " + todayReviewNum);
        showReviewNumber();
        clearLastReviewData();
        ivLeft.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initListener() {

    }

    @Override
    public BasePresenter2 getPresenter() {
        // Each call builds a new presenter through the overridable factory below, so a subclass
        // can supply another presenter.
        return newPresenter();
    }

    protected ReviewFinishPresenter newPresenter() {
        return new ReviewFinishPresenter(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    // Shows one digit per box, up to five digits
    private void showReviewNumber() {

        // Branches test from the largest threshold down, so the first match sets the digit count.
        // For 347 the "> 99" branch runs, shows boxes 1 to 3 and writes "3", "4", "7". Any value
        // above 99999 also takes this branch, and only its first five digits appear.
        if (todayReviewNum > 9999) {
            rlNum1.setVisibility(View.VISIBLE);
            rlNum2.setVisibility(View.VISIBLE);
            rlNum3.setVisibility(View.VISIBLE);
            rlNum4.setVisibility(View.VISIBLE);
            rlNum5.setVisibility(View.VISIBLE);
            String num = "" + todayReviewNum;
            tvNum1.setText(num.substring(0, 1));
            tvNum2.setText(num.substring(1, 2));
            tvNum3.setText(num.substring(2, 3));
            tvNum4.setText(num.substring(3, 4));
            tvNum5.setText(num.substring(4, 5));

        } else if (todayReviewNum > 999) {
            rlNum1.setVisibility(View.VISIBLE);
            rlNum2.setVisibility(View.VISIBLE);
            rlNum3.setVisibility(View.VISIBLE);
            rlNum4.setVisibility(View.VISIBLE);
            String num = "" + todayReviewNum;
            tvNum1.setText(num.substring(0, 1));
            tvNum2.setText(num.substring(1, 2));
            tvNum3.setText(num.substring(2, 3));
            tvNum4.setText(num.substring(3, 4));

        } else if (todayReviewNum > 99) {
            rlNum1.setVisibility(View.VISIBLE);
            rlNum2.setVisibility(View.VISIBLE);
            rlNum3.setVisibility(View.VISIBLE);
            String num = "" + todayReviewNum;
            tvNum1.setText(num.substring(0, 1));
            tvNum2.setText(num.substring(1, 2));
            tvNum3.setText(num.substring(2, 3));
        } else if (todayReviewNum > 9) {
            rlNum1.setVisibility(View.VISIBLE);
            rlNum2.setVisibility(View.VISIBLE);
            String num = "" + todayReviewNum;
            tvNum1.setText(num.substring(0, 1));
            tvNum2.setText(num.substring(1, 2));
        } else if (todayReviewNum > 0) {
            rlNum1.setVisibility(View.VISIBLE);
            tvNum1.setText(todayReviewNum + "");
        }
    }

    /**
     * Each key is a prefix, then the lexicon name, then groupId. For a lexicon named "A" and group
     * 3 the first key is "LastReviewDataA3". The string entries are set to empty and the position
     * and group entries to 0.
     */
    private void clearLastReviewData() {
        SharedPreferenceUtil.put(getActivity(), "LastReviewData" + AppDataHolder.UserInfo.lexicon.getName() + groupId, "");
        SharedPreferenceUtil.put(getActivity(), "LastReviewMasterData" + AppDataHolder.UserInfo.lexicon.getName() + groupId, "");
        SharedPreferenceUtil.put(getActivity(), "LastReviewPostion" + AppDataHolder.UserInfo.lexicon.getName() + groupId, 0);
        SharedPreferenceUtil.put(getActivity(), "LastReviewGroupId" + AppDataHolder.UserInfo.lexicon.getName() + groupId, 0);
    }


    @BindView(R.id.tv_num5)
    TextView tvNum5;
    @BindView(R.id.rl_num5)
    ShadowRelativeLayout rlNum5;
}
