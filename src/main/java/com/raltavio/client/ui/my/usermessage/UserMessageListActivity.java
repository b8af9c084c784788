/*
 * Shows the user's messages as a paged list with pull-to-refresh. initView sets up the adapter, an
 * endless-scroll listener, the loading dialog and the refresh frame, and a delayed autoRefresh
 * starts the first load. The presenter answers through showMessages, showError and onSuccess. The
 * scroll listener, the refresh handler and showMessages share page and noMoreData. Tapping a
 * message marks it read; type 1 also loads its parent behind the loading dialog.
 */
package com.raltavio.client.ui.my.usermessage;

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

import com.android.tu.loadingdialog.LoadingDialog;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.user.UserMessageData;
import com.raltavio.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Collection;

import unnamed.AdapterListener;
import unnamed.BasePresenter2;
import unnamed.EndlessScrollListener;
import unnamed.MessageListContract;
import unnamed.MessageListPresenter;
import unnamed.PtrHelper;
import in.srain.cube.views.ptr.PtrHandler;

public class UserMessageListActivity extends BaseActivity implements AdapterListener,MessageListContract.MessageListView {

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
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ptrframe)
    PtrClassicFrameLayout ptrframe;

    /**
     * Next page to request, counted from 1. A refresh resets it and each non-null reply advances
     * it, so a first load and then one scroll request pages 1 and 2 and leave it at 3.
     */
    private int page = 1;
    /**
     * Only showMessages sets this, when a reply or its data is null. Once set, scrolling stops
     * requesting pages until a pull-down refresh clears it.
     */
    private boolean noMoreData = false;

    private UserMessageAdapter messageAdapter;
    private UserMessageData.DataBean currentMessage;

    private LoadingDialog loadingDialog;

    @Override
    public BasePresenter2 getPresenter() {
        // Returns a new presenter on every call; the casts below assume the base class's presenter
        // field holds a MessageListPresenter.
        return createPresenter();
    }

    protected MessageListPresenter createPresenter(){
        return new MessageListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_usermessagelist;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvTitle.setText("消息中心");
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new UserMessageAdapter(this);
        rvMessage.setAdapter(messageAdapter);

        // Uses the same arguments as the refresh handler; page moves only when a reply arrives, so
        // triggers before that ask for the same page.
        rvMessage.addOnScrollListener(new EndlessScrollListener(){
            @Override
            public void onLoadMore() {
                if (!noMoreData) {
                    ((MessageListPresenter) presenter).loadMessages(20, page, 1);
                }
            }
        });

        loadingDialog = createLoadingDialog();

        initPtrFrame();
    }

    private LoadingDialog createLoadingDialog() {
        return new LoadingDialog.Builder(this)
                .setMessage("Loading...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }

    private void initPtrFrame() {
        // With resistance 4 the frame follows the finger more slowly, and a pull past 1.2 times
        // the header height is needed to start a refresh.
        ptrframe.setResistance(4f);
        ptrframe.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrframe.disableWhenHorizontalMove(true);
        MyCustomHeader header = new MyCustomHeader(this);
        ptrframe.setHeaderView(header);
        // The header is also added as a UI handler so it receives the pull and refresh states it
        // draws.
        ptrframe.addPtrUIHandler(header);

        ptrframe.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frameLayout, View content, View header) {
                return PtrHelper.checkContentCanBePulledDown(frameLayout, rvMessage, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting both fields makes the reply replace the list in showMessages and lets
                // scrolling load again after an earlier null reply.
                page = 1;
                noMoreData = false;
                ((MessageListPresenter) presenter).loadMessages(20, page, 1);
            }
        });
        ptrframe.setLastUpdateTimeRelateObject(this);
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);
        ptrframe.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Guards against the frame being cleared by unbind before the 100 ms delay ends.
                if (ptrframe != null) {
                    ptrframe.autoRefresh();
                }
            }
        }, 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        currentMessage = messageAdapter.getItem(position);
        // The row is marked and redrawn locally before readMessage is sent, so it changes even if
        // that call fails.
        messageAdapter.getItem(position).setStatus(1);
        messageAdapter.notifyItemChanged(position);
        ((MessageListPresenter) presenter).readMessage(currentMessage.getId());
        // The dialog shown here is dismissed in onSuccess or showError.
        if (currentMessage.getType() == 1) {
            loadingDialog.show();
            ((MessageListPresenter) presenter).loadParentMessage(currentMessage.getParentId());
        }
    }

    @Override
    public void onSuccess(BaseData data) {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessages(UserMessageData dataBeans) {
        ptrframe.refreshComplete();
        if (dataBeans == null || dataBeans.getData() == null) {
            // A null reply on page 1 shows the empty image; on a later page, for example page 3,
            // the two loaded pages stay and only further scroll loads stop.
            if (page == 1) {
                ivEmpty.setVisibility(View.VISIBLE);
            }
            noMoreData = true;
        } else {
            if (page==1) {
                ivEmpty.setVisibility(View.GONE);
                messageAdapter.setData(dataBeans.getData());
            } else {
                messageAdapter.addData(dataBeans.getData());
            }
            page++;
        }
    }

    @Override
    public void showError(String msg) {
        // page and noMoreData stay as they were, so the next load asks for the same page again.
        ptrframe.refreshComplete();
        loadingDialog.dismiss();
        showToast(msg);
    }

    @Override
    public void onWarning(String tip) {

    }
}
