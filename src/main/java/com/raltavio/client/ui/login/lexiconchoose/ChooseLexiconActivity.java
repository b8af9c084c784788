/*
 * Lists vocabulary books under titled sections and lets the user switch to a book or reset its
 * progress. initView creates the loading dialog and adapter, then asks ChooseLexiconPresenter for
 * the list. onLexiconListSuccess flattens the response into one header row per section and one row
 * per book. Tapping a row's reset view calls resetLexicon and zeroes that book's counts locally at
 * once; tapping anywhere else stores the row in selectedPosition and calls changeLexicon.
 * onChangeLexiconSuccess then reads that row back to set AppDataHolder.UserInfo.lexicon and post a
 * LexiconChangeEvent.
 */
package com.raltavio.client.ui.login.lexiconchoose;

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
import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterListener;
import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.ChooseLexiconPresenter;
import unnamed.LexiconChangeEvent;
import unnamed.LexiconContract;
import unnamed.LexiconItem;
import org.greenrobot.eventbus.EventBus;

public class ChooseLexiconActivity extends BaseActivity implements AdapterListener,
        LexiconContract.Callback {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.rv_lexicon_list)
    RecyclerView rvLexiconList;
    /**
     * Holds the flattened rows; positions passed to onItemClick and stored in selectedPosition
     * index into this adapter's data.
     */
    private ChooseLexiconAdapter adapter;
    /**
     * Row of the last switch request. onChangeLexiconSuccess reads it back, so it must still point at the
     * same row when the response arrives.
     */
    private int selectedPosition;
    private int pendingPosition = -1;
    private LoadingDialog loadingDialog;
    private LexiconInfoBean lexiconInfo;

    /**
     * Each call builds a new ChooseLexiconPresenter, with this activity as its callback.
     */
    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    public void initView() {
        // An analytics event is logged each time the view is set up.
        MobclickAgent.onEvent(getContext(), "CiKuLieBiao");
        loadingDialog = createLoadingDialog();
        rvLexiconList.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the adapter's listener, so row taps arrive in onItemClick.
        adapter = new ChooseLexiconAdapter(this);
        rvLexiconList.setAdapter(adapter);
        ((ChooseLexiconPresenter) presenter).loadLexiconList();
    }

    /**
     * showLoading and hideLoading use this dialog, so they depend on initView having created it
     * first.
     */
    private LoadingDialog createLoadingDialog() {
        return ShowPopWinowUtil.initDialog(this);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    protected ChooseLexiconPresenter createPresenter() {
        return new ChooseLexiconPresenter(this);
    }

    @Override
    public void onLexiconListSuccess(LexiconInfoBean lexiconInfoBean) {
        lexiconInfo = lexiconInfoBean;
        // A missing or empty data list leaves the adapter's previous rows in place.
        if (lexiconInfoBean.getData() != null && lexiconInfoBean.getData().size() > 0) {
            buildLexiconList(lexiconInfoBean);
        }
    }

    /**
     * Example: section A with books a1 and a2, followed by section B with no list, gives [A
     * header, a1, a2, B header]. Each book row holds exactly one book at index 0. onItemClick
     * skips any row whose list is null or empty.
     */
    private void buildLexiconList(LexiconInfoBean lexiconInfoBean) {
        adapter.setVertical(true);
        List<LexiconItem> list = new ArrayList<>();
        for (int i = 0; i < lexiconInfoBean.getData().size(); i++) {
            LexiconInfoBean.DataBean dataBean = lexiconInfoBean.getData().get(i);
            list.add(new LexiconItem(dataBean.getId(), dataBean.getTitle(), dataBean.getIcon()));
            if (dataBean.getLexiconList() != null) {
                for (int j = 0; j < dataBean.getLexiconList().size(); j++) {
                    LexiconItem lexiconItem = new LexiconItem();
                    // Each book gets its own one-element list, which is why the click and response
                    // handlers read index 0.
                    List<LexiconInfoBean.DataBean.LexiconListBean> lexiconListBeans = new ArrayList<>();
                    lexiconListBeans.add(dataBean.getLexiconList().get(j));
                    lexiconItem.setLexiconList(lexiconListBeans);
                    list.add(lexiconItem);
                }
            }
        }
        adapter.setData(list);
    }

    @Override
    public void onLexiconListFail(String str) {
        showToast(str);
    }

    @Override
    public void onResetLexiconSuccess(BaseData baseData) {
        // Only a toast is shown, because onItemClick already zeroed the counts when the reset was
        // tapped.
        showToast("已为您重置该词库");

    }

    @Override
    public void onChangeLexiconSuccess(BaseData baseData) {
        // Only a message equal to "success" counts. Any other message leaves the current book, the
        // event bus and the list untouched, and shows no toast.
        if ("success".equals(baseData.getMsg())) {
            // selectedPosition is checked against the current data, which may have been rebuilt
            // since the switch was requested, and header rows without a book list are skipped.
            if (adapter.getData() != null && adapter.getData().size() > selectedPosition) {
                if (adapter.getData().get(selectedPosition).getLexiconList() != null && adapter.getData().get(selectedPosition).getLexiconList().size() > 0) {
                    AppDataHolder.UserInfo.lexicon = adapter.getItem(selectedPosition).getLexiconList().get(0);
                    EventBus.getDefault().post(new LexiconChangeEvent(adapter.getItem(selectedPosition).getLexiconList().get(0)));
                }
            }
            showToast("词库切换成功，快开始背词吧~");
            // Redraws every row once the switch is accepted.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChangeLexiconFail(String s) {
        showToast(s);
    }

    @Override
    public void onResetLexiconFail(String s) {
        showToast(s);
        ((ChooseLexiconPresenter) presenter).loadLexiconList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_lexicon;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        // The back image is the only view bound to this handler; it closes the screen.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }

    }


    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            // A tap on the reset view inside a book row.
            case R.id.tv_lexicon_reset:
                if (adapter.getData() != null && adapter.getData().size() > position) {
                    if (adapter.getData().get(position).getLexiconList() != null && adapter.getData().get(position).getLexiconList().size() > 0) {
                        ((ChooseLexiconPresenter) presenter).resetLexicon(adapter.getItem(position).getLexiconList().get(0).getId());
                        adapter.getItem(position).getLexiconList().get(0).getUserLexiconInfo().setLearningCount(0);
                        adapter.getItem(position).getLexiconList().get(0).getUserLexiconInfo().setMasterCount(0);
                        adapter.getItem(position).getLexiconList().get(0).getUserLexiconInfo().setErrorCount(0);
                        adapter.notifyItemChanged(position);
                        // When the reset book's id equals getLexiconId(), the shared
                        // AppDataHolder.UserInfo.lexicon is given the same zeroed progress object.
                        if (AppDataHolder.UserInfo.lexicon != null && getLexiconId() == adapter.getItem(position).getLexiconList().get(0).getId()) {
                            AppDataHolder.UserInfo.lexicon.setUserLexiconInfo(adapter.getItem(position).getLexiconList().get(0).getUserLexiconInfo());
                        }
                    }
                }
                return;
            // Any other view in a row, including the row itself, requests a switch to that row's
            // book.
            default:
                if (adapter.getData() != null && adapter.getData().size() > position) {
                    if (adapter.getData().get(position).getLexiconList() != null && adapter.getData().get(position).getLexiconList().size() > 0) {
                        // Logs the chosen book's name to analytics before the switch is requested.
                        MobclickAgent.onEvent(getContext(), "LexiconName", adapter.getItem(position).getLexiconList().
                                get(0).getName());
                        // Recorded only for switch requests, so a later change response refers to
                        // the row whose switch was requested last.
                        selectedPosition = position;
                        ((ChooseLexiconPresenter) presenter).changeLexicon(adapter.getItem(position).getLexiconList().get(0).getId());
                    }
                }
        }

    }


}
