/*
 * Shows the course tab: a pull-to-refresh frame wrapping a list whose rows come from
 * CourseListAdapter1. Each refresh runs three loads in a fixed chain through CoursePresenter. The
 * live-video callback, on success or error, starts the mid-banner load. The mid-banner callback
 * then starts the course-list load, and the course-list callbacks end the chain. Banner data goes
 * into adapter fields, while course rows become the adapter's data list with an empty entry at
 * each end. Taps on course rows or the footer image open PublicClassesActivity with the chosen
 * entry.
 */
package com.raltavio.client.ui.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltavio.client.R;
import com.raltavio.client.module.course.CourseListData;
import com.raltavio.client.module.course.LiveVideoData;
import com.raltavio.client.module.course.MidBannerData;
import com.raltavio.client.ui.course.publicclasses.PublicClassesActivity;
import com.raltavio.client.widgets.MyCustomHeader;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterListener;
import unnamed.BaseFragment;
import unnamed.BasePresenter2;
import unnamed.CourseContract;
import unnamed.CoursePresenter;

public class CourseFragment extends BaseFragment implements AdapterListener, CourseContract.CourseView {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.ptrframe)
    PtrClassicFrameLayout ptrframe;

    /**
     * Created in initView and read by the click handler and every load callback, so none of those
     * may run before initView.
     */
    private CourseListAdapter1 adapter;

    /**
     * The casts in the refresh handler and load callbacks rely on this returning a
     * CoursePresenter, so an override of createPresenter must keep that type.
     */
    @Override
    public BasePresenter2 initPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene;
    }

    @Override
    public void initView(View view) {
        // INVISIBLE rather than GONE keeps the icon's space in the header row.
        ivLeft.setVisibility(View.INVISIBLE);
        tvTitle.setText("课程");
        // Must exist before initRecyclerView attaches it to the list.
        adapter = new CourseListAdapter1(this, this);
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void loadData() {
        // autoRefresh puts the frame into refresh, which calls onRefreshBegin below and so starts
        // the whole load chain.
        ptrframe.autoRefresh();
    }

    protected CoursePresenter createPresenter() {
        return new CoursePresenter(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        MobclickAgent.onEvent(getContext(), "publicclass_module");
        Bundle bundle = new Bundle();
        // The footer registers only its iv_loadmore image, while course rows register their root
        // view and fall to default. Default uses the given position as an index into the same data
        // list: with 3 courses the data is [placeholder, c1, c2, c3, placeholder], so position 2
        // sends c2.
        switch (view.getId()) {
            case R.id.iv_loadmore:
                // index 0 is the banner placeholder, so the footer opens the first course entry
                bundle.putSerializable("videoData", (Serializable) adapter.getData().get(1));
                openActivity(PublicClassesActivity.class, bundle);
                break;
            default:
                bundle.putSerializable("videoData", (Serializable) adapter.getData().get(position));
                openActivity(PublicClassesActivity.class, bundle);

        }
    }

    private void initRefreshLayout() {
        // Horizontal drags are left to the banner pagers inside the list instead of starting a
        // pull.
        ptrframe.disableWhenHorizontalMove(true);
        MyCustomHeader header = new MyCustomHeader(getContext());
        ptrframe.setHeaderView(header);
        ptrframe.addPtrUIHandler(header);
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checking the RecyclerView as content means a pull only starts once the list is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvCourseList, header);
            }

            // Begins the chain; the header stays until a later callback calls refreshComplete.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ((CoursePresenter) presenter).loadLiveVideo();
            }
        });

        ptrframe.setLastUpdateTimeRelateObject(this);
        // Durations in milliseconds: 200 to move back to the refreshing position, 1000 to close
        // the header.
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        // With this off, refresh starts when the user releases past the threshold, not as soon as
        // it is reached.
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);
    }

    private void initRecyclerView() {
        rvCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCourseList.setAdapter(adapter);
    }


    /**
     * Only stores the data; the top pager is built later, when the banner row is bound.
     */
    @Override
    public void onLiveVideoLoaded(LiveVideoData liveVideoData) {
        adapter.setLiveVideoData(liveVideoData);
        ((CoursePresenter) presenter).loadMidBanner(3);
    }

    @Override
    public void onLiveVideoError(String message) {
        showMessage(message);
        // The header closes here although the chain goes on, so mid-banner and course-list results
        // may arrive after it is gone.
        ptrframe.refreshComplete();
        ((CoursePresenter) presenter).loadMidBanner(3);
    }

    @Override
    public void onMidBannerLoaded(MidBannerData midBannerData) {
        adapter.setMidBannerData(midBannerData);
        ((CoursePresenter) presenter).loadCourseList();
    }

    @Override
    public void onMidBannerError(String message) {
        showMessage(message);
        // Same early close as the live-video error; the course list still loads afterwards.
        ptrframe.refreshComplete();
        ((CoursePresenter) presenter).loadCourseList();
    }

    @Override
    public void onCourseListLoaded(CourseListData courseListData) {
        // Rebuilt on every result, so the adapter always gets at least two entries: a null or
        // empty result gives [placeholder, placeholder], 3 courses give 5 entries with the footer
        // at position 4.
        List<CourseListData.DataBean.ListBean> list = new ArrayList<>();
        // empty placeholder entries stand for the banner header and the footer row
        list.add(new CourseListData.DataBean.ListBean());
        if (courseListData != null && courseListData.getData() != null && courseListData.getData().getList() != null && courseListData.getData().getList().size() > 0) {
            list.addAll(courseListData.getData().getList());
        }
        list.add(new CourseListData.DataBean.ListBean());
        adapter.setData(list);
        // Closes the header at the end of a chain in which every load succeeded.
        ptrframe.refreshComplete();

    }

    @Override
    public void onCourseListError(String message) {
        showMessage(message);
        ptrframe.refreshComplete();
    }
}
