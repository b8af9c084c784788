/*
 * Fetches the exam categories through the presenter and, when the list has items, builds one
 * ExamWorkedFragment per category inside a swipeable pager whose tabs carry the category names.
 * The category request starts in initData, and its answer arrives in getExamTypeSuccess, which
 * fills titles and examType before setupTabs reads them. The worked-list and failure callbacks do
 * nothing here, because each fragment loads its own list. The back icon finishes the activity.
 */
package com.raltavio.client.ui.exam.paper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.exam.ExamTypeBean;
import com.raltavio.client.module.exam.ExamWorkedList;
import com.raltavio.client.utils.ArrayListUtil;
import com.raltavio.client.widgets.CustomSlidingTabLayout;
import com.raltavio.client.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseViewContext;
import unnamed.BasePresenter2;
import unnamed.ExamWorkedContract;
import unnamed.ExamWorkedPresenter;
import unnamed.PaperPagerAdapter;

public class ExamWorkedActivity
        extends BaseActivity
        implements ExamWorkedContract.ExamView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.mTabLayout)
    CustomSlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    CustomViewPager mViewPager;

    private String[] titles;
    private List<BaseViewContext> fragments = new ArrayList<BaseViewContext>();
    private ExamTypeBean examType;

    /**
     * Each call builds a fresh presenter tied to this view, and getPresenter delegates here, so
     * every getPresenter call returns a new instance.
     */
    protected ExamWorkedPresenter createPresenter() {
        return new ExamWorkedPresenter(this);
    }

    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    /**
     * Only reached from the ivLeft click listener set in initView().
     */
    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initData() {
        ((ExamWorkedPresenter)presenter).getExamType();
    }

    @Override
    public void getExamTypeSuccess(ExamTypeBean examTypeList) {
        // Tabs are built only for a non-empty category list; otherwise titles and examType stay
        // unset and the pager gets no adapter.
        if (ArrayListUtil.isNotEmpty(examTypeList.getData())){
            // The array is sized to the category count so setupTabs can fill it by index.
            titles = new String[examTypeList.getData().size()];
            examType = examTypeList;
            setupTabs();
        }
    }

    private void setupTabs() {
        if (examType == null){
            return;
        }
        // Index i gives both fragment i and title i, so tab order matches page order; three
        // categories give three fragments and titles[0] to titles[2].
        for (int i = 0; i < examType.getData().size(); i++) {
            fragments.add(ExamWorkedFragment.newInstance(examType.getData().get(i).getExamCategory()));
            titles[i] = examType.getData().get(i).getExamCategoryName();
        }
        // A limit equal to the page count keeps every category page alive once it is created, so
        // swiping back does not rebuild it.
        mViewPager.setOffscreenPageLimit(examType.getData().size());
        // The cast holds because fragments is created as an ArrayList and never reassigned.
        mViewPager.setAdapter(new PaperPagerAdapter(this.getSupportFragmentManager(), (ArrayList<BaseViewContext>)fragments));
        mViewPager.setPagingEnabled(true);
        mTabLayout.setViewPager(mViewPager, titles);
        mTabLayout.setCurrentTab(0);
    }

    @Override
    public void getWorkedListSuccess(ExamWorkedList list) {
    }

    @Override
    public void getExamFail(String message) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_worked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills ivLeft, mTabLayout and mViewPager from the layout; those fields are null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
    }

}
