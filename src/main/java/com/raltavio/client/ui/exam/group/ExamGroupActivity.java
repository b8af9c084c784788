/*
 * Shows one exam passed in the "data" intent extra: its cover, name, user count and a four-column
 * grid of its question sets. detailId records which set the start button will open. It begins as
 * the first set's id, and tapping a set updates it. updateStartButton picks the button's text and
 * background from whether RadioPlayer holds saved progress for detailId. Both the start button and
 * a grid tap open ExamPracticeActivity by that id. initData asks the presenter to load the group
 * by examId, but onExamGroupLoaded does nothing with the result.
 */
package com.raltavio.client.ui.exam.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.exam.ExamListBean;
import com.raltavio.client.ui.exam.practice.ExamPracticeActivity;
import com.raltavio.client.utils.ArrayListUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.DensityUtil;
import unnamed.BasePresenter2;
import unnamed.RadioPlayer;
import unnamed.ImageLoader;
import unnamed.ExamGroupAdapter;
import unnamed.ExamGroupContract;
import unnamed.ExamGroupPresenter;

/**
 * 学习套题页
 */
public class ExamGroupActivity extends BaseActivity implements ExamGroupContract.View {

	@BindView(R.id.iv_left) ImageView ivLeft;
	@BindView(R.id.tv_headback) TextView tvHeadback;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.iv_right) ImageView ivRight;
	@BindView(R.id.tv_right) TextView tvRight;
	@BindView(R.id.head_all) LinearLayout headAll;

	@BindView(R.id.mCover) RoundedImageView mCover;
	@BindView(R.id.mTitle) TextView mTitle;
	@BindView(R.id.mPeople) TextView mPeople;
	@BindView(R.id.mStart) TextView mStart;
	@BindView(R.id.mGroup) RecyclerView mGroup;

	private ExamGroupAdapter adapter;

	/**
	 * Used only as the argument to loadExamGroup.
	 */
	private int examId;
	private ExamListBean.DataBean examData;
	/**
	 * Shared by initGroupList, onItemClick, onStartClick and updateStartButton. It stays 0 when
	 * the exam has no sets.
	 */
	private int detailId;

	@Override
	public BasePresenter2 getPresenter() {
		return createPresenter();
	}

	protected ExamGroupPresenter createPresenter() {
		return new ExamGroupPresenter(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_exam_group;
	}

	@Override
	public void initView() {
		// "examId" defaults to 0 when absent. "data" must be present, because examData is dereferenced
		// below without a null check.
		examId = getIntent().getIntExtra("examId", 0);
		examData = (ExamListBean.DataBean) getIntent().getSerializableExtra("data");
		// initGroupList reads examData, so it must run after examData is assigned above.
		initClickListeners();
		initGroupList();

		//绑定数据
		ImageLoader.with(getContext()).loadRoundImage(mCover, examData.getImageUrl(), DensityUtil.dp2px(getContext(), 5.0F));
		mTitle.setText(examData.getExamName());
		// A count of 12 becomes "12人做过".
		mPeople.setText(String.format("%d人做过", examData.getExamUserNum()));
	}

	@Override
	public void initData() {
		((ExamGroupPresenter) presenter).loadExamGroup(examId);
	}

	@Override
	public void onExamGroupLoaded() {}

	private void initClickListeners() {
		ivLeft.setOnClickListener(v -> onBackClick(v));
		mStart.setOnClickListener(v -> onStartClick(v));//开始考试
	}

	private void onBackClick(View v) {
		finish();
	}

	private void onStartClick(View v) {
		// When there are no sets the button is hidden, so a click here uses a set id chosen in
		// initGroupList or onItemClick.
		ExamPracticeActivity.startById(getContext(), detailId);
	}

	//设置套题列表
	private void initGroupList() {
		mGroup.setLayoutManager(new GridLayoutManager(getContext(), 4));//4列
		adapter = new ExamGroupAdapter(new ArrayList<>());
		mGroup.setAdapter(adapter);
		adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
		// The grid shows the sets carried in the intent. The first set becomes the default start
		// target when the list is not empty.
		adapter.setNewData(examData.getExamDetail());
		if (ArrayListUtil.isNotEmpty(examData.getExamDetail())) {
			detailId = examData.getExamDetail().get(0).getId();
			mStart.setVisibility(View.VISIBLE);
		} else {
			mStart.setVisibility(View.GONE);
		}
		// Runs after detailId is settled, so the label matches the preselected set.
		updateStartButton();
	}

	private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		this.adapter.setSelectedPosition(position);
		detailId = this.adapter.getItem(position).getId();
		// The label is updated before practice opens, so it reflects the tapped set's progress
		// state.
		updateStartButton();
		ExamPracticeActivity.startById(getContext(), detailId);
	}

	private void updateStartButton() {
		// A null or empty progress string means no saved progress and gives "开始练习". Any other
		// value gives "继续练习".
		if (TextUtils.isEmpty(RadioPlayer.getInstance(getContext()).getProgress(detailId))) {
			mStart.setBackgroundResource(R.drawable.bg_start_exam);
			mStart.setText("开始练习");
		} else {
			mStart.setBackgroundResource(R.drawable.bg_continue_exam);
			mStart.setText("继续练习");
		}
	}

}
