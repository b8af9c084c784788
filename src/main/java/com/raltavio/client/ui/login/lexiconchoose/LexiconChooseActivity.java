/*
 * Lets the user pick one vocabulary book from rows of up to three books and confirm the choice.
 * The presenter's list response is packed into a section header row followed by rows of up to
 * three books each. Tapping one of a row's three book areas highlights it and records the row in
 * selectedPosition and the slot in selectedLexiconIndex. The confirm button sends changeLexicon
 * for that book, and onChangeLexiconSuccess reads the same two fields to set
 * AppDataHolder.UserInfo.lexicon, post a LexiconChangeEvent and close the screen. The reset
 * callbacks do nothing on this screen.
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

import java.util.ArrayList;
import java.util.List;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.AdapterListener;
import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.ChooseLexiconPresenter;
import unnamed.LexiconChangeEvent;
import unnamed.LexiconContract;
import unnamed.LexiconItem;
import org.greenrobot.eventbus.EventBus;

public class LexiconChooseActivity extends BaseActivity implements AdapterListener, LexiconContract.Callback {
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
    @BindView(R.id.rv_lexicon)
    RecyclerView rvLexicon;
    @BindView(R.id.tv_choose_lexicon)
    TextView tvChooseLexicon;
    @BindView(R.id.tv_lexicon_sign)
    TextView tvLexiconSign;
    private ChooseLexiconAdapter adapter;
    /**
     * Adapter row of the current highlight. It starts at 0, so confirming before any tap targets
     * row 0, slot 0, and only if that row has a book list.
     */
    private int selectedPosition;
    private int pendingPosition = -1;
    private LoadingDialog loadingDialog;
    private LexiconInfoBean lexiconInfo;
    private int selectedLexiconIndex; // 0,1,2 对应第一、二、三个词库
    private ShadowRelativeLayout selectedLayout; // 当前选中的 ShadowRelativeLayout
    private ImageView selectedIcon; // 当前选中的 ImageView
    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    public void initView() {
        loadingDialog = createLoadingDialog();
        // The button starts out enabled but with the grey background; onItemClick gives it the
        // active background after a tap.
        tvChooseLexicon.setEnabled(true);
        tvChooseLexicon.setBackgroundResource(R.drawable.bg_post_exp_commit_grey);
        tvTitle.setText("请选择一个词库");
        rvLexicon.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseLexiconAdapter(this);
        rvLexicon.setAdapter(adapter);
        ((ChooseLexiconPresenter) presenter).loadLexiconList();
    }

    private LoadingDialog createLoadingDialog() {
        // The dialog can be dismissed with back or by a touch outside it.
        return new LoadingDialog.Builder(this)
                .setMessage("Loading...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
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
        if (lexiconInfoBean.getData() != null && lexiconInfoBean.getData().size() > 0) {
            buildLexiconList(lexiconInfoBean);
        }
    }

    /**
     * Example: a section with 7 books yields its header, then rows [b0,b1,b2], [b3,b4,b5] and
     * [b6]. j steps by 3 and k skips indexes past the list size, so the last row of a section can
     * hold fewer than three books.
     */
    private void buildLexiconList(LexiconInfoBean lexiconInfoBean) {
        List<LexiconItem> list = new ArrayList<>();
        for (int i = 0; i < lexiconInfoBean.getData().size(); i++) {

            LexiconInfoBean.DataBean dataBean = lexiconInfoBean.getData().get(i);
            list.add(new LexiconItem(dataBean.getId(), dataBean.getTitle(), dataBean.getIcon()));
            if (dataBean.getLexiconList() != null) {//每3个词库放到一个item中
                for (int j = 0; j < dataBean.getLexiconList().size(); j = j + 3) {
                    LexiconItem lexiconItem = new LexiconItem();
                    List<LexiconInfoBean.DataBean.LexiconListBean> lexiconListBeans = new ArrayList<>();
                    for (int k = j; k < j + 3; k++) {
                        if (k < dataBean.getLexiconList().size()) {
                            lexiconListBeans.add(dataBean.getLexiconList().get(k));
                        }
                    }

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
    }

    @Override
    public void onChangeLexiconSuccess(BaseData baseData) {
        if ("success".equals(baseData.getMsg())) {
            if (adapter.getData() != null && adapter.getData().size() > selectedPosition) {
                // Checking the size against selectedLexiconIndex guards against a short last row
                // whose chosen slot holds no book.
                if (adapter.getData().get(selectedPosition).getLexiconList() != null && adapter.getData().get(selectedPosition).getLexiconList().size() > selectedLexiconIndex) {
                    AppDataHolder.UserInfo.lexicon = adapter.getItem(selectedPosition).getLexiconList().get(selectedLexiconIndex);
                    EventBus.getDefault().post(new LexiconChangeEvent(adapter.getItem(selectedPosition).getLexiconList().get(selectedLexiconIndex)));
                }
            }
            // The screen closes only on "success"; other messages leave it open with no toast.
            finish();
        }
    }

    @Override
    public void onChangeLexiconFail(String s) {
        showToast(s);
    }

    @Override
    public void onResetLexiconFail(String s) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sex_choose;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.iv_left, R.id.tv_choose_lexicon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_choose_lexicon:
                // Sends the book at the recorded row and slot. If no such book exists, nothing is
                // sent.
                if (adapter.getData() != null && adapter.getData().size() > selectedPosition) {
                    if (adapter.getData().get(selectedPosition).getLexiconList() != null && adapter.getData().get(selectedPosition).getLexiconList().size() > selectedLexiconIndex) {
                        ((ChooseLexiconPresenter) presenter).changeLexicon(adapter.getData().get(selectedPosition).getLexiconList().get(selectedLexiconIndex).getId());
                    }
                }
                break;
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // Any row tap, even on a view that matches none of the three cases below, switches the
        // confirm button to its active background.
        tvChooseLexicon.setEnabled(true);
        tvChooseLexicon.setBackgroundResource(R.drawable.shape_btn_post);
        switch (view.getId()) {
            // The slot numbers 1 to 3 passed here become list indexes 0 to 2 in selectLexicon.
            case R.id.rl_lexicon1_all:
                selectLexicon(position, 1, view);
                break;
            case R.id.rl_lexicon2_all:
                selectLexicon(position, 2, view);
                break;
            case R.id.rl_lexicon3_all:
                selectLexicon(position, 3, view);
                break;
        }
    }

    private void selectLexicon(int position, int lexiconNumber, View view) {
        // selectedIcon is assigned together with selectedLayout, so it is non-null here as well,
        // and at most one highlight is visible at a time.
        if (selectedLayout != null) {
            selectedLayout.setBackground(null);
            selectedIcon.setVisibility(View.INVISIBLE);
        }

        // 设置当前选中状态
        ShadowRelativeLayout layout = null;
        ImageView icon = null;

        switch (lexiconNumber) {
            case 1:
                // Layouts and icons are looked up beneath the tapped container view, not the whole
                // row.
                layout = view.findViewById(R.id.rl_lexicon1);
                icon = view.findViewById(R.id.iv_select1);
                break;
            case 2:
                layout = view.findViewById(R.id.rl_lexicon2);
                icon = view.findViewById(R.id.iv_select2);
                break;
            case 3:
                layout = view.findViewById(R.id.rl_lexicon3);
                icon = view.findViewById(R.id.iv_select3);
                break;
        }

        // 设置选中状态背景
        layout.setBackgroundResource(R.drawable.bg_lexicon_select_green);
        icon.setVisibility(View.VISIBLE);

        // 保存选中的状态
        selectedLayout = layout;
        selectedIcon = icon;
        selectedPosition = position;
        // Example: tapping rl_lexicon2_all in row 4 gives selectedPosition 4 and
        // selectedLexiconIndex 1, the second book in that row's list.
        selectedLexiconIndex = lexiconNumber - 1;
    }


}
