/*
 * Shows a three-column review grid in one of two modes chosen by getGroupMode(). With a mode above
 * 1 the grid lists review groups, and a tap opens ReviewGroupListActivity. Otherwise it lists word
 * groups, and a tap opens ReviewWordListActivity unless the group is locked. initView builds
 * exactly one of the two adapters and then asks the presenter for review groups, which answers
 * through the ReviewContract.View callbacks. onReviewGroupLoaded fills the review-group adapter
 * when it exists and, when exactly one group comes back, requests that group's word groups, which
 * onGroupListLoaded puts into the group-list adapter when it exists.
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
import com.raltavio.client.utils.ShowPopWinowUtil;

import java.util.ArrayList;

import unnamed.BasePresenter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.GroupListAdapter;
import unnamed.ReviewContract;
import unnamed.ReviewGroupAdapter;
import unnamed.ReviewPresenter;

public class ReviewGroupUnitActivity extends BaseActivity implements ReviewContract.View {


    /**
     * Filled by ButterKnife.bind in onCreate through the matching _ViewBinding class, and set back
     * to null by its unbind.
     */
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
     * Only one of these two adapters is created, so the other stays null, and the load callbacks
     * test for null before using it.
     */
    private ReviewGroupAdapter reviewGroupAdapter;
    private GroupListAdapter groupListAdapter;

    /**
     * Returns a new ReviewPresenter on each call, bound to this activity as its view.
     */
    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    protected ReviewPresenter createPresenter() {
        return new ReviewPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_group;
    }

    @Override
    public void initView() {
        tvTitle.setText("复习");

        // Both adapters share this three-items-per-row grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvReviewGroup.setLayoutManager(layoutManager);
        if (getGroupMode() > 1) {
            reviewGroupAdapter = new ReviewGroupAdapter(new ArrayList<>());
            rvReviewGroup.setAdapter(reviewGroupAdapter);
            reviewGroupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // Only taps on the rl_group child view are handled, and the tapped review
                        // group's id travels as lessonId.
                        case R.id.rl_group:
                            Bundle bundle = new Bundle();
                            bundle.putInt("lessonId", reviewGroupAdapter.getItem(position).getId());
                            startActivity(ReviewGroupListActivity.class, bundle);
                            break;
                    }
                }
            });
        } else {
            groupListAdapter = new GroupListAdapter(new ArrayList<>());
            rvReviewGroup.setAdapter(groupListAdapter);
            groupListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Status 0 marks a locked group, so a popup anchored to the back icon is shown
                    // instead of navigating.
                    if (groupListAdapter.getItem(position).getStatus() == 0) {
                        ShowPopWinowUtil.showLock(getContext(), ivLeft, "请先依次学习完该组再复习哦");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("group", groupListAdapter.getItem(position).getId());
                        bundle.putInt("groupNum", groupListAdapter.getItem(position).getGroupNum());
                        // This is always true here, because status 0 was handled by the branch
                        // above.
                        bundle.putBoolean("canPractice", groupListAdapter.getItem(position).getStatus() != 0);
                        startActivity(ReviewWordListActivity.class, bundle);
                    }
                }
            });
        }
        ((ReviewPresenter) presenter).getReviewGroups(getRequestParam());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_left})
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onReviewGroupLoaded(ReviewGroupBean reviewGroupBean) {
        // This is null in group-list mode, where only the visibility and single-item logic below
        // apply.
        if (reviewGroupAdapter != null) {
            reviewGroupAdapter.setNewData(reviewGroupBean.getData());
        }
        // Null or empty data hides the grid and puts the empty-state message into tvNodata.
        if (reviewGroupBean.getData() != null && reviewGroupBean.getData().size() > 0) {
            rvReviewGroup.setVisibility(View.VISIBLE);
            if (reviewGroupBean.getData().size() == 1) {
                //只有一项时直接获取该项的分组
                ((ReviewPresenter) presenter).getGroupList(reviewGroupBean.getData().get(0).getId());
            }
        } else {
            rvReviewGroup.setVisibility(View.GONE);
            tvNodata.setText("该词库暂无数据~\n正在补充中....");
        }
    }

    /**
     * Review-group load failures appear as a toast, as do group-list failures in onGroupError,
     * while word and update errors are ignored on this screen.
     */
    @Override
    public void onLoadError(String msg) {
        showToast(msg);
    }

    @Override
    public void onWordError(String msg) {

    }

    /**
     * Does nothing in review-group mode, where groupListAdapter is null.
     */
    @Override
    public void onGroupListLoaded(GroupListBean groupListBean) {
        if (groupListAdapter != null) {
            groupListAdapter.setNewData(groupListBean.getData());
        }
    }

    @Override
    public void onUpdateError(String msg) {

    }

    @Override
    public void onGroupError(String msg) {
        showToast(msg);
    }

    /**
     * Collect updates and word lists are not used by this screen.
     */
    @Override
    public void onCollectUpdated(LexiconUpdateBean bean) {

    }

    @Override
    public void onWordListLoaded(DetailWordListBean detailWordListBean) {

    }
}
