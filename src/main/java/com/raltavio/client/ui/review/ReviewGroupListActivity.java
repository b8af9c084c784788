/*
 * Lists the word groups of one lesson for review, with pull-to-refresh. initView reads the lesson
 * id and sets up the list and the refresh frame. initListener then starts an automatic refresh,
 * whose onRefreshBegin asks the presenter for the groups. The presenter replies through
 * showGroupList or showError; both end the refresh animation, as does the early return in
 * refreshData. Tapping a locked group shows a popup, any other group opens ReviewWordListActivity,
 * and the right header text opens word settings.
 */
package com.raltavio.client.ui.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.unit.GroupListBean;
import com.raltavio.client.module.unit.UnitListBean;
import com.raltavio.client.ui.my.wordsetting.WordSettingActivity;
import com.raltavio.client.ui.study.studylist.adapter.WordGroupAdapter;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.raltavio.client.widgets.MyCustomHeader;
import com.raltavio.client.widgets.StickyNestedScrollLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import in.srain.cube.views.ptr.PtrHandler;
import unnamed.PtrHelper;
import unnamed.ReviewGroupListContract;
import unnamed.ReviewGroupListPresenter;

public class ReviewGroupListActivity extends BaseActivity implements ReviewGroupListContract.View {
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

    @BindView(R.id.rv_word_group)
    RecyclerView rvWordGroup;
    @BindView(R.id.mPtrFrame)
    PtrClassicFrameLayout mPtrFrame;

    @BindView(R.id.tv_fuxi_tip)
    TextView tvFuxiTip;
    /**
     * Read only in checkCanDoRefresh; while it is null, the list alone decides whether a pull may
     * refresh.
     */
    private StickyNestedScrollLayout scrollLayout;
    private WordGroupAdapter groupAdapter;

    /**
     * Taken from the "lessonId" intent extra, 0 when absent, and passed to every group list load.
     */
    private int lessonId;

    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    protected ReviewGroupListPresenter createPresenter() {
        return new ReviewGroupListPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_review_group_list;
    }

    @Override
    public void initListener() {
        // Triggers onRefreshBegin and so the first load; this relies on initRefreshView having set
        // the handler first.
        mPtrFrame.autoRefresh();
    }

    @Override
    public void initView() {
        tvTitle.setText("按组复习");
        tvRight.setVisibility(View.VISIBLE);
        lessonId = getIntent().getIntExtra("lessonId", 0);
        initRecyclerView();
        initRefreshView();
    }

    private void initRecyclerView() {
        rvWordGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        groupAdapter = new WordGroupAdapter(this, new ArrayList<>());
        rvWordGroup.setAdapter(groupAdapter);
        // Puts the shared group adapter into its review mode for this screen.
        groupAdapter.setReviewMode(true);
        groupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 0 marks a locked group: the popup is anchored on the back icon and
                // nothing opens.
                if (groupAdapter.getItem(position).getStatus() == 0) {
                    ShowPopWinowUtil.showLock(getContext(), ivLeft, "请先依次学习完该组再复习哦");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("group", groupAdapter.getItem(position).getId());
                    bundle.putInt("groupNum", groupAdapter.getItem(position).getGroupNum());
                    // On this path the status is never 0, so canPractice is always true here.
                    bundle.putBoolean("canPractice", groupAdapter.getItem(position).getStatus() != 0);
                    openActivity(ReviewWordListActivity.class, bundle);
                }
            }
        });
    }

    private void initRefreshView() {
        MyCustomHeader header = new MyCustomHeader(getContext());
        mPtrFrame.setHeaderView(header);
        // The header is both shown and registered as a UI handler so it receives the pull and
        // refresh state changes.
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when PtrHelper allows it for rvWordGroup and, if
                // scrollLayout is set, that layout is also at its top.
                boolean rl = PtrHelper.checkContentCanBePulledDown(frame, rvWordGroup, header);
                if (scrollLayout != null)
                    return scrollLayout.isScrolledToTop() && rl;
                return rl;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
    }

    private void refreshData() {
        // Without a lexicon no request is made; refreshComplete is still called, or the header
        // would stay in its refreshing state.
        if (AppDataHolder.UserInfo.lexicon == null) {
            showToast("未获得词库信息");
            mPtrFrame.refreshComplete();
            return;
        }
        ((ReviewGroupListPresenter) presenter).loadGroupList(lessonId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                openActivity(WordSettingActivity.class);
                break;
        }
    }


    @Override
    public void showMessage(String msg) {

    }


    @Override
    public void showGroupList(GroupListBean groupListBean) {
        if (groupListBean.getData() != null && groupListBean.getData().size() > 0) {
            // Scans from the end and selects the last group whose status is not 0; for example,
            // statuses 1,1,0,0 select index 1. If every status is 0, the selection is left as it
            // was.
            for (int i = groupListBean.getData().size() - 1; i >= 0; i--) {
                if (groupListBean.getData().get(i).getStatus() != 0) {
                    groupAdapter.setSelectedPosition(i);
                    break;
                }
            }
        }
        // The new data is set after the selected position has been chosen.
        groupAdapter.setNewData(groupListBean.getData());
        mPtrFrame.refreshComplete();
    }

    @Override
    public void showUnitList(UnitListBean bean) {

    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
        // Ends the refresh on failure too, so the header does not stay spinning.
        mPtrFrame.refreshComplete();
    }
}
