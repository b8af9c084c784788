/*
 * Shows the worked exam papers of one category in a paged list with pull-to-refresh. The category
 * id comes from the fragment arguments. A pull refresh and reaching the list end both call
 * requestData, which reads the page index and size from loadMoreHelper. On success, the item count
 * goes to that helper, which picks replace or append. A tap opens ExamResultActivity with the
 * paper id, and a failure only stops the refresh indicator.
 */
package com.raltavio.client.ui.exam.paper;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltavio.client.R;
import com.raltavio.client.module.exam.ExamTypeBean;
import com.raltavio.client.module.exam.ExamWorkedList;
import com.raltavio.client.ui.exam.result.ExamResultActivity;
import com.raltavio.client.utils.LoadMoreHelp;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import unnamed.BaseFragment;
import unnamed.BasePresenter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.DataRefresher;
import unnamed.ExamWorkedAdapter;
import unnamed.ExamWorkedContract;
import unnamed.ExamWorkedPresenter;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;
import unnamed.VoidResult;

public class ExamWorkedFragment
        extends BaseFragment
        implements ExamWorkedContract.ExamView {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mPtrFrame)
    PtrClassicFrameLayout mPtrFrame;

    private ExamWorkedAdapter adapter;
    private LoadMoreHelp loadMoreHelper;
    /**
     * Set in initView from the "id" argument and sent with every list request.
     */
    private int categoryId;

    /**
     * The category is stored under "id", and initView(View) reads it back with 0 as the default.
     */
    public static ExamWorkedFragment newInstance(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("id", categoryId);
        ExamWorkedFragment fragment = new ExamWorkedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected ExamWorkedPresenter createPresenter() {
        return new ExamWorkedPresenter(this);
    }

    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    /**
     * The first load instead comes from the delayed autoRefresh set up in initPtrFrame.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initView(View contentView) {
        categoryId = getArguments().getInt("id", 0);
        // The refresh handler uses loadMoreHelper, which initRecyclerView creates. This works
        // because the handler first runs from the delayed autoRefresh, after both calls have
        // finished.
        initPtrFrame();
        initRecyclerView();
    }

    private void initPtrFrame() {
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is judged on mRecycleView, not on the passed content view, so a
                // refresh can start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecycleView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request runs through the helper's onRefresh, and requestData reads its page
                // index from that same helper.
                loadMoreHelper.onRefresh(() -> {
                    requestData();
                    return null;
                });
            }
        });

        // Start the first refresh shortly after the view is set up
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The binding's unbind sets mPtrFrame to null, so a view torn down within the 200
                // ms delay is skipped here.
                if (mPtrFrame != null) {
                    mPtrFrame.autoRefresh();
                }
            }
        }, 200);
    }


    private void initRecyclerView() {
        loadMoreHelper = new LoadMoreHelp();
        // Twenty items per page, sent to the presenter as the page size.
        loadMoreHelper.setPageSize(20);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts empty, so the empty view from createEmptyView shows until data arrives.
        adapter = new ExamWorkedAdapter(new ArrayList());
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));

        adapter.setEmptyView(createEmptyView());
        // Reaching the end of the list calls loadMore, which sends the same request as a refresh.
        loadMoreHelper.init(mRecycleView, adapter, () -> loadMore());
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        DataRefresher.getInstance(getContext()).refresh();
        Bundle bundle = new Bundle();
        // The tapped row's id is passed to the result screen under "paperId".
        bundle.putInt("paperId", adapter.getItem(position).getId());
        openActivity(ExamResultActivity.class, bundle);
    }

    private VoidResult loadMore() {
        requestData();
        return null;
    }

    private View createEmptyView() {
        View emptyView = View.inflate(getContext(), R.layout.empty_exam_list, null);
        return emptyView;
    }

    /**
     * Sends the helper's current page index and size with the category, and the reply comes to
     * getWorkedListSuccess or getExamFail.
     */
    private void requestData() {
        ((ExamWorkedPresenter) presenter).getWorkedList(loadMoreHelper.getPageIndex(), loadMoreHelper.getPageSize(), categoryId);
    }

    @Override
    public void getExamTypeSuccess(ExamTypeBean examTypeList) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_list;
    }

    @Override
    public void getWorkedListSuccess(ExamWorkedList list) {
        // The indicator stops before the data is handled, whether the request came from a refresh
        // or from loading more.
        mPtrFrame.refreshComplete();
        // loadMoreHelper gets the received item count and picks the replace (first) or append
        // (second) callback. A null list.getData() counts as an empty page.
        loadMoreHelper.onRequestComplete(list.getData() == null ? 0 : list.getData().size(), () -> {
            replaceData(list);
            return null;
        }, () -> {
            appendData(list);
            return null;
        });
    }

    private VoidResult replaceData(ExamWorkedList list) {
        // setNewData swaps the whole adapter list, so a refresh drops earlier pages.
        adapter.setNewData(list.getData());
        return null;
    }

    private VoidResult appendData(ExamWorkedList res) {
        // addData keeps the rows already loaded and adds the new page after them.
        adapter.addData(res.getData());
        return null;
    }

    @Override
    public void getExamFail(String message) {
        // On failure, the list and the helper's paging state stay unchanged, and the message is
        // not shown.
        mPtrFrame.refreshComplete();
    }
}
