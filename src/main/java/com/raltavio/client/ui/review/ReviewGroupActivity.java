/*
 * Lists the review groups of the current lexicon in a three-column grid and opens a group's word
 * list on tap. initView builds the adapter and asks the presenter for groups by getLexiconId().
 * The presenter answers through showReviewGroups, which replaces the adapter data and hides the
 * grid when there is nothing to show. The other contract callbacks are empty here, and the back
 * icon finishes the activity.
 */
package com.raltavio.client.ui.review;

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
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.review.ReviewGroupBean;
import com.raltavio.client.module.unit.GroupListBean;
import com.raltavio.client.module.word.DetailWordListBean;

import java.util.ArrayList;

import unnamed.BasePresenter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.ReviewGroupAdapter;
import unnamed.ReviewGroupContract;
import unnamed.ReviewGroupPresenter;

public class ReviewGroupActivity extends BaseActivity implements ReviewGroupContract.View {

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

    @BindView(R.id.rv_review_group)
    RecyclerView rvReviewGroup;

    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;

    /**
     * Created in initView; showReviewGroups calls it, so data must not arrive before initView has
     * run.
     */
    private ReviewGroupAdapter reviewGroupAdapter;

    @Override
    public BasePresenter2 getPresenter() {
        // Each call builds a new presenter bound to this view.
        return createPresenter();
    }
    protected ReviewGroupPresenter createPresenter() {
        return new ReviewGroupPresenter(this);
    }

    @Override
    public void updateWordList(DetailWordListBean wordListBean) {

    }

    @Override
    public void showGroupList(GroupListBean groupListBean) {

    }

    @Override
    public void onLexiconUpdated(LexiconUpdateBean lexiconUpdateBean) {

    }

    @Override
    public void showReviewGroups(ReviewGroupBean reviewGroupBean) {
        // setNewData runs before the empty check, so an empty or null list also clears rows left
        // from an earlier load.
        reviewGroupAdapter.setNewData(reviewGroupBean.getData());
        // A null list and an empty list both count as no data: the grid is hidden and tvNodata
        // gets the placeholder text.
        if (reviewGroupBean.getData() != null && reviewGroupBean.getData().size() > 0) {
            rvReviewGroup.setVisibility(View.VISIBLE);
        } else {
            rvReviewGroup.setVisibility(View.GONE);
            tvNodata.setText("该词库暂无数据~\n" +
                    "正在补充中....");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_group;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        tvTitle.setText("按组复习");
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvReviewGroup.setLayoutManager(gridLayoutManager);
        reviewGroupAdapter = new ReviewGroupAdapter(new ArrayList<>());
        rvReviewGroup.setAdapter(reviewGroupAdapter);
        reviewGroupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_group:
                        Bundle bundle = new Bundle();
                        // Extras read by ReviewWordListActivity: "group" carries the item's unit
                        // id, and "canPractice" is true for any status other than 0.
                        bundle.putInt("group", reviewGroupAdapter.getItem(position).getUnitId());
                        bundle.putBoolean("canPractice", reviewGroupAdapter.getItem(position).getStatus() != 0);
                        openActivity(ReviewWordListActivity.class, bundle);
                        break;
                }
            }
        });
        ((ReviewGroupPresenter) presenter).loadReviewGroups(getLexiconId());
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate and fills the BindView fields and the OnClick
        // handler below.
        ButterKnife.bind(this);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public void showWarning(String msg) {

    }

    @OnClick({
            R.id.iv_left
    })
    public void onViewClicked() {
        finish();
    }

}
