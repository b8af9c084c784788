/*
 * Lets the user pick which practice modes to use before a practice session starts, then forwards
 * the incoming word data and the chosen modes to the practice screen. initView reads the launch
 * extras and asks the presenter for the available modes. showPracticeModes receives that list,
 * pre-selects the enabled modes, moves selected ones to the top and hands the list to the mode
 * widget. The start button packs the ids, the optional words data, the review flag and the
 * widget's current mode list into a Bundle. It then opens the unit or the single-word practice
 * screen.
 */
package com.raltavio.client.ui.study.studymode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.word.PracticeModeBean;
import com.raltavio.client.module.word.WordVerifyBean;
import com.raltavio.client.ui.practice.PracticeWordActivity;
import com.raltavio.client.ui.practice.PracticeWordUnitActivity;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.widgets.modeRecycleView.ModeDetailView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.PracticeModeContract;
import unnamed.PracticeModePresenter;

public class PracticeModeActivity extends BaseActivity<PracticeModePresenter> implements PracticeModeContract.View2 {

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
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.mode_list)
    ModeDetailView modeList;
    @BindView(R.id.tv_start_practice)
    TextView tvStartPractice;
    @BindView(R.id.tv_practice_sign)
    TextView tvPracticeSign;


    /**
     * Word ids received in the "ids" extra and passed on unchanged under the same key when
     * practice starts.
     */
    private List<Integer> ids = new ArrayList<>();

    /**
     * Holds the "isReview" extra, or -1 when the extra is absent, and is always forwarded, even
     * when it is -1.
     */
    private int reviewFlag = -1;
    private WordVerifyBean wordsData;

    @Override
    public void initView() {
        // Only starts the request for modes; the widget stays empty until showPracticeModes is
        // called with the result, so a failed load leaves the list blank because onLoadFailed does
        // nothing.
        mPresenter.loadPracticeModes(getToken());
        ivRight.setImageResource(R.drawable.zhidao_191216);
        ivRight.setVisibility(View.VISIBLE);
        ids = getIntent().getExtras().getIntegerArrayList("ids");
        wordsData = (WordVerifyBean) getIntent().getExtras().getSerializable("wordsData");
        reviewFlag = getIntent().getExtras().getInt("isReview", -1);
    }

    protected PracticeModePresenter createPresenter() {
        return new PracticeModePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_mode;

    }

    @Override
    public void initListener() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        System.gc();
        System.runFinalization();
    }

    @Override
    public BasePresenter2 getPresenter() {
        // Builds a new PracticeModePresenter on every call rather than returning the one in use.
        return createPresenter();
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_start_practice})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right://看详细讲解

                mBundle.putString("webUrl", ApiUrls.PRACTICE_DETAIL);
                mBundle.putString("webTitle", "智能模式指导");
                openActivity(WebViewActivity.class, mBundle);
                break;
            case R.id.tv_start_practice:
                // The cast holds because getIntegerArrayList returned an ArrayList when initView
                // stored it.
                mBundle.putIntegerArrayList("ids", (ArrayList<Integer>) ids);
                if (wordsData != null){
                    mBundle.putSerializable("wordsData",wordsData);
                }
                mBundle.putInt("isReview",reviewFlag);
                // Without a current lexicon nothing is launched and the user only sees a toast, so
                // the extras gathered above are dropped.
                if (AppDataHolder.UserInfo.lexicon == null) {
                    showToast("未获得词库信息，请切换词库后重试");
                    return;
                } else {
                    // Reads the modes as they are in the widget at the moment of the tap, so any
                    // selection changes the user made are included.
                    mBundle.putIntegerArrayList("modeList", (ArrayList<Integer>) modeList.getModeList());
                    if (AppDataHolder.UserInfo.lexicon != null) {
                        // A study type above 1, for example 2, opens the unit practice screen; 0
                        // or 1 opens the word practice screen. Both receive the same Bundle.
                        if (getStudyType() > 1) {
                            launchActivity(PracticeWordUnitActivity.class, mBundle);
                        } else {
                            launchActivity(PracticeWordActivity.class, mBundle);
                        }
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void onLoadFailed(String eStr) {

    }

    @Override
    public void showPracticeModes(PracticeModeBean practiceModeBean) {
        // Any mode whose status is 1 starts out selected; the other modes keep whatever isSelect
        // value the server sent.
        if (practiceModeBean.getData() != null && practiceModeBean.getData().size() > 0) {
            for (int i = 0; i < practiceModeBean.getData().size(); i++) {
                PracticeModeBean.DataBean dataBean = practiceModeBean.getData().get(i);
                if (dataBean.getStatus() == 1) {
                    dataBean.setIsSelect(1);
                }
            }
        }
        // Sorts by isSelect from highest to lowest. Collections.sort is stable, so modes with
        // equal values keep their server order. For example, isSelect values 0,1,0,1 become
        // 1,1,0,0, and the two selected modes stay in their original relative order.
        if (practiceModeBean.getData() != null) Collections.sort(practiceModeBean.getData(), new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareSelected((PracticeModeBean.DataBean) o1, (PracticeModeBean.DataBean) o2);
            }

            public int compareSelected(PracticeModeBean.DataBean bean1, PracticeModeBean.DataBean bean2) {
                // Returns -1 when the first bean has the higher isSelect, which puts larger values
                // first.
                if (bean1.getIsSelect() > bean2.getIsSelect())
                    return -1;
                else if (bean1.getIsSelect() == bean2.getIsSelect())
                    return 0;
                else
                    return 1;
            }
        });
        // The widget receives the sorted list, or null when the response had no data.
        modeList.setInfo(practiceModeBean.getData());

    }

}
