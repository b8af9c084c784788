/*
 * Shows the user's error words as a paged list of 50 per page, where each row can be collected,
 * played or opened in the detail screen. Pages are requested through the presenter with the index
 * and size held by LoadMoreHelp. The presenter answers through onWordsLoaded, which first
 * broadcasts a RefreshWordListEvent if a reload is pending and then gives the row count to the
 * helper together with a replace callback and an append callback. A collect tap stores the row in
 * selectedPosition and sends a toggle request, and onCollectResult later flips that row's flag and
 * adjusts the user's collect count.
 */
package com.raltavio.client.ui.error;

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
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.error.ErrorWordListBean;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.ui.error.errorword.ErrorSettingActivity;
import com.raltavio.client.ui.my.wordsetting.WordSettingActivity;
import com.raltavio.client.ui.study.worddetail.WordDetailActivity;
import com.raltavio.client.utils.AnimUtils;
import com.raltavio.client.utils.LoadMoreHelp;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.BasePresenter2;
import unnamed.CollectChangedEvent;
import unnamed.LoadMoreEvent;
import unnamed.RefreshWordListEvent;
import unnamed.ErrorWordListContract;
import unnamed.ErrorWordListPresenter;
import unnamed.ErrorWordAdapter;
import unnamed.VoidResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view side of the error word list contract: presenter results arrive in
 * onWordsLoaded, onCollectResult and showError.
 */
public class ErrorWordListActivity extends BaseActivity implements ErrorWordListContract.ErrorWordListView {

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
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.rv_review_list)
    RecyclerView rvReviewList;
    @BindView(R.id.tv_start_review)
    TextView tvStartReview;
    /**
     * Backs the RecyclerView: showWords replaces its data and appendWords adds to it.
     */
    private ErrorWordAdapter adapter;
    /**
     * Holds the page index and page size that every request reads.
     */
    private LoadMoreHelp loadMoreHelper;
    /**
     * Set by loadMoreHandle and cleared by postRefreshEvent, so only the first response after a
     * LoadMoreEvent posts a RefreshWordListEvent.
     */
    private boolean reloadPending = false;
    /**
     * Row of the most recent collect tap; onCollectResult reads it when the server replies.
     */
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_word_list;
    }

    @Override
    public BasePresenter2 getPresenter() {
        // Builds a new presenter through the overridable createPresenter.
        return createPresenter();
    }

    protected ErrorWordListPresenter createPresenter() {
        return new ErrorWordListPresenter(this);
    }

    @Override
    public void initView() {
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("错词列表");
        tvStartReview.setText("错词巩固");
        initList();
    }

    @Override
    public void initListener() {
    }

    private void initList() {
        loadMoreHelper = new LoadMoreHelp();
        // Fifty rows per request; requestErrorWords reads this value back from the helper.
        loadMoreHelper.setPageSize(50);
        rvReviewList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; rows arrive only through showWords and appendWords.
        adapter = new ErrorWordAdapter(new ArrayList(), getContext());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.iv_word_collect:
                        // Saved before the bounds check so onCollectResult can find the row once
                        // the toggle request answers.
                        selectedPosition = i;
                        // Null data or an index at or past the end of the data ends the tap
                        // without sending a request.
                        if (adapter.getData() == null || adapter.getData().size() <= i) {
                            break;
                        }
                        MobclickAgent.onEvent(getContext(), "ShouCangCiShu");
                        ((ErrorWordListPresenter) presenter).toggleCollect(adapter.getItem(i).getId(), getUserKey());
                        break;
                    case R.id.iv_word_play:
                        if (adapter.getData() == null || adapter.getData().size() <= i) {
                            break;
                        }
                        AnimUtils.getInstance().startPlayAnim((ImageView) view, R.drawable.anim_word_play_liebiao, adapter.getItem(i).getAudio(), R.drawable.libiao_voice1_191126);

                        break;
                    case R.id.rl_word_item:
                        // Collects the ids of every loaded row in list order, so the detail screen
                        // gets the whole list plus the tapped index: with rows [7, 9, 12] and a
                        // tap on the second row, it receives ids [7, 9, 12] and index 1.
                        List<Integer> idList = new ArrayList<>();
                        for (int j = 0; j < adapter.getData().size(); j++) {
                            idList.add(adapter.getItem(j).getId());
                        }
                        Bundle bundle = new Bundle();
                        // The cast holds because idList was created as an ArrayList.
                        bundle.putIntegerArrayList("ids", (ArrayList<Integer>) idList);
                        bundle.putInt("index", i);
                        openActivity(WordDetailActivity.class, bundle);
                        break;
                }
            }
        });
        rvReviewList.setAdapter(adapter);
        // Each scroll-triggered load calls loadMore, which requests the page the helper currently
        // points at.
        loadMoreHelper.init(rvReviewList, adapter, () -> loadMore());

        // Requests the first page once the adapter and helper are wired.
        requestErrorWords();
    }

    private VoidResult loadMore() {
        requestErrorWords();
        return null;
    }

    /**
     * The page index and size come from the helper, so this one method serves the first page,
     * later pages and reloads.
     */
    private void requestErrorWords() {
        ((ErrorWordListPresenter) presenter).getErrorWords(4, getUserKey(), loadMoreHelper.getPageIndex(), loadMoreHelper.getPageSize());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through ButterKnife's generated
        // ErrorWordListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_start_review})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                launchActivity(WordSettingActivity.class);
                break;
            case R.id.tv_start_review:
                MobclickAgent.onEvent(getContext(), "CuoCiGongGuAnNiu");
                openActivity(ErrorSettingActivity.class);
                break;
        }
    }


    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onWordsLoaded(ErrorWordListBean bean) {
        // Broadcasts before the list is touched, so listeners get the reloaded ids from the raw
        // response.
        postRefreshEvent(bean);
        // Null data counts as 0 rows; that count goes to the helper with showWords as the replace
        // callback and appendWords as the append callback.
        loadMoreHelper.onRequestComplete(bean.getData() == null ? 0 : bean.getData().size(),
                () -> showWords(bean),
                () -> appendWords(bean));
    }

    private VoidResult showWords(ErrorWordListBean bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            adapter.setNewData(bean.getData());
            // Shows the user's total error count, not the size of this page: a 50-row page for a
            // user with 120 error words shows 120.
            tvWordNum.setText("共" + getUserInfo().getErrorCount() + "词");
            tvWordNum.setVisibility(View.VISIBLE);
            tvStartReview.setVisibility(View.VISIBLE);
        } else {
            // An empty or null result shows the empty-state layout and hides both the counter and
            // the start button.
            showEmptyView();
            tvWordNum.setVisibility(View.GONE);
            tvStartReview.setVisibility(View.GONE);
        }
        return null;
    }

    private VoidResult appendWords(ErrorWordListBean bean) {
        adapter.addData(bean.getData());
        return null;
    }

    // After a reload request, broadcast the ids of the freshly loaded list.
    private void postRefreshEvent(ErrorWordListBean bean) {
        // Acts only after loadMoreHandle has set the flag; a null or empty result posts an event
        // with a null list instead of an empty one.
        if (reloadPending) {
            if (bean.getData() == null || bean.getData().size() <= 0) {
                EventBus.getDefault().post(new RefreshWordListEvent(null));
            } else {
                // Ids keep the response order: rows with ids 4, 8 and 15 give [4, 8, 15].
                List<Integer> idList = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    idList.add(bean.getData().get(i).getId());
                }
                EventBus.getDefault().post(new RefreshWordListEvent(idList));
            }
            // Cleared so that later page loads post nothing until the next LoadMoreEvent.
            reloadPending = false;
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void onCollectResult(LexiconUpdateBean bean) {
        // Any message other than "success" leaves the row, the counter and the listeners
        // untouched.
        if ("success".equals(bean.getMsg())) {
            // Flips the collected flag of the last tapped row: 1 becomes 0 and any other value
            // becomes 1.
            adapter.getItem(selectedPosition).setIsCollection(adapter.getItem(selectedPosition).getIsCollection() == 1 ? 0 : 1);
            adapter.notifyItemChanged(selectedPosition);

            showToast(adapter.getItem(selectedPosition).getIsCollection() == 1 ? "收藏成功" : "取消收藏成功");
            if (adapter.getItem(selectedPosition).getIsCollection() == 1) {
                getUserInfo().setCollectCount(getUserInfo().getCollectCount() + 1);
            } else {
                // Decrements but never goes below zero: a count of 3 becomes 2, and a count of 0
                // stays 0.
                getUserInfo().setCollectCount(getUserInfo().getCollectCount() > 0 ? getUserInfo().getCollectCount() - 1 : getUserInfo().getCollectCount());
            }
            // Tells other screens that the collection changed, after the local counter has been
            // updated.
            EventBus.getDefault().post(new CollectChangedEvent());
        }
    }

    private void showEmptyView() {
        // Sets the empty layout first so that getEmptyView returns it for the text lookup.
        adapter.setEmptyView(R.layout.recycle_errorempty);
        TextView emptyView = (TextView) adapter.getEmptyView().findViewById(R.id.tv_nodata);
        emptyView.setText("哇！很棒呢，目前还没有错词哟~\n需要先练习才能生成错词本哦~");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadMoreHandle(LoadMoreEvent event) {
        if (MyApplication.isLogin()) {
            // Marks the next response as a reload so that postRefreshEvent broadcasts its ids.
            reloadPending = true;
            requestErrorWords();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared animation helper that the play buttons use.
        AnimUtils.getInstance().clear();
    }
}
