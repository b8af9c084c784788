/*
 * Runs a chat-style questionnaire. initView loads an animated image, sets up the message list and
 * asks the presenter for a question. onQuestionLoaded resets the list, queues the intro and
 * question text in items, and starts a timed message chain that reveals one queued item per tick,
 * then shows the option panel. onNextClick adds the user's choice as a reply, hides the panel and
 * submits it 800 ms later. The presenter is expected to answer through onQuestionLoaded or
 * navigateToLoading.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.ui.welfare.load.LoadingActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter;
import unnamed.LanguageUtils;
import unnamed.ImageLoader;
import unnamed.QuestionResult;
import unnamed.QuestionItem;
import unnamed.QuestionAdapter;
import unnamed.QuestionContract;
import unnamed.OptionAdapter;
import unnamed.QuestionPresenter;
import unnamed.StatusBarUtils;

@Route(path = "/Welfare/Welfare")
public class QuestionActivity extends BaseActivity implements QuestionContract.View {

    /**
     * Messages waiting to be revealed, one per msgNext tick; index points at the next one.
     */
    List<QuestionItem> items = new ArrayList<>();
    @BindView(R.id.mAnim)
    ImageView mAnim;
    @BindView(R.id.mMult)
    TextView mMult;
    @BindView(R.id.mNext)
    TextView mNext;
    @BindView(R.id.mOptions)
    RecyclerView mOptions;
    @BindView(R.id.mQuestion)
    RecyclerView mQuestion;
    @BindView(R.id.rlOption)
    RelativeLayout rlOption;
    private QuestionAdapter questionAdapter;
    private OptionAdapter optionAdapter;
    private int selectMode;
    private QuestionResult question;
    /**
     * Non-zero once any answer is sent; onQuestionLoaded then stops re-queuing the intro message.
     */
    private int answerCount = 0;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Trace with items of size 2: the first tick shows item 0, index becomes 1, and 1 < 1
        // fails, so the next tick comes after 500 ms. The second tick shows item 1 and index
        // becomes 2. The third tick finds 2 > 1 and shows the option panel. The 1200 ms gap is
        // used only while more than one item is still queued.
        if (msg.what == msgNext) {
            if (index <= items.size() - 1) {
                questionAdapter.addData(items.get(index));
                index++;
                if (index < items.size() - 1) {
                    handler.sendEmptyMessageDelayed(msgNext, 1200);
                } else {
                    handler.sendEmptyMessageDelayed(msgNext, 500);
                }
            } else {
                rlOption.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Position of the next item in items to reveal; reset to 0 on each loaded question.
     */
    private int index = 0;

    protected QuestionPresenter newPresenter(){
        return new QuestionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    /*
     * 设置状态栏
     * 设置动态图
     * */
    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, true, getResources().getColor(R.color.bg_theme_color));
        ImageLoader.with(getContext()).load(mAnim, "http://cdn.example/ielts/20210114/b0baee9d279d34fa1dfd71aadb908c3f.gif");

        initQuestionView();

        mNext.setOnClickListener(this:: onNextClick);
        ((QuestionPresenter) presenter).loadQuestion();
    }

    private void onNextClick(View v) {
        // A selectMode of 1 means multiple choice and is read from the question's type.
        if (selectMode == 1) {
            if (optionAdapter.selectedStates == null) {
                showToast("空");
            } else {
                StringBuffer selected = new StringBuffer();
                // Joins the ticked options in order. With states {1,0,1} over A, B, C the text is
                // "A,C" once the trailing comma is cut.
                for (int i = 0; i < optionAdapter.selectedStates.length; i++) {
                    if (optionAdapter.selectedStates[i] == 1) {
                        selected.append(optionAdapter.getItem(i) + ",");
                    }
                }
                if (selected.length() > 0) {
                    questionAdapter.addData(new QuestionItem(false, selected.substring(0, selected.length() - 1)));
                    rlOption.setVisibility(View.GONE);
                    answerCount++;
                    // The delay lets the user's reply appear before the next question replaces the
                    // list.
                    mQuestion.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((QuestionPresenter) presenter).submitAnswer(question.getData().getId(), selected.substring(0, selected.length() - 1));
                        }
                    }, 800);
                } else {
                    showToast("至少选择一个~");
                }
            }
        } else if (optionAdapter.selectedPosition != -1) {
            questionAdapter.addData(new QuestionItem(false, optionAdapter.getItem(optionAdapter.selectedPosition)));
            rlOption.setVisibility(View.GONE);
            answerCount++;
            mQuestion.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((QuestionPresenter) presenter).submitAnswer(question.getData().getId(), optionAdapter.getItem(optionAdapter.selectedPosition));
                }
            }, 800);
        }
    }

    /**
     * The what-code of the reveal tick handled in onHandleMessage.
     */
    public final int msgNext = 200;

    /*
     * 渲染选项内容
     * */

    private void showOptions(List<String> optionList) {
        // More than 4 options gives 3 columns, otherwise 2. For example, 5 options use 3 columns
        // and 4 use 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), optionList.size() > 4 ? 3 : 2);
        mOptions.setLayoutManager(gridLayoutManager);
        // A new adapter is built for each question, so previous selections never carry over.
        optionAdapter = new OptionAdapter(optionList, selectMode);
        mOptions.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener(this:: onOptionClick);
    }

    private void onOptionClick(BaseQuickAdapter adapter, View view, int position) {
        // Multiple choice toggles the tapped option's 0/1 state and redraws only that row.
        if (optionAdapter.mode == 1) {// 多选
            if (optionAdapter.selectedStates[position] == 1) {
                optionAdapter.selectedStates[position] = 0;
            } else {
                optionAdapter.selectedStates[position] = 1;
            }
            optionAdapter.notifyItemChanged(position);
        } else {
            // Single choice hands the tap to the adapter, which tracks one selected position.
            optionAdapter.setSelectedPosition(position);
        }
    }

    private void initQuestionView() {
        //初始化Recycler
        mQuestion.setLayoutManager(new LinearLayoutManager(getContext()));
        // The intro greeting names the language from LanguageUtils.isKorean(); it is queued only
        // once, before the first question.
        items.add(new QuestionItem(true, String.format("为更好的量身定制学习计划帮助\n小可爱快速提升%s能力，问一下你！", (LanguageUtils.isKorean() ? "韩语" : "日语"))));
        questionAdapter = new QuestionAdapter(new ArrayList<>());
        mQuestion.setAdapter(questionAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; they stay null until this call returns.
        ButterKnife.bind(this);
    }

    /**
     * Left empty without calling super, so the back key cannot leave the questionnaire.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onQuestionLoaded(QuestionResult data) {
        // Stored before the null check, so a failed load still replaces the question the submit
        // callbacks read.
        question = data;
        if (data == null || data.getData() == null) {
            return;
        }
        //清空
        while (questionAdapter.getData().size() > 0) {
            questionAdapter.removeAt(0);
        }
        index = 0;
        // The tick is delayed 500 ms, so the items changes just below are finished before it reads
        // them.
        handler.sendEmptyMessageDelayed(msgNext, 500);
        if (answerCount != 0) {
            // After an answer, the stale intro and previous question are dropped, so only the new
            // question is queued.
            items.clear();
        }
        items.add(new QuestionItem(true, data.getData().getQuestion()));
        selectMode = data.getData().getType();
        if (selectMode == 1) {
            mMult.setText("可多选");
        } else {
            mMult.setText("请选择");
        }
        showOptions(data.getData().getOptions());
    }

    @Override
    public void navigateToLoading(String questionId) {
        // questionId is not passed on; LoadingActivity opens with no extras.
        startActivity(LoadingActivity.class);
    }

    @Override
    public void initData() {}
}
