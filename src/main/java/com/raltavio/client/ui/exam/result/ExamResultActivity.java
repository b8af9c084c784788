/*
 * Shows an exam report: a score ring, summary figures, and an answer card grid built from the
 * result's question types, which the presenter loads for the intent's paperId. Tapping a card
 * cell, "all" or "error" stores a result in the static currentResult and starts
 * ExamPracticeActivity; a card cell also posts a sticky PracticeIndexEvent with its page and
 * sub-question index. The title bar switches between a transparent style and a white style as the
 * sticky scroll layout changes. Leaving by either back path posts ExamFinishEvent(true, true), and
 * a CollectChangeEvent updates the collect flag in both result copies.
 */
package com.raltavio.client.ui.exam.result;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.exam.AnswerCardQuestionBean;
import com.raltavio.client.module.exam.AnswerCardTitleBean;
import com.raltavio.client.module.exam.AnswerCardType;
import com.raltavio.client.module.exam.ExamQuestionListBean;
import com.raltavio.client.module.exam.ExamResultBean;
import com.raltavio.client.ui.exam.practice.ExamPracticeActivity;
import com.raltavio.client.utils.ArrayListUtil;
import com.raltavio.client.utils.GsonUtil;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.raltavio.client.utils.StatusBarUtil;
import com.raltavio.client.utils.TimeUtil;
import com.raltavio.client.widgets.CircularProgressView;
import com.raltavio.client.widgets.StickyNestedScrollLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.AnswerCardAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BasePresenter2;
import unnamed.CollectChangeEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExamFinishEvent;
import unnamed.ExamResultContract;
import unnamed.ExamResultPresenter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import unnamed.PracticeIndexEvent;
import unnamed.StatusBarUtil2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.VoidResult;

public class ExamResultActivity extends BaseActivity implements ExamResultContract.View {
    /**
     * -1 when the intent has no "paperId" extra; loadData passes it to the presenter.
     */
    private int paperId;

    @BindView(R.id.ll_title)
    FrameLayout llTitle;
    @BindView(R.id.nav_view)
    View mNavView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.top_view)
    RelativeLayout mTopView;
    @BindView(R.id.mProgress)
    CircularProgressView mProgress;
    @BindView(R.id.mScore)
    TextView mScore;
    @BindView(R.id.mOverAll)
    TextView mOverAll;
    @BindView(R.id.line)
    TextView mLine;
    @BindView(R.id.mAvgScore)
    TextView mAvgScore;
    @BindView(R.id.mMaxScore)
    TextView mMaxScore;
    @BindView(R.id.mRightPoint)
    TextView mRightPoint;
    @BindView(R.id.mPracticeType)
    TextView mPracticeType;
    @BindView(R.id.mPracticeTime)
    TextView mPracticeTime;
    @BindView(R.id.mStickyLayout)
    StickyNestedScrollLayout mStickyLayout;
    @BindView(R.id.rlScore)
    ShadowRelativeLayout rlScore;
    @BindView(R.id.mErrorMark)
    TextView mErrorMark;
    @BindView(R.id.mAllMark)
    TextView mAllMark;
    @BindView(R.id.mRecycle)
    RecyclerView mRecycle;

    /**
     * Null at first, so the first sticky callback never matches and always applies a style.
     */
    private Boolean stickyState;
    /**
     * resultBean is the loaded result; errorResultBean is a separate copy made from it through a
     * JSON round trip.
     */
    private ExamResultBean resultBean,errorResultBean;
    private AnswerCardAdapter answerCardAdapter;
    private List<MultiItemEntity> cardItems = new ArrayList<>();
    /**
     * Hands the chosen result to ExamPracticeActivity; it is set just before each start and reset
     * to null in onDestroy.
     */
    public static ExamResultBean currentResult;

    @Override
    public BasePresenter2 getPresenter() {
        return newPresenter();
    }

    protected ExamResultPresenter newPresenter() {
        return new ExamResultPresenter(this);
    }

    @Override
    public void initData() {
        StatusBarUtil.setImmersionMode(getContext());
        tvTitle.setText("测试报告");
        paperId = getIntent().getIntExtra("paperId", -1);

        bindClicks();
        initAnswerCard();
        // The card adapter has to exist before onResultLoaded fills it, so initAnswerCard runs
        // before loadData.
        bindListeners();
        loadData();
    }

    private void bindListeners() {
        tvTitle.setOnClickListener(this::scrollToTop);
        mStickyLayout.setOnStickyChangeListener(sticky -> onStickyChanged(sticky));
    }

    private void scrollToTop(View view) {
        mStickyLayout.scrollToTop();
    }

    private VoidResult onStickyChanged(Boolean sticky){
        // A repeated state returns early; null is returned only because the listener expects a
        // VoidResult.
        if(stickyState == sticky){
            return null;
        }
        stickyState = sticky;
        // Sticky state gives a white bar with dark title and icons and the text "回到顶部"; otherwise
        // the bar is transparent, with white icons and the report title.
        if(sticky){
            llTitle.setBackgroundColor(getResources().getColor(R.color.white));
        }else{
            llTitle.setBackgroundColor(Color.parseColor("#00000000"));
        }

        if(stickyState){
            StatusBarUtil2.setColor(this, true, getResources().getColor(R.color.white));
            tvTitle.setText("回到顶部");
            tvTitle.setTextColor(Color.parseColor("#333333"));
            ivLeft.setColorFilter(Color.parseColor("#333333"));
            ivShare.setColorFilter(Color.parseColor("#333333"));
        }else {
            StatusBarUtil2.setColor(this, false, getResources().getColor(R.color.transparent));
            tvTitle.setText("测试报告");
            ivLeft.setColorFilter(Color.parseColor("#ffffff"));
            ivShare.setColorFilter(Color.parseColor("#ffffff"));
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            // Compound drawables on the title are cleared only when returning to the non-sticky
            // state.
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null ,null ,null);
        }
        return null;
    }

    private void initAnswerCard() {
        mRecycle.setLayoutManager(new GridLayoutManager(getContext(), 5));
        answerCardAdapter = new AnswerCardAdapter(new ArrayList<MultiItemEntity>());
        // The footer is enabled on the answer card from the start, before any data arrives.
        answerCardAdapter.setFooterEnabled(true);
        mRecycle.setAdapter(answerCardAdapter);
        answerCardAdapter.setGridSpanSizeLookup((gridLayoutManager, viewType, i) -> getSpanSize(gridLayoutManager, i));
        answerCardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onCardItemClick(adapter, view, position);
        });
    }

    // question cells share a row of five, every other item spans the full row
    private int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // Title rows span all 5 columns and question cells take 1, so each row holds five question
        // cells.
        MultiItemEntity item = answerCardAdapter.getData().get(i);
        if (item.getItemType() != AnswerCardType.TYPE_QUESTION) {
            return 5;
        } else {
            return 1;
        }
    }

    private void onCardItemClick(BaseQuickAdapter adapter, View view, int position) {
        // currentResult is set before the start so the practice screen reads the full result; the
        // index event is sticky, so it still reaches that screen if it registers later.
        currentResult = resultBean;
        AnswerCardQuestionBean answerCardQuestionBean = (AnswerCardQuestionBean)answerCardAdapter.getItem(position);
        ExamPracticeActivity.start(getContext());
        EventBus.getDefault().postSticky(new PracticeIndexEvent(answerCardQuestionBean.getPager(), answerCardQuestionBean.getqIndex()));
    }

    private void bindClicks(){
        ivLeft.setOnClickListener(this::onBackClick);
        mAllMark.setOnClickListener(this::onAllMarkClick);
        mErrorMark.setOnClickListener(this::onErrorMarkClick);
        ivShare.setOnClickListener(this::onShareClick);
    }

    private void onBackClick(View v){
        // Both flags true send the practice fragment down its finished branch; onBackPressed posts
        // the same event.
        EventBus.getDefault().post(new ExamFinishEvent(true, true));
        finish();
    }

    private void onAllMarkClick(View v){
        currentResult = resultBean;
        ExamPracticeActivity.start(getContext());
    }

    private void onErrorMarkClick(View v){
        currentResult = errorResultBean;
        ExamPracticeActivity.start(getContext());
    }

    private void onShareClick(View view){
        MobclickAgent.onEvent(getContext(), "click_event", "测试报告分享点击次数");
        // Sharing does nothing until a result with data has loaded.
        if(resultBean == null || resultBean.getData() == null){
            return;
        }
        // The exam name is URL-encoded; for example, score 80 of 100 adds "score=80&total=100".
        final String url = String.format("https://www.exam-report.example/kr/appPage/words_transcript/index.html?title=%s&score=%d&total=%d",
                            Uri.encode(resultBean.getData().getExamName()),
                            resultBean.getData().getScore(),
                            resultBean.getData().getOverall());
        ShowPopWinowUtil.showShareLink(this, url, getContext().getResources().getString(R.string.app_name),String.format("此次得分%d,同学还需努力哟~可以找老师免费咨询提升方法",
                            resultBean.getData().getScore()));
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new ExamFinishEvent(true, true));
        super.onBackPressed();
    }

    public void loadData() {
        ((ExamResultPresenter) presenter).loadResult(paperId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResultLoaded(ExamResultBean resultBean) {
        // A result with null data leaves the screen and both fields unchanged.
        if(resultBean.getData() != null){
            this.resultBean = resultBean;
            // The JSON round trip gives errorResultBean objects of its own, so changes to it do
            // not affect resultBean.
            this.errorResultBean = GsonUtil.fromJson(GsonUtil.toJson(resultBean), ExamResultBean.class);
            errorResultBean.getErrorList();

            mPracticeType.setText(String.format("练习类型：%s",resultBean.getData().getExamName()));
            mPracticeTime.setText(String.format("交卷时间：%s", TimeUtil.longToString(resultBean.getData().getExamDate(), "yyyy/MM/dd HH:mm")));
            mAvgScore.setText(String.format("%d", resultBean.getData().getAverageScore()));
            mMaxScore.setText(String.format("%d", resultBean.getData().getTopScore()));
            mRightPoint.setText(resultBean.getData().getAccuracy() + "%");
            mOverAll.setText(String.format("总分%d", resultBean.getData().getOverall()));
            mScore.setText(String.format("%d", resultBean.getData().getScore()));
            // Integer percentage: 45 of 60 gives 4500 / 60 = 75; a total of 0 gives 0 instead of
            // dividing by zero.
            mProgress.setProgress(resultBean.getData().getOverall() == 0 ? 0 : (resultBean.getData().getScore() * 100) / (resultBean.getData().getOverall()));

            if(ArrayListUtil.isNotEmpty(resultBean.getData().getQuestionTypes())){
                // pageIndex counts question lists across all types and is never reset, while
                // qIndex restarts for each list; for example, type A with two lists and type B
                // with one give pages 0, 1 and 2.
                int pageIndex = 0;
                for(ExamQuestionListBean.DataBean dataBean : resultBean.getData().getQuestionTypes()){
                    // One title row per question type, followed by a cell for each of its
                    // sub-questions.
                    cardItems.add(new AnswerCardTitleBean(dataBean.getCategoryName()));
                    for(ExamQuestionListBean.DataBean.QuestionListBean questionListBean : dataBean.getQuestionList()){
                        int qIndex = 0;
                        for(ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean subTitles : questionListBean.getSubTitles()){
                            cardItems.add(new AnswerCardQuestionBean(subTitles.getOrderId(), subTitles.getId(), subTitles.getAnswer(),
                                    subTitles.getUanswer(), pageIndex, qIndex));
                            qIndex ++;
                        }
                        pageIndex ++;
                    }
                }
                answerCardAdapter.setNewData(cardItems);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handoff so the result is not kept after this screen is gone.
        currentResult = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectQuestion(CollectChangeEvent event) {
        // Needs a loaded resultBean; the labeled break stops at the first sub-question whose id
        // matches.
        if(ArrayListUtil.isNotEmpty(resultBean.getData().getQuestionTypes())){
            out:for(ExamQuestionListBean.DataBean dataBean : resultBean.getData().getQuestionTypes()){
                for(ExamQuestionListBean.DataBean.QuestionListBean questionListBean : dataBean.getQuestionList()){
                    for(ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean subTitlesBean : questionListBean.getSubTitles()){
                        if(subTitlesBean.getId() == event.getQuestionId()){
                            subTitlesBean.setIsCollect(event.isCollect());
                            break out;
                        }
                    }
                }
            }
        }

        // The copy is searched separately because, after the JSON round trip, it holds its own
        // question objects.
        if(ArrayListUtil.isNotEmpty(errorResultBean.getData().getQuestionTypes())){
            out:for(ExamQuestionListBean.DataBean dataBean : errorResultBean.getData().getQuestionTypes()){
                for(ExamQuestionListBean.DataBean.QuestionListBean questionListBean : dataBean.getQuestionList()){
                    for(ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean subTitlesBean : questionListBean.getSubTitles()){
                        if(subTitlesBean.getId() == event.getQuestionId()){
                            subTitlesBean.setIsCollect(event.isCollect());
                            break out;
                        }
                    }
                }
            }
        }
    }
}
