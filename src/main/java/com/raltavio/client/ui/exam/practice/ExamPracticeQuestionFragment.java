/*
 * Shows one exam sub-question as a two-column grid: a numbered title row, then its text or picture
 * options, and optionally a footer with the answer and analysis. The question comes in through the
 * fragment arguments. initView reads it, copies the practice mode from ExamPracticeActivity and
 * then builds the adapter. Option taps write the choice into
 * ExamPracticeActivity.subjectiveAnswers and post an AnswerChangeEvent, and the exam state decides
 * when the footer appears and whether taps still count. The fragment stays registered on the
 * default EventBus from onCreate to onDestroy, listens for ExamFinishEvent, and posts a
 * QuestionShownEvent once it is both created and visible.
 */
package com.raltavio.client.ui.exam.practice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltavio.client.R;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.exam.ExamQuestionListBean;
import com.raltavio.client.module.exam.ExamQuestionSingleListBean;
import com.raltavio.client.module.exam.ExamQuestionType;
import com.raltavio.client.module.exam.UploadExamBackBean;
import com.raltavio.client.utils.ArrayListUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnswerChangeEvent;
import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BaseViewContext;
import unnamed.BasePresenter2;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExamFinishEvent;
import unnamed.ExamPracticeContract;
import unnamed.ExamPracticeQuestionAdapter;
import unnamed.ExamPracticeQuestionPresenter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.QuestionShownEvent;
import org.greenrobot.eventbus.Subscribe;

/**
 * 展示题目和选项
 */
public class ExamPracticeQuestionFragment extends BaseFragment implements ExamPracticeContract.View{
    private List<BaseViewContext> listItems = new ArrayList<>();
    /**
     * Starts at -4, the state in which updateFooter removes the footer. initView then overwrites
     * it from ExamPracticeActivity.practiceMode.
     */
    private int examState = -4;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    /**
     * The sub-question this page shows; set in initView and read by the title, options, footer and
     * shown event, so it is null before initView runs.
     */
    private ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean question;
    /**
     * Rows given to the adapter: index 0 is the title, followed by one row per option in the order
     * the options are stored.
     */
    private List<MultiItemEntity> items;
    /**
     * Its footer-enabled flag also works as the answer lock: once it is true, onItemChildClick
     * ignores every tap.
     */
    private ExamPracticeQuestionAdapter adapter;
    /**
     * Read from the "id" argument and 0 when that key is absent; loadData sends it to the
     * presenter.
     */
    private int questionId;

    @Override
    public BasePresenter2 createPresenter() {
        // loadData casts presenter back to ExamPracticeQuestionPresenter, so an override of
        // newPresenter must return that type or a subclass of it.
        return newPresenter();
    }

    /**
     * The question travels as a Serializable under "data", and initView reads it back with the
     * same key.
     */
    public static ExamPracticeQuestionFragment newInstance(ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean question) {
        final Bundle args = new Bundle();
        args.putSerializable("data", question);
        ExamPracticeQuestionFragment fragment = new ExamPracticeQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; postExamFinish only receives events while this
        // fragment is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(View view) {
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        question = (ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean) getArguments().getSerializable("data");
        // The static mode is read only once here; later the state changes only through
        // postExamFinish or a tap in mode -7.
        examState = ExamPracticeActivity.practiceMode;
        questionId = getArguments().getInt("id", 0);
        // Must run after the two reads above, because initAdapter uses both question and
        // examState.
        initAdapter();
    }

    private void initAdapter() {
        mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ExamPracticeQuestionAdapter(new ArrayList<MultiItemEntity>());
        // Modes -5 and -8 start with the footer enabled, which also blocks taps from the start;
        // mode -7 starts disabled and enables it after the first choice.
        adapter.setFooterEnabled(examState == -5 || examState == -8);
        mRecycleView.setAdapter(adapter);
        // picture options share a row, every other item spans the full width
        adapter.setGridSpanSizeLookup(((gridLayoutManager, viewType, i) -> {
            MultiItemEntity item = adapter.getData().get(i);
            if(item.getItemType() == ExamQuestionType.TYPE_OPTION_PICTURE){
                return 1;
            }else{
                return 2;
            }
        }));
        ((SimpleItemAnimator)mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        items = new ArrayList<>();
        // For example, orderId 3 and subtitle "X" give the title "3、X".
        items.add(new ExamQuestionType.ExamNormalTitle(String.format("%d、%s", question.getOrderId(), question.getSubTitle())));
        if (ArrayListUtil.isNotEmpty(question.getOptions())) {
            // Only the first option is checked: if its text starts with "http", every option
            // becomes a picture item, otherwise every option becomes a text item.
            boolean isPic = question.getOptions().get(0).getText().startsWith("http");
            for (int j=0;j<question.getOptions().size();j++){
                // The user's earlier answer comes from question.getUanswer() when
                // subjectiveAnswers is null; otherwise it comes from the entry for
                // question.getId(), which must then exist.
                items.add(isPic ? new ExamQuestionType.ExamOptionPictures(question.getOptions().get(j).getText(),
                                            question.getOptions().get(j).getQuestionNum(),
                                            question.getOptions().get(j).getIsAnswer(),
                                (ExamPracticeActivity.subjectiveAnswers == null) ? question.getUanswer() : ExamPracticeActivity.subjectiveAnswers.get(question.getId()).getUanswer())
                        :new ExamQuestionType.ExamOptionText(question.getOptions().get(j).getText(),
                        question.getOptions().get(j).getQuestionNum(),
                        question.getOptions().get(j).getIsAnswer(),
                        (ExamPracticeActivity.subjectiveAnswers == null) ? question.getUanswer() : ExamPracticeActivity.subjectiveAnswers.get(question.getId()).getUanswer()));
            }
        }
        adapter.setNewData(items);
        // Runs after setNewData so any footer is added below the filled rows.
        updateFooter();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps count only while the footer is disabled, that is, before the answer has been
        // revealed.
        if(!this.adapter.isFooterEnabled()){
            switch (view.getId()) {
                case R.id.item_all:
                    // The item_all id belongs to text rows and mIndex to picture rows; the casts
                    // depend on that pairing.
                    ExamQuestionType.ExamOptionText examOptionText = (ExamQuestionType.ExamOptionText) this.adapter.getItem(position);
                    // The option's own index is stored as the user answer, and then only this row
                    // is rebound.
                    examOptionText.setuAnswer(examOptionText.getIndex());
                    this.adapter.notifyItemChanged(position);
                    // Writes the choice into the shared answers so the activity sees it; this
                    // needs an existing entry for question.getId().
                    ExamPracticeActivity.subjectiveAnswers.get(question.getId()).setUanswer(examOptionText.getIndex());
                    ExamPracticeActivity.subjectiveAnswers.get(question.getId()).setIsAnswer(examOptionText.getIsAnswer());
                    // The event flag is isAnswer == 0; for example, isAnswer 0 posts true.
                    EventBus.getDefault().post(new AnswerChangeEvent(examOptionText.getIsAnswer() == 0));
                    break;

                case R.id.mIndex:
                    ExamQuestionType.ExamOptionPictures examOptionPictures = (ExamQuestionType.ExamOptionPictures)this.adapter.getItem(position);
                    examOptionPictures.setuAnswer(examOptionPictures.getIndex());
                    this.adapter.notifyItemChanged(position);
                    ExamPracticeActivity.subjectiveAnswers.get(question.getId()).setUanswer(examOptionPictures.getIndex());
                    ExamPracticeActivity.subjectiveAnswers.get(question.getId()).setIsAnswer(examOptionPictures.getIsAnswer());
                    EventBus.getDefault().post(new AnswerChangeEvent(examOptionPictures.getIsAnswer() == 0));
                    break;
            }

            // in this mode the answer is revealed right after choosing
            if(examState == -7){
                // The footer is enabled before updateFooter runs because case -7 only adds a
                // footer when it is enabled; this also locks any further taps.
                this.adapter.setFooterEnabled(true);
                updateFooter();
            }
        }
    }

    @Override
    public void loadData() {
        ((ExamPracticeQuestionPresenter) presenter).loadQuestion(questionId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_question_question;
    }

    protected ExamPracticeQuestionPresenter newPresenter() {
        return new ExamPracticeQuestionPresenter(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDataLoaded(BaseData baseData) {

    }

    @Override
    public void onQuestionsLoaded(ExamQuestionListBean questionListBean) {

    }

    @Override
    public void onSingleQuestionLoaded(ExamQuestionSingleListBean questionSingleListBean) {

    }

    @Override
    public void onCollectResult(UploadExamBackBean uploadExamBackBean) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showEmpty() {

    }

    public void onExamFinish() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postExamFinish(ExamFinishEvent finishEvent) {
        // Finished takes priority: an event with both flags set, such as the one
        // ExamResultActivity posts, never reaches the submitted branch.
        if(finishEvent.isFinished()){
            onExamFinish();
            return;
        }

        if(finishEvent.isSubmitted()){
            // A submitted exam moves this page to state -5, which shows the footer and blocks
            // taps.
            if(examState != -5){
                examState = -5;
                updateFooter();
            }
        }
    }

    // adds or removes the answer/analysis footer according to the exam state
    private void updateFooter() {
        switch (examState){
            case -8:
            case -5:
                // The footer-count check keeps repeated calls at one footer at most; states that
                // are not listed leave the footer as it is.
                if(adapter != null && adapter.getFooterLayoutCount() <= 0){
                    adapter.setFooterEnabled(true);
                    adapter.addFooterView(createFooterView());
                }
                break;

            case -7:
                // Unlike -5 and -8, this case never enables the footer itself, so nothing shows
                // until a tap enables it.
                if(adapter != null && adapter.getFooterLayoutCount() <=0 && adapter.isFooterEnabled()){
                    adapter.addFooterView(createFooterView());
                }
                break;

            case -4:
                // -4 is the initial examState, and it removes any footer present.
                if(adapter != null && adapter.getFooterLayoutCount()>0){
                    adapter.removeAllFooterView();
                }
                break;
        }
    }

    private View createFooterView() {
        // Inflated with no parent; addFooterView attaches it afterwards.
        View view = View.inflate(getContext(), R.layout.head_exam_question_foot, null);
        TextView mAnswer = view.findViewById(R.id.mAnswer);
        TextView mAnalysis = view.findViewById(R.id.mAnalysis);
        // With a null question the footer keeps the layout's default texts.
        if (question != null) {
            if (!TextUtils.isEmpty(question.getAnswer())) {
                mAnswer.setVisibility(View.VISIBLE);
                // For example, answer "B" shows "答案：B"; an empty answer hides the row with GONE so
                // it takes no space.
                mAnswer.setText(String.format("答案：%s", question.getAnswer()));
            } else {
                mAnswer.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(question.getAnalysis())) {
                mAnalysis.setVisibility(View.VISIBLE);
                mAnalysis.setText(String.format("解析：%s", question.getAnalysis()));
            } else {
                mAnalysis.setVisibility(View.GONE);
            }
        }
        return view;
    }

    private boolean userVisible;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // userVisible always holds the latest hint, and a true hint tries to announce the question
        // at once.
        if (isVisibleToUser) {
            userVisible = true;
            postQuestionShown();
        } else {
            userVisible = false;
        }
    }

    private void postQuestionShown(){
        // Posts only when the view exists and the page is visible, so a visible hint that comes
        // before the view is created sends nothing from here.
        if (isViewCreated && userVisible) {
            EventBus.getDefault().post(new QuestionShownEvent(question.getId()));
        }
    }

}
