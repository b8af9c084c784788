/*
 * Shows the exam home screen: three shortcut entries that open the error, collect and worked
 * screens, plus a tab strip and pager with one ExamListFragment per exam category. initData asks
 * ExamPresenter for the categories, and getExamTypeSuccess stores them, sizes tabTitles and calls
 * setupViewPager, which builds pages and titles in the order of the returned data. Shortcut clicks
 * and tab changes are logged as Umeng click_event analytics events.
 */
package com.raltavio.client.ui.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltavio.client.R;
import com.raltavio.client.module.exam.ExamListBean;
import com.raltavio.client.module.exam.ExamTypeBean;
import com.raltavio.client.ui.exam.collect.ExamCollectActivity;
import com.raltavio.client.ui.exam.error.ExamErrorActivity;
import com.raltavio.client.ui.exam.paper.ExamWorkedActivity;
import com.raltavio.client.utils.ArrayListUtil;
import com.raltavio.client.widgets.CustomSlidingTabLayout;
import com.raltavio.client.widgets.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BasePresenter2;
import unnamed.BaseViewContext;
import unnamed.ExamContract;
import unnamed.ExamPagerAdapter;
import unnamed.ExamPresenter;
import unnamed.OnTabSelectListener;

public class ExamIndexFragment extends BaseFragment implements ExamContract.ExamView {
    @BindView(R.id.mCl)
    TextView mCl;
    @BindView(R.id.mError)
    TextView mError;
    @BindView(R.id.mCollect)
    TextView mCollect;
    @BindView(R.id.mWorked)
    TextView mWorked;
    @BindView(R.id.mMenu)
    LinearLayout mMenu;
    @BindView(R.id.mTabLayout)
    CustomSlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    CustomViewPager mViewPager;

    /**
     * One title per category, allocated in getExamTypeSuccess with the category count;
     * setupViewPager writes into it by index, so it must be sized before that call.
     */
    private String[] tabTitles;
    private ExamTypeBean examType;
    /**
     * Pages for the pager, rebuilt by each setupViewPager run; index i matches tabTitles[i].
     */
    private List<BaseViewContext> fragments = new ArrayList<>();

    @Override
    public BasePresenter2 initPresenter() {
        return createPresenter();
    }

    public static ExamIndexFragment newInstance() {
        Bundle args = new Bundle();
        ExamIndexFragment fragment = new ExamIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_index;
    }

    @Override
    public void initView(View view) {
        bindClickListeners();
    }

    private void bindClickListeners() {
        mError.setOnClickListener(view -> onErrorClicked(view));
        mCollect.setOnClickListener(view -> onCollectClicked(view));
        mWorked.setOnClickListener(view -> onWorkedClicked(view));
    }

    private void onErrorClicked(View view) {
        MobclickAgent.onEvent(getContext(), "click_event","我的错题点击次数");
        openActivity(ExamErrorActivity.class);
    }

    private void onCollectClicked(View view) {
        MobclickAgent.onEvent(getContext(), "click_event","我的收藏点击次数");
        openActivity(ExamCollectActivity.class);
    }

    private void onWorkedClicked(View view) {
        MobclickAgent.onEvent(getContext(), "click_event","我的练习点击次数");
        openActivity(ExamWorkedActivity.class);
    }


    /*
        初始化tabLayout和ViewPager
     */
    private void setupViewPager() {
        // Nothing to build until a category list has arrived.
        if (examType == null) return;
        // Cleared so a second category response replaces the pages instead of appending to them.
        fragments.clear();
        // For categories A and B, pages become [list(A), list(B)] and titles [name(A), name(B)],
        // so tab i shows page i.
        for (int i = 0; i < examType.getData().size(); i++) {
            fragments.add(ExamListFragment.newInstance(examType.getData().get(i).getExamCategory()));
            tabTitles[i] = examType.getData().get(i).getExamCategoryName();
        }
        // The limit equals the page count, so every page stays alive off-screen and switching tabs
        // does not recreate list fragments.
        mViewPager.setOffscreenPageLimit(Math.max(tabTitles.length, 0));
        // The child fragment manager ties the pages to this fragment; the cast holds because
        // fragments is created as an ArrayList.
        mViewPager.setAdapter(new ExamPagerAdapter(getChildFragmentManager(), (ArrayList<BaseViewContext>) fragments));
        mViewPager.setPagingEnabled(true);
        mTabLayout.setViewPager(mViewPager, tabTitles);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 1 logs one label; every other position, including 0, logs the other.
                if (position == 1){
                    MobclickAgent.onEvent(getContext(), "click_event","课后习题点击次数");
                } else {
                    MobclickAgent.onEvent(getContext(), "click_event","真题试卷点击次数");
                }
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        // The explicit event after selecting tab 0 counts the first tab shown on setup.
        mTabLayout.setCurrentTab(0);
        MobclickAgent.onEvent(getContext(), "click_event","真题试卷点击次数");
    }

    /**
     * The presenter answers through getExamTypeSuccess or getExamFail.
     */
    @Override
    public void initData() {
        ((ExamPresenter) presenter).getExamType();
    }

    protected ExamPresenter createPresenter() {
        return new ExamPresenter(this);
    }

    /**
     * Failure is ignored, so the pager stays empty.
     */
    @Override
    public void getExamFail(String info) {

    }

    @Override
    public void getExamTypeSuccess(ExamTypeBean examType) {
        // An empty category list builds no tabs and keeps the previous state.
        if (ArrayListUtil.isNotEmpty(examType.getData())) {
            tabTitles = new String[examType.getData().size()];
            this.examType = examType;
            setupViewPager();
        }
    }

    @Override
    public void getExamListSuccess(ExamListBean examListBean) {

    }
}
