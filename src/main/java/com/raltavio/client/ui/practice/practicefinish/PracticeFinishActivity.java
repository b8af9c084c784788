/*
 * Shows the summary list after a regular practice round and resets the saved resume data for that
 * round. initView reads the "groupId" extra, wipes the resume values in shared preferences, labels
 * the restart button, reads "wordsData", builds the percentage line and binds a checkbox list.
 * Toggling a checkbox sends a word-status update through the presenter. At the end of initView,
 * StudyFinishActivity is opened on top without waiting for a tap. The presenter's onLexiconUpdated
 * callback always copies the returned info into AppDataHolder.UserInfo.lexicon, and the restart
 * and back controls both close the screen.
 */
package com.raltavio.client.ui.practice.practicefinish;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.netBody.SubmitPracticeBody;
import com.raltavio.client.module.netBody.UpdateWordStatusBody;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.WordVerifyBean;
import com.raltavio.client.ui.study.studyfinish.StudyFinishActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.PracticeContract;
import unnamed.PracticePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * 以列表页面的方式显示练习结果
 */
public class PracticeFinishActivity extends BaseActivity<PracticePresenter> implements PracticeContract.PracticeView {

    @BindView(R.id.iv_finish_bg)
    ImageView ivFinishBg;
    @BindView(R.id.tv_finish_content)
    TextView tvFinishContent;
    @BindView(R.id.tv_postcard)
    TextView tvPostcard;
    @BindView(R.id.tv_restart)
    TextView tvRestart;
    @BindView(R.id.tv_finish_sign)
    TextView tvFinishSign;
    @BindView(R.id.rv_word_select)
    RecyclerView rvWordSelect;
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
    @BindView(R.id.appbar21)
    AppBarLayout appbar21;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * Ids of entries whose status is 2, collected by setupResultData for the percentage line and
     * dropped in releaseResources when non-empty.
     */
    private List<Integer> wrongWordIds = new ArrayList<>();
    /**
     * Practice result from the "wordsData" serializable extra; setupResultData and setupWordList
     * read it after initView assigns it.
     */
    WordVerifyBean wordsData;
    /**
     * Group from the "groupId" extra, 0 when absent; clearLastPracticeData appends it to the
     * preference keys when getGroupType() is above 1.
     */
    private int groupId = 0;

    @Override
    public BasePresenter2 getPresenter() {
        return newPresenter();
    }

    protected PracticePresenter newPresenter() {
        return new PracticePresenter(this);
    }

    @Override
    public void initView() {
        // Read before clearLastPracticeData because that method builds its keys from this value.
        groupId = getIntent().getIntExtra("groupId", 0);
        clearLastPracticeData();
        tvTitle.setText("总结");
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        // When learning count equals total, e.g. 500 of 500, the label reads "返回首页", otherwise
        // "返回列表"; without lexicon info the layout's text stays.
        if (AppDataHolder.UserInfo.lexicon != null && getUserLexiconInfo() != null) {
            tvRestart.setText(getUserLexiconInfo().getLearningCount() == getUserLexiconInfo().getTotal() ? "返回首页" : "返回列表");
        }
        wordsData = (WordVerifyBean) getIntent().getExtras().getSerializable("wordsData");
        setupResultData();
        setupWordList();
        // The postcard screen opens as soon as the summary is built, and tv_postcard can open it
        // again later.
        openActivity(StudyFinishActivity.class);
    }

    /**
     * 准备结果数据
     * <br>
     * 计算正确率，准备结果集数据，显示正确率
     */
    private void setupResultData() {
        if (wordsData != null && wordsData.getData() != null && wordsData.getData().size() > 0) {
            List<SubmitPracticeBody.WordsBean> wordIds = new ArrayList<>();
            for (int i = 0; i < wordsData.getData().size(); i++) {
                // Status 4 is sent as 3 and other statuses pass through, so statuses 1, 2, 4
                // become 1, 2, 3.
                wordIds.add(new SubmitPracticeBody.WordsBean(wordsData.getData().get(i).getId(), wordsData.getData().get(i).getWordStatus() == 4 ? 3 : wordsData.getData().get(i).getWordStatus()));
                if (wordsData.getData().get(i).getWordStatus() == 2) {
                    wrongWordIds.add(wordsData.getData().get(i).getId());
                }

            }

        }
        if (wordsData != null && wordsData.getData() != null) {
            // An empty list is handled apart so the percentage never divides by zero.
            if (wordsData.getData().size()==0){
                tvFinishContent.setText("恭喜你完成本次练习  正确率为0%");
            }else{
                // Integer arithmetic truncates: 2 status-2 entries out of 6 give 200 / 6 = 33,
                // shown as 33%.
                tvFinishContent.setText("恭喜你完成本次练习  正确率为" + (wrongWordIds.size() * 100 / wordsData.getData().size()) + "%");
            }
        }

    }

    /**
     * 清理上次练习数据
     */
    private void clearLastPracticeData() {
        // Group types above 1 keep their progress per group, so the group id is part of every key;
        // otherwise keys depend on the user alone.
        if (getGroupType() > 1) {
            // Keys are plain concatenations: if getUserKey() yields "u7" and groupId is 12, this
            // writes "studyWordLastPostionu712".
            SharedPreferenceUtil.put(getContext(),"studyWordLastPostion"+getUserKey()+groupId, 0);
            SharedPreferenceUtil.put(getContext(),"LastPracticeData"+getUserKey()+groupId, "");
            SharedPreferenceUtil.put(getContext(),"LastPracticeMasterData"+getUserKey()+groupId, "");
            SharedPreferenceUtil.put(getContext(),"LastPracticePostion"+getUserKey()+groupId, 0);
            SharedPreferenceUtil.put(getContext(),"LastPracticeGroupId"+getUserKey()+groupId, 0);
            // Only the per-group branch resets LastPracticePoint, to 100; the other branch leaves
            // any stored point untouched.
            SharedPreferenceUtil.put(getContext(),"LastPracticePoint"+getUserKey()+groupId, 100);
        } else {
            // Positions and group id go back to 0 and the saved data strings become empty, so the
            // next practice starts from the beginning.
            SharedPreferenceUtil.put(getContext(),"studyWordLastPostion"+getUserKey(), 0);
            SharedPreferenceUtil.put(getContext(),"LastPracticeData"+getUserKey(), "");
            SharedPreferenceUtil.put(getContext(),"LastPracticeMasterData"+getUserKey(), "");
            SharedPreferenceUtil.put(getContext(),"LastPracticePostion"+getUserKey(), 0);
            SharedPreferenceUtil.put(getContext(),"LastPracticeGroupId"+getUserKey(), 0);
        }
    }

    /**
     * 加载本次待选单词列表
     * <br>
     * 显示结果单词列表，可以对单词加入错词本状态进行编辑，加入或移除
     */
    private void setupWordList() {

        rvWordSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps the list from wordsData itself, so the flags set on its items change
        // those entries.
        final WordVerifyAdapter adapter = new WordVerifyAdapter(wordsData.getData());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Only taps on a CheckBox child are handled; other child clicks are ignored.
                if (view instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) view;
                    MobclickAgent.onEvent(getContext(), "DianJiGouXuan");
                    // isChecked already holds the new state: checking gives the item flag 2 and
                    // sends status 3, unchecking gives flag 1 and sends status 2.
                    if (checkBox.isChecked()) {
                        //加入错词本
                        adapter.getItem(position).setChecked(2);
                        UpdateWordStatusBody updateWordStatusBody = new UpdateWordStatusBody();
                        // The lexicon id comes from getLexiconId() for both the add and the remove
                        // request.
                        updateWordStatusBody.setLexiconId(getLexiconId());
                        updateWordStatusBody.setWordId(adapter.getItem(position).getId());
                        updateWordStatusBody.setWordStatus(3);
                        presenter.updateWordStatus(updateWordStatusBody);
                        // The toast is shown right away, before the presenter reports any result.
                        showToast("成功加入错词本");
                    } else {
                        //取消加入错词本
                        adapter.getItem(position).setChecked(1);
                        UpdateWordStatusBody updateWordStatusBody = new UpdateWordStatusBody();
                        updateWordStatusBody.setLexiconId(getLexiconId());
                        updateWordStatusBody.setWordId(adapter.getItem(position).getId());
                        updateWordStatusBody.setWordStatus(2);
                        presenter.updateWordStatus(updateWordStatusBody);
                        showToast("取消加入错词本");
                    }
                    // Rebinding the row makes it reflect the flag just stored on the item.
                    adapter.notifyItemChanged(position);
                }
            }
        });
        rvWordSelect.setAdapter(adapter);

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

    @OnClick({R.id.iv_left, R.id.tv_postcard, R.id.tv_restart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_postcard:
                MobclickAgent.onEvent(getContext(), "ShengChengDaKa");
                openActivity(StudyFinishActivity.class);
                break;
            case R.id.tv_restart:
                if ("返回列表".equals(tvRestart.getText().toString())) {
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLexiconUpdated(LexiconUpdateBean lexiconUpdateBean) {
        // Each status update that the presenter reports back replaces the shared lexicon info,
        // with no collect-mode check.
        AppDataHolder.UserInfo.lexicon.setUserLexiconInfo(lexiconUpdateBean.getData());
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_finish;
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Only the wrong-id list is released here; the bound views are left to the binder.
        if (wrongWordIds != null && wrongWordIds.size() > 0) {
            wrongWordIds.clear();
            wrongWordIds = null;
        }
    }
}
