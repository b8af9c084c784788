/*
 * Renders one vocabulary practice question and turns the learner's response into PracticeCallback
 * calls. The type given to the constructor picks one of three layouts: types 1 to 4 share a
 * multiple-choice layout, type 5 a spelling layout, and type 6 a self-assessment layout with a
 * record view. setInfo then binds a question bean and wires its click handlers. Choice answers are
 * graded by submitAnswer and spelling answers by submitClickListener; both store the outcome in
 * answerState and reveal the next button and the sliding detail panel, and the next button reports
 * that outcome to the host. The host should call setCallback and setmActivity before setInfo, and
 * call release when it discards the view, which nulls its references.
 */
package com.raltavio.client.widgets.practiceview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.MvpBaseActivity;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.practice.PracticeListBean;
import com.raltavio.client.utils.AnimUtils;
import com.raltavio.client.utils.DensityUtils;
import com.raltavio.client.utils.SoftKeyboardStateHelper;
import com.raltavio.client.widgets.WordDetailView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.LanguageUtils;
import unnamed.ApiUrls;
import unnamed.PracticeOptionAdapter;

public class PracticeWordView extends FrameLayout {
    private String logTag = "PracticeWordView";

    /**
     * Set by the first getFocus call, so the spelling field takes focus and the keyboard is forced
     * open at most once per view.
     */
    private boolean focusRequested = false;
    private boolean answerLocked = false;
    private WordDetailView wordDetailView;
    private RecordView recordView;
    private LinearLayout bottomButtonLayout;
    private SlidingUpPanelLayout slidingPanel;
    private TextView nextButton;
    private TextView chooseButton;
    private ImageView questionPlayButton;
    private TextView questionWordView;
    private ImageView collectButton;
    private ImageView deleteButton;

    private RecyclerView optionsList;
    /**
     * Created only for types 1 to 4; submitAnswer, onChooseClicked and optionClickListener all
     * depend on it, so it stays null in the spelling and type 6 layouts.
     */
    private PracticeOptionAdapter optionAdapter;

    /* Type5 */
    private TextView commitButton;
    private EditText spellEditText;
    private TextView firstHintView;

    /**
     * The two type 6 cards; the error card reports not sure and the master card reports the word
     * as answered, neither touching answerState.
     */
    private ShadowRelativeLayout errorLayout;
    private ShadowRelativeLayout masterLayout;

    private ShadowRelativeLayout spellBottomLayout;
    private TextView noSelectButton;

    /**
     * Outcome of the current question: 0 unanswered, 1 right, 2 wrong, 3 not sure. The next button
     * ignores clicks while it is 0 and otherwise maps 1, 2 and 3 to onWordAnswered, onWrongAnswer
     * and onNotSure.
     */
    private int answerState;

    /**
     * Given at construction and never changed; besides choosing the layout it gates option tap
     * behavior, the post-answer click lock, playAudio and getFocus, and it is passed back in
     * onWordAnswered.
     */
    public int practiceType;
    /**
     * Used only for toasts and answer sounds; each toast is skipped when it is null.
     */
    private MvpBaseActivity activity;

    /**
     * Every handler reads the callback when it fires and returns early on null, so it can be set
     * after construction; it must be set before setInfo for onDetailBound to be called.
     */
    public void setCallback(PracticeCallback callback) {
        this.callback = callback;
    }

    private PracticeCallback callback;

    /**
     * Created anew on each spelling submission; release clears its listener.
     */
    private SoftKeyboardStateHelper keyboardHelper;

    /**
     * Question bound by setInfo; handlers read this field when they fire, so they act on whatever
     * bean was bound last, and release sets it to null.
     */
    private PracticeListBean.DataBean data;

    /**
     * For type 5 this view is made focusable in touch mode so that focus can later move to the
     * spelling field in getFocus.
     */
    public PracticeWordView(Context context, int type) {
        super(context);
        practiceType = type;
        if (practiceType == 5) {
            setFocusable(true);
            setFocusableInTouchMode(true);
            if (spellEditText != null) {
                spellEditText.setEnabled(true);
            }
        }
        setupLayout(type);
    }

    /**
     * The activity supplies nothing else here: it is only the target for toasts and the context
     * for answer sounds.
     */
    public void setmActivity(MvpBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the other constructor, this one does no focus setup for type 5.
     */
    public PracticeWordView(Context context, AttributeSet attrs, int type) {
        super(context, attrs);
        practiceType = type;
        setupLayout(type);
    }

    /**
     * Inflates the chosen layout into this view and binds only that layout's fields; fields of the
     * other layouts stay null, which is why later methods null-check them. Types outside 1 to 6
     * inflate nothing and bind nothing.
     */
    private void setupLayout(int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4: {
                View view = View.inflate(getContext(), R.layout.practice_view_type3, this);
                recordView = view.findViewById(R.id.recordview);
                questionPlayButton = view.findViewById(R.id.iv_q_play);
                questionWordView = view.findViewById(R.id.tv_q_word);
                slidingPanel = view.findViewById(R.id.sliding_layout);
                wordDetailView = view.findViewById(R.id.wv_word);
                collectButton = view.findViewById(R.id.iv_word_collect_top);
                deleteButton = view.findViewById(R.id.iv_practice_del);

                wordDetailView.setCollectVisible(true);
                wordDetailView.setRecordVisible(true);

                bottomButtonLayout = view.findViewById(R.id.rl_bottom_btn);

                optionsList = view.findViewById(R.id.rv_options);
                optionsList.setLayoutManager(new LinearLayoutManager(getContext()));
                // The adapter starts empty; setInfo fills it with the question's options.
                optionAdapter = new PracticeOptionAdapter(new ArrayList<>());
                /* 是否开放播放音频选项按钮 */
                if (!LanguageUtils.isKorean() && type == 4) {
                    optionAdapter.setPlayEnabled(true);
                }
                optionsList.setAdapter(optionAdapter);

                // The detail panel starts hidden and is only collapsed into view after an answer,
                // so the word's details stay out of sight until the learner responds.
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                nextButton = view.findViewById(R.id.tv_next);
                chooseButton = view.findViewById(R.id.tv_choose);

                nextButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Zero means no answer has been graded yet, so the button does nothing
                        // until submitAnswer sets a state.
                        if (answerState == 0) {
                            return;
                        }
                        if (callback == null) {
                            return;
                        }
                        switch (answerState) {
                            case 1:
                                // Reads the word id from the bound bean, so data and its word must
                                // be present when the button is pressed.
                                callback.onWordAnswered(data.getWord().getId(), practiceType);
                                break;
                            case 2:
                                callback.onWrongAnswer();
                                break;
                            case 3:
                                callback.onNotSure();
                                break;
                        }
                    }
                });

                // Used when option taps only select (type 4 outside Korean mode); it grades the
                // adapter's selected position through submitAnswer.
                chooseButton.setOnClickListener(this::onChooseClicked);

                break;
            }
            case 5: {
                // Spelling layout: it has no option list, so answers here are graded only by
                // submitClickListener.
                View view = View.inflate(getContext(), R.layout.practice_view_type2, this);
                questionWordView = view.findViewById(R.id.tv_q_word);
                questionPlayButton = view.findViewById(R.id.iv_spell_play);
                wordDetailView = view.findViewById(R.id.wv_word);
                firstHintView = view.findViewById(R.id.tv_first);
                commitButton = view.findViewById(R.id.tv_spell_commit);
                collectButton = view.findViewById(R.id.iv_word_collect_top);
                deleteButton = view.findViewById(R.id.iv_practice_del);
                noSelectButton = view.findViewById(R.id.tv_spell_noselect);
                slidingPanel = view.findViewById(R.id.sliding_layout);
                bottomButtonLayout = view.findViewById(R.id.rl_bottom_btn);
                spellBottomLayout = view.findViewById(R.id.rl_spell_bottom);

                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                wordDetailView.setCollectVisible(true);
                wordDetailView.setRecordVisible(true);

                nextButton = view.findViewById(R.id.tv_next);
                // Same outcome mapping as the choice layout; here answerState is set by
                // submitClickListener.
                nextButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (answerState == 0) {
                            return;
                        }
                        if (callback == null) {
                            return;
                        }
                        switch (answerState) {
                            case 1:
                                callback.onWordAnswered(data.getWord().getId(), practiceType);
                                break;
                            case 2:
                                callback.onWrongAnswer();
                                break;
                            case 3:
                                callback.onNotSure();
                                break;
                        }
                    }
                });

                spellEditText = view.findViewById(R.id.et_word);
                // The input hint is chosen by LanguageUtils.isKorean().
                spellEditText.setHint(LanguageUtils.isKorean() ? "请输入韩语单词" : "请输入日语单词");
                spellEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Non-empty input enlarges the text from 15 to 26 and switches the commit
                        // button to its active background; clearing the field reverts both.
                        if (!TextUtils.isEmpty(s)) {
                            spellEditText.setTextSize(26);
                            commitButton.setBackgroundResource(R.drawable.bg_spell_commit);
                        } else {
                            spellEditText.setTextSize(15);
                            commitButton.setBackgroundResource(R.drawable.bg_del_word_unsubmit);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                spellEditText.setEnabled(true);

                if (type == 8) {
                    firstHintView.setVisibility(VISIBLE);
                } else {
                    firstHintView.setVisibility(View.GONE);
                }

                break;
            }
            case 6: {
                // Self-assessment layout: no options and no graded answer; the learner reports
                // directly through the error and master cards.
                View view = View.inflate(getContext(), R.layout.practice_view_type1, this);
                recordView = view.findViewById(R.id.recordview);
                questionPlayButton = view.findViewById(R.id.iv_q_play);
                questionWordView = view.findViewById(R.id.tv_q_word);
                slidingPanel = view.findViewById(R.id.sliding_layout);
                wordDetailView = view.findViewById(R.id.wv_word);
                collectButton = view.findViewById(R.id.iv_word_collect_top);
                deleteButton = view.findViewById(R.id.iv_practice_del);
                bottomButtonLayout = view.findViewById(R.id.rl_bottom_btn);

                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                errorLayout = (ShadowRelativeLayout) view.findViewById(R.id.rl_error);
                masterLayout = (ShadowRelativeLayout) view.findViewById(R.id.rl_master);

                errorLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback == null) {
                            return;
                        }
                        callback.onNotSure();
                    }
                });
                masterLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback == null) {
                            return;
                        }
                        // Reports the word as known using its id, so data and its word must be
                        // bound before this card is tapped.
                        callback.onWordAnswered(data.getWord().getId(), practiceType);
                    }
                });
                wordDetailView.setCollectVisible(true);
                wordDetailView.setRecordVisible(true);
                recordView.setCallback(new RecordView.RecordCallback() {
                    @Override
                    public void startRecord() {
                        // While recording, the bottom buttons and the detail panel are hidden and
                        // the record view gets a 210 dp bottom margin, converted to pixels for the
                        // screen density; the cast requires its parent to be a RelativeLayout.
                        bottomButtonLayout.setVisibility(INVISIBLE);
                        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recordView.getLayoutParams();
                        lp.setMargins(0, 0, 0, DensityUtils.dip2px(getContext(), 210));
                        recordView.setLayoutParams(lp);
                    }

                    @Override
                    public void stopRecord() {
                        // Stopping reverses startRecord: buttons shown again, margin back to zero,
                        // and the panel collapsed so the word details become visible after every
                        // recording.
                        bottomButtonLayout.setVisibility(VISIBLE);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recordView.getLayoutParams();
                        lp.setMargins(0, 0, 0, 0);
                        recordView.setLayoutParams(lp);
                        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                });
                break;
            }
        }
    }

    /**
     * Grades whatever option the adapter currently has selected; reached only from the choose
     * button.
     */
    private void onChooseClicked(View view) {
        int position = optionAdapter.getSelectedPosition();
        submitAnswer(position);
    }

    /**
     * Binds one question and wires its handlers. It switches on the bean's own type, not
     * practiceType, so a bean should go to a view built with the same type; fields of other
     * layouts are null. Null data shows a toast and leaves the view unbound.
     */
    public void setInfo(PracticeListBean.DataBean dataBean) {
        this.data = dataBean;
        if (this.data == null) {
            if (activity != null) {
                activity.showToast("未获得题目数据");
            }
            return;
        }
        // Generic message used when both the theme and the word text are empty.
        String unknownError = "该题数据异常";
        switch (dataBean.getType()) {
            case 1:
            case 2:
            case 3:
            case 4: {
                    // A theme starting with http is treated as an audio URL: the play button plays
                    // it and the text view becomes INVISIBLE, keeping its space. Any other theme
                    // is shown as text, with a placeholder when empty.
                    if (!TextUtils.isEmpty(dataBean.getTheme()) && dataBean.getTheme().startsWith("http")) {
                        if (questionPlayButton != null) {
                            questionPlayButton.setVisibility(VISIBLE);
                            questionPlayButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dataBean == null) {
                                        return;
                                    }
                                    if (TextUtils.isEmpty(dataBean.getTheme())) {
                                        if (activity != null)
                                            activity.showToast("暂无音频");
                                        return;
                                    }
                                    AnimUtils.getInstance().startPlayAnim(questionPlayButton, R.drawable.anim_word_play_lianxi_large, dataBean.getTheme(), R.drawable.lianxi_shiti1_191126);
                                }
                            });
                        }
                        if (questionWordView != null) {
                            questionWordView.setVisibility(INVISIBLE);
                        }
                    } else {
                        if (questionWordView != null) {
                            questionWordView.setVisibility(VISIBLE);
                            questionWordView.setText(TextUtils.isEmpty(dataBean.getTheme()) ? "暂无题目" : dataBean.getTheme());
                        }
                        if (questionPlayButton != null) {
                            questionPlayButton.setVisibility(INVISIBLE);
                        }
                    }
                // An empty theme is reported in a toast naming the word, or the generic message
                // when the word text is empty too; binding carries on either way.
                if (activity != null && TextUtils.isEmpty(dataBean.getTheme())) {
                    if (!TextUtils.isEmpty(dataBean.getWord().getWord()))
                        activity.showToast(dataBean.getWord().getWord() + "该词数据异常");
                    else
                        activity.showToast(unknownError);
                }
                // For every choice type but 4, a not-sure option with id -1 is appended to the
                // bean's own list. The last-id check stops a rebind of the same bean from adding
                // it twice: ids 3, 7, 9 become 3, 7, 9, -1 once and stay so. The list must hold at
                // least one option for the last-element lookup.
                if (dataBean.getType() != 4) {
                    if (dataBean.getSelects().get(dataBean.getSelects().size() - 1).getId() != -1) {
                        dataBean.getSelects().add(new PracticeListBean.DataBean.SelectsBean(-1, "我不太确定"));
                    }
                }
                // The adapter gets the bean's list including the added option, and the option
                // listener is attached on every bind because submitAnswer may have removed it for
                // the previous question.
                optionAdapter.setData(dataBean.getSelects());
                optionAdapter.setOnItemChildClickListener(optionClickListener);
                break;
            }
            case 5: {
                // Spelling questions always show the theme as text, and the play button plays the
                // word's own audio rather than the theme.
                if (questionWordView != null) {
                    questionWordView.setVisibility(VISIBLE);
                    questionWordView.setText(TextUtils.isEmpty(dataBean.getTheme()) ? "暂无题目" : dataBean.getTheme());
                }
                if (questionPlayButton != null) {
                    questionPlayButton.setVisibility(VISIBLE);
                    questionPlayButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AnimUtils.getInstance().startPlayAnim(questionPlayButton, R.drawable.anim_word_play_xieci, dataBean.getWord().getAudio(), R.drawable.fayinxieci1_191126);
                        }
                    });
                }

                if (activity != null && TextUtils.isEmpty(dataBean.getTheme())) {
                    if (!TextUtils.isEmpty(dataBean.getWord().getWord()))
                        activity.showToast(dataBean.getWord().getWord() + "该词数据异常");
                    else
                        activity.showToast(unknownError);
                }
                // Commit and no-idea share one listener, which tells them apart by view id.
                if (commitButton != null) {
                    commitButton.setOnClickListener(submitClickListener);
                }
                if (noSelectButton != null) {
                    noSelectButton.setOnClickListener(submitClickListener);
                }
                break;
            }
            case 6: {
                // Same theme handling as the choice types, but with no options to bind and no
                // data-error toast.
                if (!TextUtils.isEmpty(dataBean.getTheme()) && dataBean.getTheme().startsWith("http")) {
                    if (questionPlayButton != null) {
                        questionPlayButton.setVisibility(VISIBLE);
                        questionPlayButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dataBean == null) {
                                    return;
                                }
                                if (TextUtils.isEmpty(dataBean.getTheme())) {
                                    if (activity != null)
                                        activity.showToast("暂无音频");
                                    return;
                                }
                                AnimUtils.getInstance().startPlayAnim(questionPlayButton, R.drawable.anim_word_play_lianxi_large, dataBean.getTheme(), R.drawable.lianxi_shiti1_191126);
                            }
                        });
                    }
                    if (questionWordView != null) {
                        questionWordView.setVisibility(INVISIBLE);
                    }
                } else {
                    if (questionWordView != null) {
                        questionWordView.setVisibility(VISIBLE);
                        questionWordView.setText(TextUtils.isEmpty(dataBean.getTheme()) ? "暂无题目" : dataBean.getTheme());
                    }
                    if (questionPlayButton != null) {
                        questionPlayButton.setVisibility(INVISIBLE);
                    }
                }
                break;
            }
        }

        // onDetailBound is called before the word is set on the detail view, and only when a
        // callback is already set.
        if (wordDetailView != null) {
            if(callback!=null){
                callback.onDetailBound(dataBean.getWord().getId(), wordDetailView);
            }
            wordDetailView.setInfo(dataBean.getWord());
            wordDetailView.setClickListeners(detailPlayListener, new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Example play icons are matched by adapter position into the word's example
                    // list, so that list and the detail view's example rows must be in the same
                    // order.
                    AnimUtils.getInstance().startPlayAnim((ImageView) view, R.drawable.anim_word_play_liebiao, dataBean.getWord().getExampleList().get(position).getAudioUrl(), R.drawable.libiao_voice1_191126);
                }
            });
        }

        if (collectButton != null) {
            // An isCollection of 1 shows the collected icon; toggleCollection keeps this mapping
            // when it flips the flag.
            collectButton.setImageResource(dataBean.getWord().getIsCollection() == 1 ? R.drawable.liebiao_shoucang_on_191126 : R.drawable.shoucang_grey_191218);
            // Collect and delete only notify the host; the icon changes only when the host calls
            // toggleCollection.
            collectButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback == null) {
                        return;
                    }
                    callback.onCollectClick();
                }
            });
        }
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback == null) {
                        return;
                    }
                    callback.onDeleteClick();
                }
            });
        }
        // The record view exists in the choice and type 6 layouts and receives the bound word.
        if (recordView != null) {
            recordView.setWordData(dataBean.getWord());
        }
    }

    /**
     * Grades a choice answer: marks options through setIsRight with 1 right, 2 wrong and 3 not
     * sure, and sets answerState to match. The adapter is locked before grading starts.
     */
    private void submitAnswer(int position) {
        optionAdapter.setAnswerLocked(true);
        // With no correct answer in the data, the choice counts as not sure: an error toast, the
        // wrong sound when question sounds are on, and state 3.
        if (TextUtils.isEmpty(data.getResult())) {
            if (activity != null)
                activity.showToast("题目信息有误，请联系管理员");

            if (ApiUrls.Settings.questionSound) {
                AnimUtils.getInstance().playRightSound(activity, false);
            }
            optionAdapter.getItem(position).setIsRight(3);
            answerState = 3;
        } else {
            //正确答案的ID
            int rightAnswerId = Integer.parseInt(data.getResult());
            //选择题：
            if (rightAnswerId == optionAdapter.getItem(position).getId()) { //如果答对了
                // Example: with result 12 and the tapped option's id 12, that option is marked 1
                // and answerState becomes 1.
                optionAdapter.getItem(position).setIsRight(1); //标记这个选项为对的
                answerState = 1;
                if (ApiUrls.Settings.questionSound) {
                    AnimUtils.getInstance().playRightSound(activity, true);
                }

                //如果开了自动跳转
                if (ApiUrls.Settings.questionRight) {
                    //要先刷新一次
                    optionAdapter.refreshOptions();
                    //延迟跳转下一题
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed advance checks the callback again because release may
                            // have run during the 900 ms wait.
                            if (callback == null) {
                                return;
                            }
                            // The bean may have been released meanwhile, so 0 is sent as the word
                            // id in that case.
                            if (data == null || data.getWord() == null) {
                                callback.onWordAnswered(0, practiceType);
                            } else {
                                callback.onWordAnswered(data.getWord().getId(), practiceType);
                            }
                        }
                    }, 900);
                    // Returning here skips the shared tail below: the next button and detail panel
                    // are not revealed and option taps stay attached, since the delayed callback
                    // moves to the next question instead.
                    return;
                }
            } else { //如果没答对
                if (ApiUrls.Settings.questionSound) {
                    AnimUtils.getInstance().playRightSound(activity, false);
                }
                // Tapping the appended -1 option counts as not sure rather than wrong; with result
                // 12 and tap -1 the state is 3 while option 12 is still marked right below.
                if (optionAdapter.getItem(position).getId() == -1) {
                    optionAdapter.getItem(position).setIsRight(3);
                    answerState = 3;
                } else {
                    optionAdapter.getItem(position).setIsRight(2); //选的是错的
                    answerState = 2;
                }  //标记这个选项为错的

                //遍历剩下的标记成正确的
                for (int i = 0; i < optionAdapter.getData().size(); i++) {
                    //如果id==正确的id
                    if (rightAnswerId == optionAdapter.getItem(i).getId()) {
                        // Every option whose id equals the answer is marked right so the learner
                        // sees it; with result 12 and tap 7, option 7 is marked 2 and option 12 is
                        // marked 1.
                        optionAdapter.getItem(i).setIsRight(1);
                    }
                }
            }
        }
            // Shared tail for not sure, wrong, and right without auto-advance: the marks are
            // redrawn, then option taps are detached except for type 4 outside Korean mode, where
            // taps must stay live to play each option's audio.
            optionAdapter.refreshOptions();
            if (LanguageUtils.isKorean() || practiceType != 4) {
                //禁用click
                optionAdapter.setOnItemChildClickListener(null);
            }


            // The choose button is swapped for next, so the learner moves on through the next
            // button's answerState mapping.
            bottomButtonLayout.setVisibility(VISIBLE);
            nextButton.setVisibility(VISIBLE);
            chooseButton.setVisibility(GONE);
            // The panel is collapsed 100 ms later and only if it is still hidden, so a panel the
            // learner has already moved is left alone.
            bottomButtonLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (slidingPanel != null && slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
                        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                }
            }, 100);
    }

    /**
     * Handles taps on an option row and on its play icon, choosing between select-only and
     * immediate grading.
     */
    private OnItemChildClickListener optionClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            //如果点的是播放
            if (view.getId() == R.id.iv_option_play) {
                // Before an answer, tapping the play icon also selects that option and shows the
                // choose button in place of next; after an answer it only plays audio.
                if (!optionAdapter.isAnswered()) { //如果没答题，选择一下
                    optionAdapter.selectOption(position);
                    bottomButtonLayout.setVisibility(VISIBLE);
                    if (chooseButton.getVisibility() != VISIBLE) {
                        nextButton.setVisibility(GONE);
                        chooseButton.setVisibility(VISIBLE);
                    }
                }
                if (view instanceof ImageView) {
                    // The option's content is used as the audio URL; the instanceof check guards
                    // the cast.
                    AnimUtils.getInstance().startPlayAnim((ImageView) view, R.drawable.anim_word_play_option, data.getSelects().get(position).getContent(), R.drawable.ic_lainxi_fayin1_0310);
                }
            } else {
                // Only type 4 outside Korean mode uses select-then-choose; in every other case the
                // first tap on a row grades it at once.
                if (!LanguageUtils.isKorean() && practiceType == 4) {
                    if (!optionAdapter.isAnswered()) { //如果没答题，选择一下
                        optionAdapter.selectOption(position);
                        bottomButtonLayout.setVisibility(VISIBLE);
                        if (chooseButton.getVisibility() != VISIBLE) {
                            nextButton.setVisibility(GONE);
                            chooseButton.setVisibility(VISIBLE);
                        }
                    }
                    // The play icon is looked up inside the tapped row, so the row layout must
                    // contain iv_option_play.
                    AnimUtils.getInstance().startPlayAnim((ImageView) view.findViewById(R.id.iv_option_play), R.drawable.anim_word_play_option, data.getSelects().get(position).getContent(), R.drawable.ic_lainxi_fayin1_0310);
                } else {
                    submitAnswer(position);
                }
            }

        }
    };

    /**
     * Grades the spelling input for both the commit and no-idea buttons, colors the text by
     * outcome, and reveals the bottom buttons and detail panel.
     */
    private OnClickListener submitClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            spellEditText.setEnabled(false);
            // A fresh helper is attached on each submission; when the keyboard closes it collapses
            // the detail panel.
            keyboardHelper = new SoftKeyboardStateHelper(PracticeWordView.this);
            keyboardHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                }

                @Override
                public void onSoftKeyboardClosed() {
                    if (slidingPanel != null) {
                        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                }
            });
            // 全角空格替换为半角空格后再比较
            String result1 = data.getResult();
            // Two full-width spaces in a row become one ASCII space before single full-width
            // spaces are replaced, so a pair yields one space rather than two.
            result1 = result1.replace("\u3000\u3000", " ");
            result1 = result1.replace("\u3000", " ");
            String result2 = data.getWord().getWord();
            result2 = result2.replace("\u3000\u3000", " ");
            result2 = result2.replace("\u3000", " ");
            // Input is accepted when, after trimming, it equals either the cleaned result or the
            // cleaned word text exactly, case included; both the result and the word text must be
            // non-null.
            if (result1.trim().equals(spellEditText.getText().toString().trim()) || result2.trim().equals(spellEditText.getText().toString().trim())) {
                spellEditText.setTextColor(Color.parseColor("#1ecb9a"));
                answerState = 1;
                AnimUtils.getInstance().playRightSound(activity, true);
            } else {
                //错误
                spellEditText.setTextColor(Color.parseColor("#ff4350"));
                answerState = 2;
                AnimUtils.getInstance().playRightSound(activity, false);
            }

            // The no-idea button still runs the comparison above, then forces state 3 whatever was
            // typed and plays the wrong sound.
            if (v.getId() == R.id.tv_spell_noselect) {
                answerState = 3;
                AnimUtils.getInstance().playRightSound(activity, false);
            }

            // The buttons appear 200 ms later, and the panel collapses only if still hidden, since
            // the keyboard-closed listener may already have collapsed it.
            bottomButtonLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (slidingPanel != null && slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
                        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                    bottomButtonLayout.setVisibility(VISIBLE);
                }
            }, 200);

            // The spelling bottom bar is hidden and input stays disabled for the rest of this
            // question.
            spellBottomLayout.setVisibility(GONE);
            spellEditText.setEnabled(false);
        }
    };

    /**
     * Only the detail view's iv_play control plays the word audio; a missing word or empty audio
     * URL is ignored.
     */
    private OnClickListener detailPlayListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_play) {
                if (data.getWord() == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getWord().getAudio())) {
                    return;
                }
                AnimUtils.getInstance().startPlayAnim((ImageView) v, R.drawable.anim_word_play_detail, data.getWord().getAudio(), R.drawable.voice_play3_191125);
            }
        }
    };

    /**
     * Flips both the icon and the bean's flag, choosing the icon from the old flag: 1 shows the
     * grey icon and stores 0, any other value shows the collected icon and stores 1. Nothing
     * changes when the layout has no collect button.
     */
    public void toggleCollection() {
        if (collectButton != null) {
            collectButton.setImageResource(data.getWord().getIsCollection() == 1 ? R.drawable.shoucang_grey_191218 : R.drawable.liebiao_shoucang_on_191126);
            data.getWord().setIsCollection(data.getWord().getIsCollection() == 1 ? 0 : 1);
        }
    }

    /**
     * Replays the question audio on request for type 3, and for type 4 only in Korean mode; other
     * types ignore it. The theme is played without checking that it starts with http.
     */
    public void playAudio() {
        switch (practiceType) {
            case 3:
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getTheme())) {
                    if (activity != null)
                        activity.showToast("暂无音频");
                    return;
                }
                AnimUtils.getInstance().startPlayAnim(questionPlayButton, R.drawable.anim_word_play_lianxi_large, data.getTheme(), R.drawable.lianxi_shiti1_191126);
                break;
            case 4:
                if (LanguageUtils.isKorean()) {
                    if (data == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(data.getTheme())) {
                        if (activity != null)
                            activity.showToast("暂无音频");
                        return;
                    }
                    AnimUtils.getInstance().startPlayAnim(questionPlayButton, R.drawable.anim_word_play_lianxi_large, data.getTheme(), R.drawable.lianxi_shiti1_191126);
                }
                break;
        }
    }

    /**
     * Releases only the detail view's resources and keeps every reference, unlike release.
     */
    public void releaseDetailView() {
        if (wordDetailView != null) {
            wordDetailView.onRelease();
        }
    }

    /**
     * Only spelling views act, and only once per view: focus is cleared and requested again on the
     * input, which is re-enabled, then the soft keyboard is toggled with SHOW_FORCED through the
     * application context's input method service.
     */
    public void getFocus() {
        if (practiceType == 5) {//拼写题获取焦点并弹出键盘
            if (!focusRequested) {
                focusRequested = true;
                spellEditText.clearFocus();
                spellEditText.setFocusable(true);
                spellEditText.setFocusableInTouchMode(true);
                spellEditText.requestFocus();
                spellEditText.setEnabled(true);

                InputMethodManager inputMethodManager = (InputMethodManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    /**
     * Frees per-type resources and drops view references; afterwards setInfo and the handlers
     * would meet null fields, so the view must not be reused. The record and detail views are
     * released before their references are cleared.
     */
    public void release() {
        if (recordView != null) {
            recordView.release();
        }
        if (wordDetailView != null) {
            wordDetailView.releaseViews();
        }
        if (questionPlayButton != null) {
            questionPlayButton = null;
        }
        if (questionWordView != null) {
            questionWordView = null;
        }
        if (collectButton != null) {
            collectButton = null;
        }
        if (deleteButton != null) {
            deleteButton = null;
        }
        //type5
        {
            if (commitButton != null) {
                commitButton = null;
            }
            if (noSelectButton != null) {
                noSelectButton = null;
            }
            if (submitClickListener != null) {
                submitClickListener = null;
            }
            if (spellEditText != null) {
                spellEditText.clearFocus();
                spellEditText.addTextChangedListener(null);
                spellEditText = null;
            }
        }
        if (nextButton != null) {
            nextButton = null;
        }
        if (firstHintView != null) {
            firstHintView = null;
        }

        // Each container that still has children has them removed in layout, which does not
        // request a new layout pass.
        if (optionsList != null && optionsList.getChildCount() > 0) {
            optionsList.removeAllViewsInLayout();
        }
        if (errorLayout != null && errorLayout.getChildCount() > 0) {
            errorLayout.removeAllViewsInLayout();
        }
        if (masterLayout != null && masterLayout.getChildCount() > 0) {
            masterLayout.removeAllViewsInLayout();
        }
        if (spellBottomLayout != null && spellBottomLayout.getChildCount() > 0) {
            spellBottomLayout.removeAllViewsInLayout();
        }
        if (bottomButtonLayout != null && bottomButtonLayout.getChildCount() > 0) {
            bottomButtonLayout.removeAllViewsInLayout();
        }
        if (slidingPanel != null && slidingPanel.getChildCount() > 0) {
            slidingPanel.removeAllViewsInLayout();
        }

        wordDetailView = null;
        recordView = null;
        errorLayout = null;
        masterLayout = null;
        spellBottomLayout = null;
        slidingPanel = null;
        bottomButtonLayout = null;
        optionsList = null;
        // The keyboard helper exists only if a spelling answer was submitted.
        if (keyboardHelper != null) {
            keyboardHelper.clearListener();
        }
        //移除动画
        AnimUtils.getInstance().clear();
        //释放callback
        if (callback != null) {
            callback = null;
        }
        if (data != null) {
            data = null;
        }
    }

    /**
     * Host hooks: onWordAnswered gets the word id, 0 when the bean was released before an
     * auto-advance, plus practiceType; onNotSure and onWrongAnswer report the other outcomes;
     * onCollectClick and onDeleteClick forward the top buttons; onDetailBound runs during setInfo
     * before the detail view gets its word.
     */
    public interface PracticeCallback {
        void onWordAnswered(int wordId, int practiceType);

        void onNotSure();

        void onWrongAnswer();

        void onCollectClick();

        void onDeleteClick();

        void onDetailBound(int wordId,WordDetailView detailView);
    }
}
