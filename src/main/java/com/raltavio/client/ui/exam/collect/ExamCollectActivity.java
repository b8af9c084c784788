/*
 * Lists the user's saved questions grouped by question type, in a pull-to-refresh list. A refresh
 * calls the presenter's loadCollectList(0), and the presenter answers through onCollectListLoaded
 * or onLoadFailed. Both callbacks end the refresh, so the pull header collapses on success and on
 * failure. initView wires the back button, sets up the refresh handler and schedules one automatic
 * refresh 300 ms later, so the list loads without a manual pull. Tapping a type opens
 * ExamPracticeActivity in collect mode for that type, but only when the type has saved questions.
 */
package com.raltavio.client.ui.exam.collect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.exam.CollectListBean;
import com.raltavio.client.ui.exam.practice.ExamPracticeActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BasePresenter2;
import unnamed.ExamCollectAdapter;
import unnamed.ExamCollectContract;
import unnamed.ExamCollectPresenter;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

public class ExamCollectActivity extends BaseActivity implements ExamCollectContract.View {

	@BindView(R.id.iv_left) ImageView ivLeft;
	@BindView(R.id.tv_headback) TextView tvHeadback;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.iv_right) ImageView ivRight;
	@BindView(R.id.tv_right) TextView tvRight;
	@BindView(R.id.head_all) LinearLayout headAll;
	@BindView(R.id.mRecycleView) RecyclerView mRecycleView;
	@BindView(R.id.mPtrFrame) PtrClassicFrameLayout mPtrFrame;

	private ExamCollectAdapter adapter;

	@Override
	public BasePresenter2 getPresenter() {
		// Every call builds a fresh ExamCollectPresenter through createPresenter. No instance is
		// cached here.
		return createPresenter();
	}

	protected ExamCollectPresenter createPresenter() {
		return new ExamCollectPresenter(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ButterKnife fills the @BindView fields through ExamCollectActivity_ViewBinding. Those
		// fields stay null until this call runs.
		ButterKnife.bind(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_exam_collect;
	}

	@Override
	public void initView() {
		ivLeft.setOnClickListener(v -> onBackClick(v));
		tvTitle.setText("我的收藏");
		initPtrFrame();
		initRecycler();
	}

	@Override
	public void initData() {

	}

	private void initPtrFrame() {
		mPtrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Checks whether mRecycleView, not the content argument, can scroll further up. A
				// pull starts a refresh only when the list is already at its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecycleView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				((ExamCollectPresenter) presenter).loadCollectList(0);
			}
		});
		// The first load is triggered 300 ms after setup, not at once. The null check skips it if
		// the views were unbound before the delay ran out.
		mPtrFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mPtrFrame != null) {
					mPtrFrame.autoRefresh();
				}
			}
		}, 300);
	}

	private void initRecycler() {
		mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Starts with an empty list. Each successful load replaces the whole list through
		// setNewData.
		adapter = new ExamCollectAdapter(new ArrayList<>());
		mRecycleView.setAdapter(adapter);
		// The lambda's adapter parameter hides the field. onItemClick reads this.adapter for the
		// clicked row.
		adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
	}

	private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// A type with num 3 opens collect-mode practice for its question type. A type with num 0
		// only shows a toast. The 0 passed to startCollectMode matches the argument used for
		// loadCollectList.
		if (this.adapter.getItem(position).getNum() > 0) {
			ExamPracticeActivity.startCollectMode(getContext(), 0, this.adapter.getItem(position).getQuestionType());
		} else {
			showToast("该题型暂无收藏");
		}
	}

	private void onBackClick(View v) {
		finish();
	}

	@Override
	public void onCollectListLoaded(CollectListBean collectListBean) {
		// The new list replaces the old one entirely and is not appended.
		adapter.setNewData(collectListBean.getData());
		mPtrFrame.refreshComplete();
	}

	@Override
	public void onLoadFailed(String e) {
		// The error text is shown as received. The refresh still ends, so the user can pull again.
		showToast(e);
		mPtrFrame.refreshComplete();
	}
}
