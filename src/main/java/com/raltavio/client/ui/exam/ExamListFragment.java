/*
 * Shows the exams of one category as a pull-to-refresh list. newInstance stores the category id in
 * the arguments, initView reads it back and sets up the refresh frame and list, and each refresh,
 * started automatically 200 ms after setup or by pulling, asks ExamPresenter for that category's
 * exams. getExamListSuccess or getExamFail ends the refresh; tapping an exam either shows a start
 * dialog or opens the group screen.
 */
package com.raltavio.client.ui.exam;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltavio.client.R;
import com.raltavio.client.module.exam.ExamListBean;
import com.raltavio.client.module.exam.ExamTypeBean;
import com.raltavio.client.ui.exam.group.ExamGroupActivity;
import com.raltavio.client.utils.ArrayListUtil;
import com.raltavio.client.utils.ShowDialogUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import unnamed.BaseFragment;
import unnamed.BasePresenter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ClickUtils;
import unnamed.ExamContract;
import unnamed.ExamListAdapter;
import unnamed.ExamPresenter;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;

/**
 * @描述 考试 每一个分页的
 */
public class ExamListFragment extends BaseFragment implements ExamContract.ExamView {
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mPtrFrame)
    PtrClassicFrameLayout mPtrFrame;


    /**
     * Category whose exams are loaded, read from the "id" argument, 0 if absent.
     */
    private int examCategoryId;
    private ExamListAdapter adapter;


    @Override
    public BasePresenter2 initPresenter() {
        return createPresenter();
    }

    public static ExamListFragment newInstance(int arg) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", arg);
        ExamListFragment fragment = new ExamListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_list;
    }

    @Override
    public void initView(View view) {
        // Must be read before initPtrFrame, because the refresh handler sends this id to the
        // presenter.
        examCategoryId = getArguments().getInt("id", 0);
        initPtrFrame();
        initRecyclerView();
    }

    @Override
    public void initData() {

    }

    private void initPtrFrame() {
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Passing mRecycleView as the content means a pull starts a refresh only when the
                // list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mRecycleView, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                ((ExamPresenter) presenter).getExamList(examCategoryId);
            }
        });
        //延迟200毫秒后自动刷新
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The views may be unbound before the 200 ms delay ends, so the frame is checked
                // for null.
                if (mPtrFrame != null)
                    mPtrFrame.autoRefresh();
            }
        }, 200);
    }

    private void initRecyclerView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExamListAdapter(new ArrayList<>());
        mRecycleView.setAdapter(adapter);
        // Shown while the list has no items, such as before the first response.
        adapter.setEmptyView(createEmptyView());
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onExamItemClick(baseQuickAdapter, view, i));
    }

    private void onExamItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Taps are ignored whenever ClickUtils.isValidClick returns false.
        if (ClickUtils.isValidClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("examId", adapter.getItem(i).getId());
            // An exam with no detail entries goes to a start dialog with its name and id;
            // otherwise the whole item is passed as "data" to ExamGroupActivity, along with
            // examId.
            if (!ArrayListUtil.isNotEmpty(adapter.getItem(i).getExamDetail())) {
                ShowDialogUtils.showStartExam(getContext(), adapter.getItem(i).getExamName(), adapter.getItem(i).getId());
            } else {
                bundle.putSerializable("data", adapter.getItem(i));
                openActivity(ExamGroupActivity.class, bundle);
            }
        }
    }

    private View createEmptyView() {
        return View.inflate(getContext(), R.layout.empty_exam_list, null);
    }

    protected ExamPresenter createPresenter() {
        return new ExamPresenter(this);
    }

    @Override
    public void getExamFail(String info) {
        // Ends the refresh animation so the frame can be pulled again.
        mPtrFrame.refreshComplete();
    }

    @Override
    public void getExamTypeSuccess(ExamTypeBean examType) {

    }

    @Override
    public void getExamListSuccess(ExamListBean examListBean) {
        // An empty result keeps the items already shown; refreshComplete runs in both cases.
        if (ArrayListUtil.isNotEmpty(examListBean.getData())) {
            adapter.setNewData(examListBean.getData());
        }
        mPtrFrame.refreshComplete();
    }
}
