/*
 * Lists the word groups of one lesson with pull-to-refresh, and sends a tapped group to practice
 * or study, or blocks it. The lesson id comes from the "lessonId" intent extra in initView and is
 * passed to getGroupList on each refresh, which initData and onResume start. onGroupListSuccess
 * marks the last group with a non-zero status as selected before it loads the list, and both the
 * success and error callbacks end the refresh. The unit-list callbacks do nothing here, and
 * tv_right opens word settings.
 */
package com.raltavio.client.ui.study.studylist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.unit.GroupListBean;
import com.raltavio.client.module.unit.UnitListBean;
import com.raltavio.client.ui.my.wordsetting.WordSettingActivity;
import com.raltavio.client.ui.practice.PracticeWordUnitActivity;
import com.raltavio.client.ui.study.StudyWordDetailActivity;
import com.raltavio.client.ui.study.studylist.adapter.WordGroupAdapter;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.raltavio.client.widgets.MyCustomHeader;
import com.raltavio.client.widgets.StickyNestedScrollLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import unnamed.BasePresenter2;
import unnamed.AppDataHolder;
import unnamed.PtrHelper;
import unnamed.UnitContract;
import unnamed.UnitPresenter;

public class StudyWordGroupActivity extends BaseActivity implements UnitContract.ListView {


    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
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
    private StickyNestedScrollLayout stickyLayout;

    private WordGroupAdapter groupAdapter;
    /**
     * Lesson id read from the "lessonId" extra; when the extra is missing it is 0, and that 0 is
     * still sent to getGroupList.
     */
    private int groupId;
    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    protected UnitPresenter createPresenter() {
        return new UnitPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("按组学习");
        tvRight.setVisibility(View.VISIBLE);
        groupId = getIntent().getIntExtra("lessonId", 0);
        initAdapter();
        initPtrFrame();
    }

    private void initAdapter() {
        rvWordGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        groupAdapter = new WordGroupAdapter(this, new ArrayList<GroupListBean.DataBean>());
        rvWordGroup.setAdapter(groupAdapter);
        groupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The checks run in order and the first match wins: a fully mastered group
                // (accuracy "1") only shows a toast, and "1".equals keeps a null accuracy from
                // throwing. A group with isPractice 1 then shows the lock popup anchored at
                // ivLeft.
                if ("1".equals(groupAdapter.getItem(position).getGroupAccuracy())) {
                    showToast("该组您已经全部掌握了，快去学习其他组吧");
                    return;
                }
                if (groupAdapter.getItem(position).getIsPractice() == 1) {
                    ShowPopWinowUtil.showLock(getContext(), ivLeft, "");
                    return;
                }

                // A non-empty saved "LastPracticeData" entry for this user key and group id opens
                // PracticeWordUnitActivity with the group id under "isReview"; otherwise
                // StudyWordDetailActivity opens with it under "GroupId". Example: user key "u7"
                // and group 12 read the key "LastPracticeDatau712".
                if (!TextUtils.isEmpty((String) SharedPreferenceUtil.get(getContext(), "LastPracticeData" + getUserKey()+groupAdapter.getItem(position).getId(), ""))) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("isReview", groupAdapter.getItem(position).getId());
                    openActivity(PracticeWordUnitActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("GroupId", groupAdapter.getItem(position).getId());
                    openActivity(StudyWordDetailActivity.class, bundle);
                }
            }
        });
    }

    private void initPtrFrame() {
        //用于下拉刷新
        MyCustomHeader header = new MyCustomHeader(getContext());
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Same gating as the unit list: the sticky layout, when present, must be at its
                // top, or the pull is refused.
                boolean canPulldown = PtrHelper.canPullDown(frame, rvWordGroup, header);
                if (stickyLayout != null) {
                    if(stickyLayout.isAtTop()) {
                        canPulldown = canPulldown && true;
                    } else {
                        canPulldown = false;
                    }
                }
                return canPulldown;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestGroupList();
            }
        });
    }

    /**
     * Without a word book, a toast is shown, the refresh is completed and getGroupList is not
     * called.
     */
    private void requestGroupList() {
        if (AppDataHolder.UserInfo.lexicon == null) {
            showToast("未获得词库信息");
            mPtrFrame.refreshComplete();
            return;
        }
        ((UnitPresenter) presenter).getGroupList(groupId);
    }


    @Override
    public void initData() {
        mPtrFrame.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_word_group;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires onViewClicked through
        // StudyWordGroupActivity_ViewBinding; before it runs those fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.iv_left, R.id.tv_right})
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
    public void onGroupListSuccess(GroupListBean response) {
        // Scans from the last group back to the first and selects the first one with a non-zero
        // status, which is the last such group in the list. Example: statuses 1, 1, 0, 0 check
        // index 3, then index 2, then select index 1. If every status is 0, or the data is null or
        // empty, setSelectedPosition is not called.
        if (response.getData()!=null && response.getData().size()>0){
            for (int i = response.getData().size() -1 ; i >=0 ;i --) {
                if (response.getData().get(i).getStatus()!=0) {
                    groupAdapter.setSelectedPosition(i);
                    break;
                }
            }
        }
        // The data is set after the selected position, so the redraw that setNewData triggers
        // already shows the mark.
        groupAdapter.setNewData(response.getData());
        mPtrFrame.refreshComplete();
    }

    @Override
    public void onUnitListError(String errMsg) {

    }

    @Override
    public void onGroupListError(String msg) {
        // Shows the presenter's message and ends the refresh so the header does not stay in its
        // refreshing state.
        showToast(msg);
        mPtrFrame.refreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Whenever the adapter holds a data list, resuming reloads the groups, so changes made on
        // the practice, study or settings screens show up on return.
        if (groupAdapter.getData()!=null) {
            mPtrFrame.autoRefresh();
        }
    }
    @Override
    public void onUnitListSuccess(UnitListBean response) {

    }


}
