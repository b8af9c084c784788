/*
 * Shows the summary screen that follows a round of practice on wrong words. initView reads the
 * "collectMode", "wordsData" and "content" extras, then setupResultData builds the percentage line
 * and setupWordList binds the practiced words to a checkbox list. Each checkbox toggle flips the
 * item's checked flag and sends a word-status update through the presenter. The presenter's
 * onLexiconUpdated callback copies the returned lexicon info into the shared
 * AppDataHolder.UserInfo.lexicon, except in collect mode. The restart button's label, chosen from
 * the learning count and total, decides whether a tap starts StudyWordDetailActivity or just
 * closes this screen.
 */
package com.raltavio.client.ui.practice.practicefinish;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.netBody.SubmitPracticeBody;
import com.raltavio.client.module.netBody.UpdateWordStatusBody;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.WordVerifyBean;
import com.raltavio.client.ui.study.StudyWordDetailActivity;
import com.raltavio.client.ui.study.studyfinish.StudyFinishActivity;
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
 * 错词结题终页
 */
public class PracticeErrorFinishActivity extends BaseActivity<PracticePresenter> implements PracticeContract.PracticeView {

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
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * Ids of entries whose status is 2, filled by setupResultData; the percentage line divides its
     * size by the list size, and releaseResources empties and drops it.
     */
    private List<Integer> wrongWordIds = new ArrayList<>();
    /**
     * Practice result taken from the "wordsData" serializable extra in initView; setupResultData
     * and setupWordList both read it, so it must be assigned before they run.
     */
    WordVerifyBean wordsData;

    /**
     * Read from the "collectMode" extra, default false; when true the removal hint stays hidden
     * and onLexiconUpdated leaves the global lexicon info unchanged.
     */
    private boolean collectMode = false;

    @Override
    public BasePresenter2 getPresenter() {
        return newPresenter();
    }

    protected PracticePresenter newPresenter() {
        return new PracticePresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("总结");
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        // Both the lexicon and its info are checked because either may be absent; in that case the
        // button keeps the text from the layout.
        if (AppDataHolder.UserInfo.lexicon != null && AppDataHolder.UserInfo.lexicon.getUserLexiconInfo() != null) {
            // The label also serves as state, since onViewClicked compares it with "再来一组": with a
            // learning count of 500 and a total of 500 it reads "返回首页", with 120 of 500 it reads
            // "再来一组".
            tvRestart.setText(AppDataHolder.UserInfo.lexicon.getUserLexiconInfo().getLearningCount() == AppDataHolder.UserInfo.lexicon.getUserLexiconInfo().getTotal() ? "返回首页" : "再来一组");
        }
        collectMode = getIntent().getBooleanExtra("collectMode", false);
        wordsData = (WordVerifyBean) getIntent().getExtras().getSerializable("wordsData");
        String content = getIntent().getStringExtra("content");
        // The hint is shown only for a non-empty content extra outside collect mode; content is
        // inserted as the count, so "5" gives a line saying five wrong words will be removed.
        if (!TextUtils.isEmpty(content) && !collectMode) {
            String.format("本次将剔除<font color=\"#3d61f4\">%s个</font>错词，勾选可再次加入错词本", content);
            // Html.fromHtml turns the font tag into a span, so only the count and its unit are
            // coloured blue.
            tvFinishSign.setText(Html.fromHtml("本次将剔除<font color='#3d61f4'>" + content + "个</font>错词，勾选可再次加入错词本"));
        }

        // Both steps depend on wordsData from above and do nothing to the views when it or its
        // list is null.
        setupResultData();
        setupWordList();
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
                // Status 4 is sent as 3 and every other status passes through unchanged, so
                // statuses 1, 2, 4 become 1, 2, 3.
                wordIds.add(new SubmitPracticeBody.WordsBean(wordsData.getData().get(i).getId(), wordsData.getData().get(i).getWordStatus() == 4 ? 3 : wordsData.getData().get(i).getWordStatus()));
                if (wordsData.getData().get(i).getWordStatus() == 2) {
                    wrongWordIds.add(wordsData.getData().get(i).getId());
                }
            }

        }
        if (wordsData != null && wordsData.getData() != null) {
            // An empty list is handled apart so the percentage never divides by zero.
            if (wordsData.getData().size() == 0) {
                tvFinishContent.setText("恭喜你完成本次练习  正确率为0%");
            } else {
                // Integer arithmetic truncates: 3 status-2 entries out of 8 give 300 / 8 = 37,
                // shown as 37%.
                tvFinishContent.setText("恭喜你完成本次练习  正确率为" + (wrongWordIds.size() * 100 / wordsData.getData().size()) + "%");
            }
        }

    }

    /**
     * 加载本次待选单词列表
     * <br>
     * 显示结果单词列表，可以对单词加入错词本状态进行编辑，加入或移除
     */
    private void setupWordList() {

        // Without data no adapter is attached and the list stays empty.
        if (wordsData == null || wordsData.getData() == null) {
            return;
        }

        rvWordSelect.setLayoutManager(new LinearLayoutManager(getContext()));

        final WordVerifyAdapter adapter = new WordVerifyAdapter(wordsData.getData());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Only taps on a CheckBox child count; other child clicks reaching this listener
                // are ignored.
                if (view instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) view;
                    MobclickAgent.onEvent(getContext(), "DianJiGouXuan");
                    // isChecked already reflects the new state after the tap, so checked means the
                    // user wants the word kept in the wrong-word book: the item gets flag 2 and
                    // status 3 is sent, while unchecking gives flag 1 and status 2.
                    if (checkBox.isChecked()) {
                        //加入错词本
                        adapter.getItem(position).setChecked(2);
                        UpdateWordStatusBody updateWordStatusBody = new UpdateWordStatusBody();
                        updateWordStatusBody.setLexiconId(AppDataHolder.UserInfo.lexicon.getId());
                        updateWordStatusBody.setWordId(adapter.getItem(position).getId());
                        updateWordStatusBody.setWordStatus(3);
                        presenter.updateWordStatus(updateWordStatusBody);
                        // The toast appears at once, before the presenter reports any result of
                        // the update.
                        showToast("成功加入错词本");
                    } else {
                        //取消加入错词本
                        adapter.getItem(position).setChecked(1);
                        UpdateWordStatusBody updateWordStatusBody = new UpdateWordStatusBody();
                        updateWordStatusBody.setLexiconId(AppDataHolder.UserInfo.lexicon.getId());
                        updateWordStatusBody.setWordId(adapter.getItem(position).getId());
                        updateWordStatusBody.setWordStatus(2);
                        presenter.updateWordStatus(updateWordStatusBody);
                        showToast("取消加入错词本");
                    }
                    // Rebinding the row makes it show the flag just stored on the item rather than
                    // relying on the checkbox's own state.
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
    }

    @OnClick({R.id.iv_left, R.id.tv_postcard, R.id.tv_restart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_postcard:
                MobclickAgent.onEvent(getContext(), "ShengChengDaKa");
                openActivity(StudyFinishActivity.class);
                break;
            case R.id.tv_restart:
                // Matching the exact label text ties this branch to the choice made in initView;
                // any other text, including the layout default, just closes the screen.
                if ("再来一组".equals(tvRestart.getText().toString())) {
                    MobclickAgent.onEvent(getContext(), "ZaiBeiYiZu");
                    openActivityAndFinish(StudyWordDetailActivity.class);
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
        // In collect mode the returned info is discarded so the shared lexicon progress is not
        // replaced.
        if (!collectMode) {
            AppDataHolder.UserInfo.lexicon.setUserLexiconInfo(lexiconUpdateBean.getData());
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_error_finish;
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // The list is only emptied and dropped when it has entries; an empty list is left in
        // place.
        if (wrongWordIds != null && wrongWordIds.size() > 0) {
            wrongWordIds.clear();
            wrongWordIds = null;
        }
        if (ivFinishBg != null) {
            // Resource id 0 removes the image so the background bitmap is no longer referenced by
            // the view.
            ivFinishBg.setImageResource(0);
        }
        if (rlAll != null && rlAll.getChildCount() > 0) {
            // removeAllViewsInLayout detaches the children without requesting a new layout pass.
            rlAll.removeAllViewsInLayout();
        }

        // Only these two view fields are nulled here; the other bound views stay set until the
        // binder is unbound.
        rlAll = null;
        ivFinishBg = null;
    }
}
