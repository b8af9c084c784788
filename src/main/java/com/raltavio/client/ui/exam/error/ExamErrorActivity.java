/*
 * Lists the user's wrong answers grouped by question type, in a pull-to-refresh list. A refresh
 * calls the presenter's loadErrorList(1), and results come back through onCollectListLoaded or
 * onLoadFailed, both of which end the refresh. Setup schedules one automatic refresh 200 ms after
 * the handler is installed. Tapping a type that has wrong answers opens ExamPracticeActivity in
 * error mode for that type. Tapping any other type shows a toast.
 */
package com.raltavio.client.ui.exam.error;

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
import unnamed.ExamErrorAdapter;
import unnamed.ExamErrorContract;
import unnamed.ExamErrorPresenter;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

public class ExamErrorActivity extends BaseActivity implements ExamErrorContract.View {

	@BindView(R.id.iv_left) ImageView ivLeft;
	@BindView(R.id.tv_headback) TextView tvHeadback;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.iv_right) ImageView ivRight;
	@BindView(R.id.tv_right) TextView tvRight;
	@BindView(R.id.head_all) LinearLayout headAll;
	@BindView(R.id.mRecycleView) RecyclerView mRecycleView;
	@BindView(R.id.mPtrFrame) PtrClassicFrameLayout mPtrFrame;

	private ExamErrorAdapter adapter;

	@Override
	public BasePresenter2 getPresenter() {
		// Each call creates a new ExamErrorPresenter through createPresenter.
		return createPresenter();
	}

	protected ExamErrorPresenter createPresenter() {
		return new ExamErrorPresenter(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields through ExamErrorActivity_ViewBinding.
		ButterKnife.bind(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_exam_error;
	}

	@Override
	public void initView() {
		ivLeft.setOnClickListener(v -> onBackClick(v));
		tvTitle.setText("我的错题");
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
				// A refresh is allowed only while mRecycleView is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecycleView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				((ExamErrorPresenter) presenter).loadErrorList(1);
			}
		});
		// Fires the first load after 200 ms. The null guard skips the refresh if the views were
		// unbound before the delay ran out.
		mPtrFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mPtrFrame != null) {
					mPtrFrame.autoRefresh();
				}
			}
		}, 200);
	}

	private void initRecycler() {
		mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new ExamErrorAdapter(new ArrayList<>());
		mRecycleView.setAdapter(adapter);
		// The lambda parameter hides the adapter field, so onItemClick uses this.adapter.
		adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
	}

	private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// For example, num 2 opens error-mode practice with argument 1 and the row's question
		// type. num 0 shows a toast instead.
		if (this.adapter.getItem(position).getNum() > 0) {
			ExamPracticeActivity.startErrorMode(getContext(), 1, this.adapter.getItem(position).getQuestionType());
		} else {
			showToast("该题型暂无错题");
		}
	}

	private void onBackClick(View v) {
		finish();
	}

	@Override
	public void onCollectListLoaded(CollectListBean collectListBean) {
		// Unlike the collect screen, the refresh ends before the list is replaced. Both paths end
		// the spinner and show the data returned by getData.
		mPtrFrame.refreshComplete();
		adapter.setNewData(collectListBean.getData());
	}

	@Override
	public void onLoadFailed(String e) {
		// Shows the message, then ends the refresh so another pull can start.
		showToast(e);
		mPtrFrame.refreshComplete();
	}
}
