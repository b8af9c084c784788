/*
 * Runs one exam-practice screen whose behaviour is chosen by the static practiceMode: a timed
 * paper run (-4), a run restored from saved answers (-6), a read-only result view (-5), and paged
 * wrong-question (-7) and collected-question (-8) lists. initData reads the launch extras and any
 * saved answer JSON, then bindListeners and loadData run. Presenter callbacks feed
 * onQuestionsLoaded or onSingleQuestionLoaded, which flatten categories into questionItems for the
 * pager and build default answers per sub-question in the static subjectiveAnswers map. EventBus
 * events from the pages drive jumping, collecting, saving and the switch to result mode.
 */
package com.raltavio.client.ui.exam.practice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.widgets.DragToActionLayout;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.exam.ExamQuestionListBean;
import com.raltavio.client.module.exam.ExamQuestionSingleListBean;
import com.raltavio.client.module.exam.UploadExamBackBean;
import com.raltavio.client.module.netBody.UploadExamBody;
import com.raltavio.client.ui.exam.answercard.AnswerCardActivity;
import com.raltavio.client.ui.exam.result.ExamResultActivity;
import com.raltavio.client.utils.ArrayListUtil;
import com.raltavio.client.utils.GsonUtil;
import com.raltavio.client.utils.MyMediaPlayerUtil;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.raltavio.client.utils.TimeUtil;
import com.raltavio.client.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BasePresenter2;
import unnamed.CollectResultEvent;
import unnamed.CurrentQuestionEvent;
import unnamed.DataRefresher;
import unnamed.DragEnableEvent;
import unnamed.ExamFinishEvent;
import unnamed.ExamPracticeContract;
import unnamed.ExamPracticePagerAdapter;
import unnamed.ExamPracticePresenter;
import unnamed.JumpToQuestionEvent;
import unnamed.PracticeIndexEvent;
import unnamed.RadioPlayer;
import unnamed.SaveUserDataEvent;

public class ExamPracticeActivity extends BaseActivity implements ExamPracticeContract.View {
    /**
     * What-code of the self-rescheduling message that refreshes the elapsed-time label; stopTimer
     * removes pending messages by this code.
     */
    private static final int TAG_PRACTICE_TIME = 886;
    /**
     * ID of the sub-question now on screen: seeded with the first sub-question of the first
     * question in fillQuestions, replaced by each CurrentQuestionEvent, and used when collecting
     * and when saving wrong answers.
     */
    private int currentQuestionId;
    @BindView(R.id.mLeft)
    ImageView mLeft;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mCollect)
    ImageView mCollect;
    @BindView(R.id.mChoose)
    ImageView mChoose;
    @BindView(R.id.mViewPager)
    CustomViewPager mViewPager;
    @BindView(R.id.mDrag)
    DragToActionLayout mDrag;
    private int examId;
    private int examType;
    /**
     * Question items shown by the pager; the adapter wraps this same list object, so items
     * appended later reach it once notifyDataSetChanged is called. The cast in initData holds
     * because the field starts as an ArrayList.
     */
    private List<ExamQuestionListBean.DataBean.QuestionListBean> questionItems = new ArrayList<>();

    //试卷题目数据
    public ExamQuestionListBean examQuestions;


    /**
     * Fixed when the activity object is created, so the clock shows time since construction, not
     * since the questions arrived.
     */
    private final long startTime = System.currentTimeMillis();
    private ExamPracticePagerAdapter pagerAdapter;
    /**
     * Answers keyed by sub-question ID, static so it outlives a single instance until onDestroy
     * clears it; a restored run fills it from saved JSON, otherwise the fill methods add defaults.
     */
    public static Map<Integer, UploadExamBody.SubjectivitysBean> subjectiveAnswers;
    //刷题是否为错题模式和收藏模式
    public static int practiceMode = -4;
    /**
     * Saved-answer wrapper: parsed from stored JSON in initData or created on the first save, and
     * re-serialised under examId by saveUserData.
     */
    private UploadExamBody uploadBody;
    //查询每个小题ID的详细信息
    public Map<Integer, ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean> subTitleMap = new LinkedHashMap<>();
    /**
     * Question-type extra from the error and collect launchers; -1 when absent, which blocks the
     * first page in error mode and every request in loadMoreQuestions.
     */
    private int questionType;
    /**
     * Next page to request; the first page replaces loaded data and each later non-empty page
     * moves it on by one.
     */
    private int pageNum = 1;
    //判断是否到达了最底部了（错题、收藏）
    private boolean reachedEnd = false;
    //是否有正在进行的加载更多请求
    private boolean loadingMore = false;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case TAG_PRACTICE_TIME: {//设置刷题时间
                if (mTime != null) {
                    // Elapsed milliseconds since startTime, formatted by TimeUtil; the null check
                    // covers a tick that arrives after the views are unbound.
                    mTime.setText(TimeUtil.stringForTime(System.currentTimeMillis() - startTime));
                }
                //每秒刷新一次
                mHandler.sendEmptyMessageDelayed(TAG_PRACTICE_TIME, 1000);
            }
            break;
        }
    }

    /**
     * Opens a plain run: with no examId extra, initData reads -1 and builds the paper from
     * ExamResultActivity.currentResult.
     */
    public static void start(Context context) {
        DataRefresher.getInstance(context).refresh();
        context.startActivity(new Intent(context, ExamPracticeActivity.class));
    }

    /**
     * Opens the paper with this ID; if answers were saved under that ID, initData restores them
     * and the mode becomes -6.
     */
    public static void startById(Context context, int examId) {
        DataRefresher.getInstance(context).refresh();
        Bundle bundle = new Bundle();
        bundle.putInt("examId", examId);
        Intent i = new Intent(context, ExamPracticeActivity.class);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    /**
     * 发起错题考试
     */
    public static void startErrorMode(Context context, int type, int questionType) {
        DataRefresher.getInstance(context).refresh();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("questionType", questionType);
        bundle.putBoolean("errorMode", true);
        Intent i = new Intent(context, ExamPracticeActivity.class);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    /**
     * 发起收藏题考试
     */
    public static void startCollectMode(Context context, int type, int questionType) {
        DataRefresher.getInstance(context).refresh();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("questionType", questionType);
        // Only the collectMode flag differs from startErrorMode; initData maps it to mode -8,
        // checked after errorMode.
        bundle.putBoolean("collectMode", true);
        Intent i = new Intent(context, ExamPracticeActivity.class);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    @Override
    public BasePresenter2 getPresenter() {
        // Returns a new presenter on each call; the casts of presenter to ExamPracticePresenter
        // elsewhere depend on this type.
        return createPresenter();
    }

    protected ExamPracticePresenter createPresenter() {
        return new ExamPracticePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_practice;
    }

    @Override
    public void initData() {
        //默认为刷题模式
        practiceMode = -4;
        // The mode is reset first because the field is static and may still hold another
        // instance's value. Missing extras read as -1, the absent value tested throughout.
        examId = getIntent().getIntExtra("examId", -1);
        examType = getIntent().getIntExtra("type", -1);
        questionType = getIntent().getIntExtra("questionType", -1);
        if (getIntent().getBooleanExtra("errorMode", false)) {
            practiceMode = -7;
        }
        if (getIntent().getBooleanExtra("collectMode", false)) {
            practiceMode = -8;
        }
        // The adapter is built before any data arrives, wrapping the still-empty questionItems
        // list.
        pagerAdapter = new ExamPracticePagerAdapter(getSupportFragmentManager(), (ArrayList<ExamQuestionListBean.DataBean.QuestionListBean>) questionItems);
        if (practiceMode == -4) {
            if (examId == -1) {//新开知识点考试，无ID
                // Data is copied only when the last result holds question categories; otherwise
                // examQuestions has no data and onQuestionsLoaded skips filling.
                examQuestions = new ExamQuestionListBean();
                //用知识点考试结果的数据
                if (ExamResultActivity.currentResult != null && ExamResultActivity.currentResult.getData() != null && ArrayListUtil.isNotEmpty(ExamResultActivity.currentResult.getData().getQuestionTypes())) {
                    examQuestions.setData(ExamResultActivity.currentResult.getData().getQuestionTypes());
                }
            } else {//加载用户保存的答案数据
                // Saved progress is a JSON string stored under the exam ID; an empty string, as
                // written by clearSavedProgress, means nothing to restore.
                String savedJson = RadioPlayer.getInstance(getContext()).get(examId);
                if (!TextUtils.isEmpty(savedJson)) {
                    uploadBody = GsonUtil.fromJson(savedJson, UploadExamBody.class);
                    if (uploadBody != null) {
                        if (ArrayListUtil.isNotEmpty(uploadBody.getTheSubjectivitys())) {
                            // The map is created only when absent, so entries still in the static
                            // map stay and are overwritten by ID.
                            if (subjectiveAnswers == null) {
                                subjectiveAnswers = new LinkedHashMap<>();
                            }
                            for (UploadExamBody.SubjectivitysBean s :
                                    uploadBody.getTheSubjectivitys()) {
                                subjectiveAnswers.put(s.getId(), s);
                            }
                            // Switching to -6 stops both fill methods from replacing the restored
                            // answers with defaults.
                            practiceMode = -6;
                        }
                    }
                }
            }
        }
        // Order matters: bindListeners reads practiceMode to enable dragging and loadData picks
        // its request from it, so both run after the mode is final.
        bindListeners();
        loadData();
    }

    /**
     * Walks every category and question in examQuestions, adding questions with sub-questions to
     * questionItems, indexing each sub-question in subTitleMap and, unless progress was restored,
     * creating a default answer per sub-question; then it sets up the pager and announces the
     * first question. bigQuestionIndex counts questions across all categories, smallQuestionIndex
     * restarts per category and smallQuestionIndex2 per question.
     */
    private void fillQuestions() {
        int bigQuestionIndex = 0;
        int smallQuestionIndex;
        int smallQuestionIndex2;
        //主题list循环
        for (ExamQuestionListBean.DataBean categoryBean : examQuestions.getData()) {
            //具体试题list
            if (ArrayListUtil.isNotEmpty(categoryBean.getQuestionList())) {
                smallQuestionIndex = 0;
                for (ExamQuestionListBean.DataBean.QuestionListBean l :
                        categoryBean.getQuestionList()) {
                    if (smallQuestionIndex == 0) {//第一个试题循环
                        l.setCategoryName(categoryBean.getCategoryName());
                    }
                    //小题
                    if (ArrayListUtil.isNotEmpty(l.getSubTitles())) {
                        // Questions without sub-questions get no page, though the loop below still
                        // walks their sub-question list.
                        questionItems.add(l);
                    }
                    //具体小题list
                    smallQuestionIndex2 = 0;
                    for (ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean s :
                            l.getSubTitles()) {
                        subTitleMap.put(s.getId(), s);
                        // True only for the first sub-question of the first question overall,
                        // which becomes the initial current question.
                        if (bigQuestionIndex == 0 && smallQuestionIndex2 == 0) {
                            currentQuestionId = s.getId();
                        }
                        if (practiceMode != -6) {//未恢复保存的进度时，生成默认作答
                            if (subjectiveAnswers == null) {
                                subjectiveAnswers = new LinkedHashMap<>();
                            }
                            //填空题按空数生成默认作答
                            if (l.getQuestionCode() == 7 || l.getQuestionCode() == 8) {
                                // For codes 7 and 8 the default keeps any existing user answer;
                                // otherwise it is one " && " separator per extra blank, reading
                                // the reference answer as a blank count. Example: answer "3" loops
                                // i = 1 and 2, giving " &&  && ", three empty slots. A non-numeric
                                // answer makes parseInt throw NumberFormatException.
                                String uanswers = "";
                                if (!TextUtils.isEmpty(s.getUanswer())) {
                                    uanswers = s.getUanswer();
                                } else if (!TextUtils.isEmpty(s.getAnswer())) {
                                    int answer = Integer.parseInt(s.getAnswer());
                                    if (answer > 1) {
                                        for (int i = 1; i < answer; i++) {
                                            uanswers = uanswers.concat(" && ");
                                        }
                                    }
                                }
                                // Reference answer and grade are blanked for these codes. The
                                // category name is passed only when both indices are 0, the first
                                // sub-question of the category's first question; the last two
                                // arguments are the overall question index and the sub-question
                                // index.
                                UploadExamBody.SubjectivitysBean subjectivitysBean = new UploadExamBody.SubjectivitysBean(s.getOrderId(), "", 0,
                                        s.getId(), 0, uanswers, l.getQuestionCode(), smallQuestionIndex + smallQuestionIndex2 == 0 ? categoryBean.getCategoryName() : "", bigQuestionIndex, smallQuestionIndex2);
                                subjectiveAnswers.put(s.getId(), subjectivitysBean);
                            } else {
                                // Other codes copy the reference answer, grade and user answer as
                                // they are.
                                UploadExamBody.SubjectivitysBean subjectivitysBean = new UploadExamBody.SubjectivitysBean(s.getOrderId(), s.getAnswer(),
                                        s.getGrade(), s.getId(), 0, s.getUanswer(), l.getQuestionCode(), smallQuestionIndex + smallQuestionIndex2 == 0 ? categoryBean.getCategoryName() : "", bigQuestionIndex, smallQuestionIndex2);
                                subjectiveAnswers.put(s.getId(), subjectivitysBean);
                            }
                        }
                        //小题序号
                        smallQuestionIndex2++;
                    }
                    smallQuestionIndex++;
                    bigQuestionIndex++;
                }
            }

        }
        // Keeps two pages on each side of the visible one alive.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPagingEnabled(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // In the paged modes, landing on either of the last two pages asks for more.
                // Example: with 10 items, positions 8 and 9 satisfy position > 7.
                if (practiceMode == -8 || practiceMode == -7) {
                    //还剩两页的时候，就加载更多收藏夹/错题
                    if (position > questionItems.size() - 3) {
                        loadMoreQuestions();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Lets getCurrentQuestionId set the collect icon for the first question; subTitleMap must
        // already hold its ID.
        EventBus.getDefault().post(new CurrentQuestionEvent(currentQuestionId));
    }

    /**
     * 加载更多收藏夹或者错误题目
     */
    private void loadMoreQuestions() {
        // Nothing is fetched without a question type, while a page is still loading, or after an
        // empty page has set reachedEnd.
        if (questionType != -1 && !reachedEnd && !loadingMore) {
            // Set before the request so further page changes fire no duplicate; cleared by
            // onSingleQuestionLoaded or showError.
            loadingMore = true;
            ((ExamPracticePresenter) presenter).loadQuestions(questionType, examType, pageNum);
        }
    }

    /**
     * Appends one fetched page with the same per-question work as fillQuestions, but sets no
     * category names, current ID or pager, and passes smallQuestionIndex, which restarts at 0 for
     * each page, as the question index.
     */
    private void fillSingleCategory(ExamQuestionListBean.DataBean categoryBean) {
        //具体试题list
        if (ArrayListUtil.isNotEmpty(categoryBean.getQuestionList())) {
            int smallQuestionIndex2 = 0;
            int smallQuestionIndex = 0;
            for (ExamQuestionListBean.DataBean.QuestionListBean l :
                    categoryBean.getQuestionList()) {
                //小题
                if (ArrayListUtil.isNotEmpty(l.getSubTitles())) {
                    questionItems.add(l);
                }
                //具体小题list
                smallQuestionIndex2 = 0;
                for (ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean s :
                        l.getSubTitles()) {
                    subTitleMap.put(s.getId(), s);
                    if (practiceMode != -6) {//未恢复保存的进度时，生成默认作答
                        if (subjectiveAnswers == null) {
                            subjectiveAnswers = new LinkedHashMap<>();
                        }
                        //填空题按空数生成默认作答
                        if (l.getQuestionCode() == 7 || l.getQuestionCode() == 8) {
                            String uanswers = "";
                            if (!TextUtils.isEmpty(s.getUanswer())) {
                                uanswers = s.getUanswer();
                            } else if (!TextUtils.isEmpty(s.getAnswer())) {
                                int answer = Integer.parseInt(s.getAnswer());
                                if (answer > 1) {
                                    for (int i = 1; i < answer; i++) {
                                        uanswers = uanswers.concat(" && ");
                                    }
                                }
                            }
                            UploadExamBody.SubjectivitysBean subjectivitysBean = new UploadExamBody.SubjectivitysBean(s.getOrderId(), "", 0,
                                    s.getId(), 0, uanswers, l.getQuestionCode(), smallQuestionIndex + smallQuestionIndex2 == 0 ? categoryBean.getCategoryName() : "", smallQuestionIndex, smallQuestionIndex2);
                            subjectiveAnswers.put(s.getId(), subjectivitysBean);
                        } else {
                            UploadExamBody.SubjectivitysBean subjectivitysBean = new UploadExamBody.SubjectivitysBean(s.getOrderId(), s.getAnswer(),
                                    s.getGrade(), s.getId(), 0, s.getUanswer(), l.getQuestionCode(), smallQuestionIndex + smallQuestionIndex2 == 0 ? categoryBean.getCategoryName() : "", smallQuestionIndex, smallQuestionIndex2);
                            subjectiveAnswers.put(s.getId(), subjectivitysBean);
                        }
                    }
                    //小题序号
                    smallQuestionIndex2++;
                }
                smallQuestionIndex++;
            }
        }
    }

    private void bindListeners() {
        mLeft.setOnClickListener(this::onBackClick);
        mChoose.setOnClickListener(this::onChooseClick);
        mCollect.setOnClickListener(this::onCollectClick);
        // Dragging to the answer card is enabled only in the paper modes; DragEnableEvent can
        // change this later.
        mDrag.setEnabled(practiceMode == -4 || practiceMode == -6);
        mDrag.setOnDragListener(new DragToActionLayout.OnDragListener() {
            @Override
            public void onDragging(float percentX, float percentY, float yDirectionDistance) {

            }

            @Override
            public void onDragAction() {
                // Re-checked at drag time because practiceMode may have changed since binding.
                if (practiceMode == -4 || practiceMode==-6) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("examId", examId);
                    openActivity(AnswerCardActivity.class, bundle);
                }
            }
        });

    }

    private void onBackClick(View view) {
        // The result view (-5) closes at once; other modes go through exitPractice, which asks
        // before leaving a paper run.
        if (practiceMode == -5)
            finish();
        else
            exitPractice();
    }

    /**
     * Opens the answer card for this exam without a mode check, unlike the drag action.
     */
    private void onChooseClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("examId", examId);
        openActivity(AnswerCardActivity.class, bundle);
    }

    /**
     * The toggled state comes back through onCollectResult.
     */
    private void onCollectClick(View view) {
        ((ExamPracticePresenter) presenter).collectQuestion(currentQuestionId);
    }

    private void exitPractice() {
        if (practiceMode != -4 && practiceMode != -6) {//错题模式和收藏模式直接退出即可
            finish();
            return;
        }
        // In the paper modes a dialog offers to keep or drop progress; whichever button is
        // reported, finish() follows, and the cancel button also wipes the stored answers.
        ShowPopWinowUtil.showSelect3(this, mLeft, "你确定要中途退出吗？\n是否要保存练习进度", new ShowPopWinowUtil.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                if (view.getId() == R.id.tv_good) {
                    onSaveConfirmed();
                } else if (view.getId() == R.id.tv_cancel) {
                    clearSavedProgress();
                }
                finish();
            }
        });
    }

    private void clearSavedProgress() {
        // Overwrites the stored JSON with an empty string, which initData treats as no saved
        // progress.
        RadioPlayer.getInstance(getContext()).put(examId, "");
    }

    private void onSaveConfirmed() {

    }

    public void loadData() {
        // Paper modes load the paper by ID or, with no ID, pass the data built in initData
        // straight to onQuestionsLoaded. Error mode needs a question type and collect mode an exam
        // type before the first page is requested.
        if (practiceMode == -4 || practiceMode == -6) {
            if (examId != -1)
                ((ExamPracticePresenter) presenter).loadExamPaper(examId);
            else {
                onQuestionsLoaded(examQuestions);
            }
        } else if (practiceMode == -7) {//错题模式
            if (questionType != -1) {
                ((ExamPracticePresenter) presenter).loadQuestions(questionType, examType, pageNum);
            }
        } else if (practiceMode == -5) {//查看考试结果模式
            if (examId != -1)
                ((ExamPracticePresenter) presenter).loadExamPaper(examId);
        } else if (practiceMode == -8) {//收藏模式
            if (examType != -1) {
                ((ExamPracticePresenter) presenter).loadQuestions(questionType, examType, pageNum);
            }
        }

    }

    /**
     * Sticky, so an index posted before this activity registers is still delivered once it does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void changePracticeIndex(PracticeIndexEvent event) {
        jumpToQuestion(event.getQuestionIndex(), event.getSubIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void changeDragEnable(DragEnableEvent event) {
        if (mDrag != null)
            mDrag.setEnabled(event.isEnabled());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCurrentQuestionId(CurrentQuestionEvent event) {
        currentQuestionId = event.getQuestionId();
        if (subTitleMap.get(currentQuestionId).getIsCollect() == 1) {
            mCollect.setImageResource(R.drawable.lx_icon_shoucang2);
        } else {
            mCollect.setImageResource(R.drawable.lx_icon_shoucang);
        }
    }

    /**
     * Ignored until the adapter has more than index pages, that is until questions are filled.
     * Example: with 5 pages, index 5 is dropped.
     */
    public void jumpToQuestion(int index, int subIndex) {
        //只有mViewPager加载完成时，才允许跳题
        if (mViewPager != null && pagerAdapter != null && pagerAdapter.getCount() > index) {
            mViewPager.setCurrentItem(index, false);
            // The page switches without animation, and the sub-question index follows as a
            // JumpToQuestionEvent 300 ms later rather than in the same call.
            mViewPager.postDelayed(() -> postPracticeIndexEvent(index, subIndex), 300);
        }
    }

    private static void postPracticeIndexEvent(int index, int subIndex) {
        EventBus.getDefault().post(new JumpToQuestionEvent(index, subIndex));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout through
        // ExamPracticeActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {

    }

    @Override
    public void onDataLoaded(BaseData baseData) {
    }

    @Override
    public void showError(String msg) {
        // Clears the in-flight flag so a failed page request can be retried on the next page
        // change.
        loadingMore = false;
    }

    @Override
    public void onQuestionsLoaded(ExamQuestionListBean questionListBean) {
        // Empty data changes nothing but the timer check below. When examQuestions is already set,
        // including the one built in initData for a run without exam ID, the mode becomes -5
        // before the views update.
        if (ArrayListUtil.isNotEmpty(questionListBean.getData())) {
            if (examQuestions != null) {//从做题模式跳转到查看结果模式
                practiceMode = -5;
            }
            // 设置题库信息
            examQuestions = questionListBean;
            updateViewsForMode();
            fillQuestions();
        }
        // Only a plain run starts the clock here; restored, result and paged modes do not.
        if (practiceMode == -4) {
            mHandler.sendEmptyMessage(TAG_PRACTICE_TIME);
        }
    }

    @Override
    public void onSingleQuestionLoaded(ExamQuestionSingleListBean questions) {
        loadingMore = false;
        // A response without data changes nothing beyond clearing loadingMore above.
        if (questions.getData() != null) {
            if (examQuestions == null) {
                examQuestions = new ExamQuestionListBean();
            }
            // The first page replaces any earlier categories and goes through the full
            // fillQuestions setup.
            if (pageNum == 1) {
                //第一页时清除上一次的结果
                if (ArrayListUtil.isNotEmpty(examQuestions.getData())) {
                    examQuestions.getData().clear();
                }
                examQuestions.getData().add(questions.getData());
                updateViewsForMode();
                fillQuestions();
                pageNum++;
            } else {//翻页模式
                // Later pages append only when they hold questions; an empty page sets reachedEnd
                // so loadMoreQuestions stops asking, and pageNum stays put.
                if (ArrayListUtil.isNotEmpty(questions.getData().getQuestionList())) {
                    fillSingleCategory(questions.getData());
                    pageNum++;
                    pagerAdapter.notifyDataSetChanged();
                    reachedEnd = false;
                } else {
                    reachedEnd = true;
                }
            }
        }
    }

    @Override
    public void onCollectResult(UploadExamBackBean data) {
        // A value of 1 means collected: the filled icon shows, the cached sub-question is updated
        // and CollectResultEvent tells the pages.
        if (data.getData() == 1) {
            mCollect.setImageResource(R.drawable.lx_icon_shoucang2);
        } else {
            mCollect.setImageResource(R.drawable.lx_icon_shoucang);
        }
        subTitleMap.get(currentQuestionId).setIsCollect(data.getData());
        EventBus.getDefault().post(new CollectResultEvent(currentQuestionId, data.getData()));
    }

    //只在题库刷题模式下，保存用户答案
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveUserData(SaveUserDataEvent event) {
        // Paper modes snapshot every answer in subjectiveAnswers into uploadBody and store it as
        // JSON under examId, the key initData reads on the next start.
        if (practiceMode == -4 || practiceMode == -6) {
            if (uploadBody == null) {
                uploadBody = new UploadExamBody();
                uploadBody.setExamId(examId);
            }
            uploadBody.setTheSubjectivitys(new ArrayList<>(subjectiveAnswers.values()));
            RadioPlayer.getInstance(getContext()).put(examId, GsonUtil.toJson(uploadBody));
        }
        // Error mode records the current question only when the event asks for it.
        if (practiceMode == -7) {//错题模式，更新记录
            if (event.isSaveRequested()) {
                ((ExamPracticePresenter) presenter).saveErrorQuestion(currentQuestionId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postExamFinish(ExamFinishEvent event) {
        // A finished exam closes the screen; a ready result switches once to read-only result
        // mode, skipped when already -5.
        if (event.isFinished()) {
            finish();
        } else if (event.isResultReady() && practiceMode != -5) {//切换到查看结果模式
            practiceMode = -5;
            updateViewsForMode();
            if (pagerAdapter != null)
                pagerAdapter.setReadOnly(true);
        }
    }

    /**
     * -4 and -6 show the answer-card button; the other handled modes stop the timer, hide the card
     * button and clock, make pages read-only for -5 and -8, and show answers only for -7.
     */
    private void updateViewsForMode() {
        switch (practiceMode) {
            case -4:
            case -6:
                if (mChoose != null)
                    mChoose.setVisibility(View.VISIBLE);
                break;
            case -7:
            case -8:
            case -5:
                stopTimer();
                if (mChoose != null)
                    mChoose.setVisibility(View.GONE);
                if (mTime != null)
                    mTime.setVisibility(View.GONE);
                if (pagerAdapter != null) {
                    pagerAdapter.setReadOnly(practiceMode == -5 || practiceMode == -8);
                    pagerAdapter.setShowAnswer(practiceMode == -7);
                }
                break;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Stops any playing audio whenever the system asks for a memory trim, at any level.
        MyMediaPlayerUtil.getInstance().stopPlayAudio();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static map keeps the next instance from reusing these answers; the next
        // fill or restore creates a new map.
        if (subjectiveAnswers != null) {
            subjectiveAnswers.clear();
            subjectiveAnswers = null;
        }
        MyMediaPlayerUtil.getInstance().clearPlayer();
        // Removes the pending tick so the handler stops rescheduling itself.
        stopTimer();
    }

    private void stopTimer() {
        //取消sendEmptyMessageDelayed(),停止计时任务
        if (mHandler != null && mHandler.hasMessages(TAG_PRACTICE_TIME)) {
            mHandler.removeMessages(TAG_PRACTICE_TIME);
        }
    }

    @Override
    public void onBackPressed() {
        // Same routing as the back arrow in onBackClick.
        if (practiceMode == -5)
            finish();
        else
            exitPractice();
    }
}
