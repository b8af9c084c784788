/*
 * Sets up a practice session before launching PracticeWordActivity, in one of three setups read
 * from the intent: collect mode, review mode, or error-word mode when neither flag is set.
 * initView asks the presenter for practice modes and prepares the word-count picker from the size
 * saved under collectWordSize or errorWordSize; review mode hides the picker instead.
 * onPracticeModesLoaded marks modes with status 1 or 2 as selected, puts the selected modes first
 * and passes them to ModeDetailView. When practice starts, the mode ids chosen in ModeDetailView
 * go into the launch bundle along with the mode flag or the caller's extras.
 */
package com.raltavio.client.ui.error.errorword;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.word.PracticeModeBean;
import com.raltavio.client.ui.practice.PracticeWordActivity;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.widgets.HorizontalSelectedView;
import com.raltavio.client.widgets.modeRecycleView.ModeDetailView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.ErrorSettingContract;
import unnamed.ErrorSettingPresenter;

public class ErrorSettingActivity extends BaseActivity implements ErrorSettingContract.ErrorSettingView {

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
    @BindView(R.id.tv_error_top_sign)
    TextView tvErrorTopSign;
    @BindView(R.id.tv_error_num)
    TextView tvErrorNum;
    @BindView(R.id.tv_choose_sign)
    TextView tvChooseSign;
    @BindView(R.id.hw_select)
    HorizontalSelectedView hwSelect;
    @BindView(R.id.tv_start_practice)
    TextView tvStartPractice;
    @BindView(R.id.mode_view)
    ModeDetailView modeView;
    @BindView(R.id.rl_num_choose)
    RelativeLayout rlNumChoose;
    /**
     * Picker choices as strings, matched against the stored preference; index 2 is "20", the same
     * value as the preference default.
     */
    List<String> sizeOptions = Arrays.asList("5", "10", "20", "30", "40", "50");
    private int defaultWordCount = 20;
    /**
     * Starts at 2 ("20") and keeps that value when the stored size is not one of sizeOptions.
     */
    private int selectedIndex = 2;
    /**
     * Read once from the intent in initView; collectMode is tested first, so it wins when both
     * flags are true.
     */
    private boolean collectMode = false;
    private boolean reviewMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_setting;
    }

    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    protected ErrorSettingPresenter createPresenter() {
        return new ErrorSettingPresenter(this);
    }

    @Override
    public void initView() {

        ((ErrorSettingPresenter) presenter).getPracticeModes(getUserKey());

        // The right icon opens the guide page when tapped.
        ivRight.setImageResource(R.drawable.zhidao_191216);
        ivRight.setVisibility(View.VISIBLE);

        collectMode = getIntent().getBooleanExtra("collectMode", false);
        reviewMode = getIntent().getBooleanExtra("reviewMode", false);
        if (collectMode) {
            tvErrorTopSign.setText("收藏数");
            // Collect mode shows the count taken from collectLexicon; error-word mode takes it
            // from lexicon.
            tvErrorNum.setText("（共" + AppDataHolder.UserInfo.collectLexicon.getUserLexiconInfo().getErrorCount() + "词）");
            // Falls back to "20" when nothing is stored yet.
            String selectedNum = (String) SharedPreferenceUtil.get(getContext(), "collectWordSize", "20");
            // Linear scan for the stored size: "40" gives index 4, and a value not in the list
            // leaves the index at 2.
            for (int i = 0; i < sizeOptions.size(); i++) {
                if (sizeOptions.get(i).equals(selectedNum)) {
                    selectedIndex = i;
                }
            }
            hwSelect.setData(sizeOptions, selectedIndex);
        } else if (reviewMode) {
            // Review mode hides the count row and never calls setData, so no size is read or
            // shown.
            rlNumChoose.setVisibility(View.GONE);
        } else {
            tvErrorNum.setText("（共" + AppDataHolder.UserInfo.lexicon.getUserLexiconInfo().getErrorCount() + "词）");
            String selectedNum = (String) SharedPreferenceUtil.get(getContext(), "errorWordSize", "20");
            for (int i = 0; i < sizeOptions.size(); i++) {
                if (sizeOptions.get(i).equals(selectedNum)) {
                    selectedIndex = i;
                }
            }
            hwSelect.setData(sizeOptions, selectedIndex);
        }
        // Saves each pick at once; every mode except collect writes the errorWordSize key, so the
        // next visit starts from the last choice.
        hwSelect.setOnSelectListener(new HorizontalSelectedView.OnSelectListener() {
            @Override
            public void onSelected(String item, int index) {
                if (collectMode) {
                    SharedPreferenceUtil.put(getContext(), "collectWordSize", item);
                } else {
                    SharedPreferenceUtil.put(getContext(), "errorWordSize", item);
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_start_practice})
    public void onViewClicked(View view) {
        // A new bundle is made on each click; only the start and guide branches fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_start_practice:
                // The casts below require getModeList to return an ArrayList at runtime.
                List<Integer> idList = modeView.getModeList();
                if (collectMode) {
                    bundle.putBoolean("collectMode", true);
                    bundle.putIntegerArrayList("modeList", (ArrayList) idList);
                    launchActivity(PracticeWordActivity.class, bundle);
                } else if (reviewMode) {
                    // Review mode forwards all of the caller's extras with modeList added, rather
                    // than a fresh bundle with a mode flag.
                    Bundle extras = getIntent().getExtras();
                    extras.putIntegerArrayList("modeList", (ArrayList) idList);
                    launchActivity(PracticeWordActivity.class, extras);
                } else {
                    bundle.putBoolean("errorMode", true);
                    bundle.putIntegerArrayList("modeList", (ArrayList) idList);
                    launchActivity(PracticeWordActivity.class, bundle);
                }
                break;
            case R.id.iv_right:
                bundle.putString("webUrl", "https://wordapp.example/appPage/wordGuide/wordGuide.html");
                bundle.putString("webTitle", "智能模式指导");
                openActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onPracticeModesLoaded(PracticeModeBean bean) {
        // Status 1 or 2 marks a mode as selected; other modes keep the isSelect value they arrived
        // with.
        if (bean.getData() != null && bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                PracticeModeBean.DataBean dataBean = bean.getData().get(i);
                if (dataBean.getStatus() == 1 || dataBean.getStatus() == 2) {
                    dataBean.setIsSelect(1);
                }
            }
        }
        // Selected modes first.
        if (bean.getData() != null) Collections.sort(bean.getData(), new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareSelected((PracticeModeBean.DataBean) o1, (PracticeModeBean.DataBean) o2);
            }

            public int compareSelected(PracticeModeBean.DataBean t1, PracticeModeBean.DataBean t2) {
                // Sorts in descending order of isSelect, and Collections.sort is stable, so equal
                // flags keep the server's order: modes A, B, C, D with flags 0, 1, 0, 1 become B,
                // D, A, C.
                if (t1.getIsSelect() > t2.getIsSelect()) {
                    return -1;
                } else if (t1.getIsSelect() == t2.getIsSelect()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        // Called even when data is null, in which case the null list is passed on.
        modeView.setInfo(bean.getData());
    }

    @Override
    public void showError(String message) {

    }
}
