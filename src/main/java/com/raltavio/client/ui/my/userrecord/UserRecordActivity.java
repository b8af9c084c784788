/*
 * Shows the current user's recorded works as a paged list with pull-to-refresh. The presenter
 * loads 20 items per page into showRecords, which replaces or appends adapter data depending on
 * pageIndex and then advances it. An empty page sets noMoreData, which stops scroll-triggered
 * loads until a refresh resets both values. Refresh starts by itself shortly after setup. Clicking
 * a row's share icon records its position and opens a share popup, and a DeleteRecordEvent asks
 * the presenter to delete, with success removing the recorded row.
 */
package com.raltavio.client.ui.my.userrecord;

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
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.user.UserRecordBean;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.raltavio.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppDataHolder;
import unnamed.AdapterListener;
import unnamed.BasePresenter2;
import unnamed.DeleteRecordEvent;
import unnamed.UrlConfig;
import unnamed.UserRecordContract;
import unnamed.UserRecordPresenter;
import unnamed.EndlessScrollListener;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;
import org.greenrobot.eventbus.Subscribe;

public class UserRecordActivity extends BaseActivity implements AdapterListener, UserRecordContract.View {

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
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ptrframe)
    PtrClassicFrameLayout ptrframe;
    private UserRecordAdapter adapter;
    /**
     * Next page to request, starting at 1; a refresh resets it to 1 and each non-empty result
     * advances it by one.
     */
    private int pageIndex = 1;
    /**
     * Set once a page comes back empty, and blocks further scroll-triggered loads until the next
     * refresh clears it.
     */
    private boolean noMoreData = false;
    /**
     * Adapter position of the row whose share icon was last clicked; it stays -1 until then and is
     * read when a delete succeeds.
     */
    private int pendingPosition = -1;

    /**
     * Builds a new presenter on every call; the casts of presenter to UserRecordPresenter below
     * rely on it being this type.
     */
    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    protected UserRecordPresenter createPresenter() {
        return new UserRecordPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的作品");
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserRecordAdapter(this);
        rvRecord.setAdapter(adapter);
        // Requests page pageIndex of size 20 when the list scrolls near its end, unless the last
        // page came back empty.
        rvRecord.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!noMoreData)
                    ((UserRecordPresenter) presenter).loadRecords(20, pageIndex);
            }
        });
        initPtrFrame();
    }

    private void initPtrFrame() {
        ptrframe.setResistance(4F);
        ptrframe.setRatioOfHeaderHeightToRefresh(1.2F);
        ptrframe.disableWhenHorizontalMove(true);
        MyCustomHeader header = new MyCustomHeader(this);
        ptrframe.setHeaderView(header);
        ptrframe.addPtrUIHandler(header);
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks rvRecord rather than content, so a pull only starts a refresh when the
                // list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvRecord, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting paging here makes the reply replace the list instead of being appended
                // to it.
                pageIndex = 1;
                noMoreData = false;
                ((UserRecordPresenter) presenter).loadRecords(20, pageIndex);
            }
        });
        ptrframe.setLastUpdateTimeRelateObject(this);
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);
        // Starts the first load 100 ms after setup; the null check skips it if the bound view has
        // been cleared by then.
        ptrframe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ptrframe != null) {
                    ptrframe.autoRefresh();
                }
            }
        }, 100);
    }

    @Override
    public void showRecords(UserRecordBean data) {
        // Ends the refresh animation for both refresh and load-more replies.
        ptrframe.refreshComplete();
        // Example: a first reply with 20 items fills the list and sets pageIndex to 2; if page 2
        // is then empty, noMoreData becomes true and the empty image stays hidden because
        // pageIndex is not 1.
        if (null != data && null != data.getData() && data.getData().size() > 0) {
            if (pageIndex == 1) {
                ivEmpty.setVisibility(View.GONE);
                adapter.setData(data.getData());
            } else {
                adapter.addData(data.getData());
            }
            pageIndex++;
        } else {
            if (pageIndex == 1)
                ivEmpty.setVisibility(View.VISIBLE);
            noMoreData = true;
        }
    }

    @Override
    public void showLoadError(String msg) {
        ptrframe.refreshComplete();
        showToast(msg);
    }

    @Override
    public void onDeleteSucceeded(BaseData data) {
        // Guards against a position that was never set or a list that has shrunk since the click.
        if (pendingPosition != -1 && adapter.getData().size() > pendingPosition) {
            adapter.removeItem(pendingPosition);
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, so code that touches them must run after this line.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userrecord;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The item is read for every click, but only the share icon is acted on; clicks on the
        // card or the row fall through the switch.
        UserRecordBean.DataBean dataBean = (UserRecordBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_share:
                pendingPosition = position;
                // The shared link joins the server base URL, a share page path and the work id,
                // and the text uses the current user's nickname.
                ShowPopWinowUtil.showShareLinkAndMore(UserRecordActivity.this, UrlConfig.Server.baseUrl + "static/share/shareWorks.html?wid=" + dataBean.getId(), dataBean.getTitle(), AppDataHolder.UserInfo.nickName + "在羊驼日语里创作了一段配音作品，快来参与点评~", (dataBean.getId()));
                break;
        }
    }

    /**
     * Runs on the main thread and only forwards the id; the result comes back through
     * onDeleteSucceeded or showMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delMyRecord(DeleteRecordEvent event) {
        ((UserRecordPresenter) presenter).deleteRecord(event.getRecordId());
    }

}
