/*
 * Shows the user's word units in a pull-to-refresh list and reloads them from UnitPresenter on
 * each refresh. initView sets up the expand helper, the list and its adapter, and the refresh
 * frame, then shows loading. initData and onResume call autoRefresh, which drives the frame into
 * onRefreshBegin and then requestUnitList. The presenter answers through onUnitListSuccess or
 * onUnitListError, and both clear loading and call refreshComplete so the pull header returns. The
 * group-list callbacks of the shared contract do nothing in this screen.
 */
package com.raltavio.client.ui.study.studylist;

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
import com.raltavio.client.ui.study.studylist.adapter.WordUnitAdapter;
import com.raltavio.client.widgets.MyCustomHeader;
import com.raltavio.client.widgets.StickyNestedScrollLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.ExpandHelper;
import unnamed.PtrHelper;
import unnamed.UnitContract;
import unnamed.UnitPresenter;

public class StudyListActivity extends BaseActivity implements UnitContract.ListView {



    @BindView(R.id.rv_units)
    RecyclerView rvUnits;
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
    private WordUnitAdapter wordUnitAdapter;
    private List<String> unitNames = new ArrayList<>();

    /**
     * When this is non-null, a pull is allowed only while it is scrolled to its top; when it is
     * null, the list position alone decides.
     */
    private StickyNestedScrollLayout stickyLayout;
    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    /**
     * Builds a new UnitPresenter bound to this view; the cast in requestUnitList relies on
     * presenter being of this type.
     */
    protected UnitPresenter createPresenter() {
        return new UnitPresenter(this);
    }
    @BindView(R.id.mPtrFrame)
    PtrClassicFrameLayout mPtrFrame;

    @Override
    public void initView() {

        ExpandHelper.getInstance().getConfig().setEnabled(true);

        rvUnits.setLayoutManager(new LinearLayoutManager(this));


        tvTitle.setText("学习列表");

        ExpandHelper.getInstance().reset();

        wordUnitAdapter = new WordUnitAdapter(getContext());
        rvUnits.setAdapter(wordUnitAdapter);

        initPtrFrame();

        // Loading stays visible until the success path, the error path or the missing-lexicon path
        // calls hideLoading.
        showLoading();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_list;
    }

    @Override
    public void initData() {
        mPtrFrame.autoRefresh();
    }
    @Override
    public void onGroupListError(String msg) {

    }


    private void initPtrFrame() {
        //用于下拉刷新
        MyCustomHeader header = new MyCustomHeader(getContext());
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // PtrHelper decides from the list and header whether a pull may start; the sticky
                // check below can only turn a yes into a no. Example: the list is at its top but
                // the sticky layout is scrolled down, so the result is false.
                boolean canPulldown = PtrHelper
                        .canPullDown(frame, rvUnits, header);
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
                requestUnitList();
            }
        });
    }

    /**
     * A request needs AppDataHolder.UserInfo.lexicon to be non-null. Without it, a toast is shown,
     * the loading state is cleared and getUnitList is not called.
     */
    private void requestUnitList() {
        if (AppDataHolder.UserInfo.lexicon == null) {
            showToast("未获得词库信息");
            hideLoading();
            mPtrFrame.refreshComplete();
            return;
        }
        ((UnitPresenter) presenter).getUnitList(getBookId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick method through
        // StudyListActivity_ViewBinding; those fields stay null until it runs.
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        // The view id picks the action; iv_left closes the screen.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onUnitListSuccess(UnitListBean response) {
        hideLoading();
        // Replaces the adapter's list with the response data; refreshComplete must follow or the
        // pull header stays in its refreshing state.
        wordUnitAdapter.setData(response.getData());
        mPtrFrame.refreshComplete();

    }

    @Override
    public void onGroupListSuccess(GroupListBean response) {

    }

    @Override
    public void onUnitListError(String errMsg) {
        // The presenter's message is shown as given, then the same cleanup as the success path
        // ends loading and the refresh.
        showToast(errMsg);
        hideLoading();
        mPtrFrame.refreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Whenever the adapter holds a data list, resuming starts a refresh, so coming back from
        // another screen reloads the units.
        if (wordUnitAdapter.getData()!=null) {
            mPtrFrame.autoRefresh();
        }
    }
}
