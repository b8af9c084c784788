/*
 * Shows one exam topic and its sub-questions. A header with the category, title, description,
 * picture and audio player sits on top of a two-column RecyclerView. When there are two or more
 * sub-questions, a paging view below holds one child fragment for each. initView reads the topic
 * and its index from the arguments and sets which views are visible; initData then builds the list
 * and, when needed, the pager. Audio progress runs as a loop of -9 handler messages that reposts
 * itself every 500 ms while the shared player reports playing. EventBus events carry navigation,
 * pause and finish signals in and out, and practiceState decides when answers and analysis appear
 * as a list footer.
 */
package com.raltavio.client.ui.exam.practice;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.client.ytkorean.library_base.widgets.SplitView;
import com.raltavio.client.R;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.exam.ExamQuestionListBean;
import com.raltavio.client.module.exam.ExamQuestionSingleListBean;
import com.raltavio.client.module.exam.ExamQuestionType;
import com.raltavio.client.module.exam.UploadExamBackBean;
import com.raltavio.client.ui.ninegrid.ImageInfo;
import com.raltavio.client.utils.ArrayListUtil;
import com.raltavio.client.utils.MyMediaPlayerUtil;
import com.raltavio.client.utils.ScreenUtil;
import com.raltavio.client.utils.ShowDialogUtils;
import com.raltavio.client.utils.TimeUtil;
import com.raltavio.client.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import unnamed.AnswerSelectEvent;
import unnamed.BaseFragment;
import unnamed.BaseViewContext;
import unnamed.CanSubmitEvent;
import unnamed.DensityUtil;
import unnamed.ExamFinishEvent;
import unnamed.ExamPracticeContract;
import unnamed.ExamQuestionAdapter;
import unnamed.ExamQuestionPresenter;
import unnamed.ImageLoadUtil;
import unnamed.PracticeIndexChangeEvent;
import unnamed.QuestionIdEvent;
import unnamed.QuestionPagerAdapter;

/**
 * Implements the presenter's view contract, but every result callback below is empty; content
 * comes only from the arguments set by newInstance.
 */
public class ExamPracticeFragment extends BaseFragment implements ExamPracticeContract.ExamQuestionView {


    @BindView(R.id.inner_handle)
    FrameLayout innerHandle;
    @BindView(R.id.mContent)
    CustomViewPager mContent;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mSplit)
    SplitView mSplit;


    /**
     * Topic read from the "data" argument in initView; createHeaderView and others dereference it
     * without a check, so they assume initView has run.
     */
    private ExamQuestionListBean.DataBean.QuestionListBean questionBean;
    /**
     * Number of sub-questions, left at zero when the list is empty; updateVisibility and initData
     * branch on 0, 1 or more.
     */
    public int subTitleCount = 0;

    private int position;//主题的顺序id

    /**
     * Filled only by setupPager, so it stays empty for topics with fewer than two sub-questions;
     * postExamFinish relies on that.
     */
    private List<BaseViewContext> questionFragments = new ArrayList<>();//所有题目的出题fragment

    /**
     * Player views assigned in createHeaderView; they stay null until a header is built, hence the
     * null checks in the tick and reset code.
     */
    private TextView playTimeView;
    private TextView allTimeView;
    private ImageView playIcon;
    private SeekBar progressBar;

    /**
     * Set by setUserVisibleHint; together with isViewCreated it gates startAudioIfVisible.
     */
    private boolean isUserVisible;
    /**
     * Built only for a single sub-question and null otherwise.
     */
    private List<MultiItemEntity> headerItems;

    private ExamQuestionAdapter adapter;
    private QuestionPagerAdapter pagerAdapter;
    ExamPracticeActivity activity;

    private int practiceState = -4;//-8 没做题， -5 做过题 可以重做  -7 做完了

    /**
     * Arguments are stored under the keys "data" and "position", the same keys initView reads
     * back.
     */
    public static ExamPracticeFragment newInstance(ExamQuestionListBean.DataBean.QuestionListBean questionListBean, int position) {
        Bundle args = new Bundle();
        args.putSerializable("data", questionListBean);
        args.putInt("position", position);
        ExamPracticeFragment fragment = new ExamPracticeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    //Handler分发，-9 为刷新播放进度
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Each -9 tick refreshes the player UI and, while playback continues, queues the next tick
        // 500 ms later; once the player stops no tick is queued, so the loop ends with the play
        // icon shown.
        if (message.what == -9) {
            if (MyMediaPlayerUtil.getInstance().getPlayStatus()) {
                if (progressBar != null) {
                    if (progressBar.getMax() != MyMediaPlayerUtil.getInstance().getDuration()) {
                        // The max only grows: a max of 30000 and a duration of 28000 keep 30000,
                        // so a shorter reported duration never shortens the bar.
                        progressBar.setMax(Math.max(progressBar.getMax(), MyMediaPlayerUtil.getInstance().getDuration()));
                    }
                    progressBar.setProgress(MyMediaPlayerUtil.getInstance().getCurrentPositionWhenPlay());

                }
                if (playIcon != null) {
                    playIcon.setImageResource(R.drawable.lx_icon_zanting);
                }
                if (playTimeView != null) {
                    playTimeView.setText(TimeUtil.stringForTime(MyMediaPlayerUtil.getInstance().getCurrentPositionWhenPlay()));
                }
                if (allTimeView != null) {
                    // The total shown is at least 100, so a duration of 0 is displayed as 100.
                    allTimeView.setText(TimeUtil.stringForTime(Math.max(100, MyMediaPlayerUtil.getInstance().getDuration())));
                }
                handler.sendEmptyMessageDelayed(-9, 500);
            } else {
                if (playIcon != null) {
                    playIcon.setImageResource(R.drawable.lx_icon_bofang);
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the @Subscribe methods below, which are delivered on the main thread;
        // onDestroy unregisters them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(View view) {
        // The cast assumes the host is ExamPracticeActivity.
        activity = (ExamPracticeActivity) getActivity();
        position = getArguments().getInt("position");
        questionBean = (ExamQuestionListBean.DataBean.QuestionListBean) getArguments().getSerializable("data");
        // State comes from a static field on the activity, so every fragment of that activity
        // starts in the same mode.
        practiceState = ExamPracticeActivity.practiceMode;
        if (ArrayListUtil.isNotEmpty(questionBean.getSubTitles())) {
            subTitleCount = questionBean.getSubTitles().size();
        }
        // startAudioIfVisible is also called from setUserVisibleHint, since either call may come
        // first.
        updateVisibility(subTitleCount);
        startAudioIfVisible();
    }

    private void setupPager() {
        // One child fragment per sub-question, in list order, so a page index equals a
        // sub-question index.
        for (ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean subTitlesBean : questionBean.getSubTitles()) {
            questionFragments.add(ExamPracticeQuestionFragment.newInstance(subTitlesBean));
        }
        // With the limit equal to the page count, every page is kept alive while paging.
        mContent.setOffscreenPageLimit(questionFragments.size());
        // The child fragment manager makes the pages children of this fragment.
        pagerAdapter = new QuestionPagerAdapter(getChildFragmentManager(), (ArrayList) questionFragments);
        mContent.setAdapter(pagerAdapter);
        mContent.setPagingEnabled(true);
        mContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Submission is allowed only on the last page; with 4 sub-questions only index 3
                // posts true.
                EventBus.getDefault().post(new CanSubmitEvent(mContent.getCurrentItem() == questionFragments.size() - 1));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The starting page gets no onPageSelected call, so its state is posted here; with two or
        // more pages and item 0 current, this posts false.
        EventBus.getDefault().post(new CanSubmitEvent(mContent.getCurrentItem() == questionFragments.size() - 1));
    }

    @Override
    public void initData() {
        if (questionBean != null) {
            // Runs for any count, but setupRecycler does nothing for an empty sub-question list.
            setupRecycler();
            if (subTitleCount > 1) {//大于1个题目的时候显示viewpager
                setupPager();
            }
        }
    }


    private void startAudioIfVisible() {
        // All three conditions must hold, because this is reached both from initView and from
        // setUserVisibleHint.
        if (isViewCreated && isUserVisible && questionBean != null) {

            if (ArrayListUtil.isEqualsUseful(questionBean.getSubTitles(), 1)) { //有1道题目的，做选择题
                EventBus.getDefault().post(new CanSubmitEvent(true));//选择题直接可以提交
                EventBus.getDefault().post(new QuestionIdEvent(questionBean.getSubTitles().get(0).getId()));
            }

            if (!TextUtils.isEmpty(questionBean.getQuestionListen())) {
                // Playback goes through the shared MyMediaPlayerUtil singleton, with
                // startProgressUpdates and resetPlayerUi handed in as its two callbacks.
                MyMediaPlayerUtil.getInstance().PlayAudio(questionBean.getQuestionListen(), this::startProgressUpdates, this::resetPlayerUi);
            }
        }
    }

    private void startProgressUpdates() {
        // Starts the -9 tick loop that handleMessage keeps running.
        handler.sendEmptyMessage(-9);
    }

    /**
     * This touches header views only when createHeaderView has assigned them.
     */
    private void resetPlayerUi(MediaPlayer mp) {
        if (playIcon != null) {
            playIcon.setImageResource(R.drawable.lx_icon_bofang);
        }
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
    }

    @Override
    public ExamQuestionPresenter createPresenter() {
        return new ExamQuestionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_question;
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onBaseDataSuccess(BaseData data) {
    }

    @Override
    public void onUploadExamSuccess(UploadExamBackBean data) {
    }

    @Override
    public void onQuestionListSuccess(ExamQuestionListBean data) {
    }

    @Override
    public void onSingleQuestionSuccess(ExamQuestionSingleListBean data) {
    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    private void updateVisibility(int num) {
        // 0 hides the list, pager and innerHandle; 1 shows only the list, where the single
        // sub-question is answered; 2 or more also show the pager and innerHandle.
        switch (num) {
            case 0:
                mRecycleView.setVisibility(View.GONE);
                innerHandle.setVisibility(View.GONE);
                mContent.setVisibility(View.GONE);
                break;
            case 1:
                mRecycleView.setVisibility(View.VISIBLE);
                innerHandle.setVisibility(View.GONE);
                mContent.setVisibility(View.GONE);
                break;
            default:
                mRecycleView.setVisibility(View.VISIBLE);
                innerHandle.setVisibility(View.VISIBLE);
                mContent.setVisibility(View.VISIBLE);
                break;
        }

    }

    //布局题目列表
    private void setupRecycler() {

        if (questionBean != null && ArrayListUtil.isNotEmpty(questionBean.getSubTitles())) {
            // Two spans per row; getSpanSize lets picture options share a row while other items
            // fill it.
            mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new ExamQuestionAdapter(new ArrayList<>());
            // States -5 and -8 turn the footer flag on from the start, so onItemChildClick ignores
            // taps; in other states an answer can be picked.
            adapter.setFooterEnabled(practiceState == -5 || practiceState == -8);
            mRecycleView.setAdapter(adapter);
            // The header carries the topic text, picture and audio controls and is added for any
            // non-empty sub-question list.
            adapter.addHeaderView(createHeaderView());
            adapter.setGridSpanSizeLookup((manager, viewType, position) -> getSpanSize(manager, position));
            // With no item animator, notifyItemChanged after a tap redraws the option without a
            // change animation.
            mRecycleView.setItemAnimator(null);
            adapter.setOnItemChildClickListener((baseAdapter, view, position) -> onItemChildClick(baseAdapter, view, position));
            if (ArrayListUtil.isEqualsUseful(questionBean.getSubTitles(), 1)) {
                headerItems = new ArrayList<>();
                ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean subTitlesBean = questionBean.getSubTitles().get(0);
                // The title joins order id and text, so order 3 with text "Listen" gives
                // "3、Listen".
                headerItems.add(new ExamQuestionType.ExamNormalTitle(String.format("%d、%s", subTitlesBean.getOrderId(), subTitlesBean.getSubTitle())));
                if (ArrayListUtil.isNotEmpty(subTitlesBean.getOptions())) {//选择题的时候 的类型
                    // Only the first option sets the type: if its text starts with "http", every
                    // option becomes a picture item, otherwise every option becomes a text item.
                    boolean isPicture = subTitlesBean.getOptions().get(0).getText().startsWith("http");
                    for (int i = 0; i < subTitlesBean.getOptions().size(); i++) {
                        // The saved user answer comes from the activity's static
                        // subjectiveAnswers, keyed by sub-question id, when that map exists; it
                        // falls back to the sub-question's own uanswer when the map is null. A
                        // non-null map must hold an entry for this id.
                        headerItems.add(isPicture ? new ExamQuestionType.ExamOptionPictures(subTitlesBean.getOptions().get(i).getText(), subTitlesBean.getOptions().get(i).getQuestionNum(),
                                subTitlesBean.getOptions().get(i).getIsAnswer(), ExamPracticeActivity.subjectiveAnswers == null ? questionBean.getSubTitles().get(0).getUanswer() : ExamPracticeActivity.subjectiveAnswers.get(questionBean.getSubTitles().get(0).getId()).getUanswer()) :
                                new ExamQuestionType.ExamOptionText(subTitlesBean.getOptions().get(i).getText(), subTitlesBean.getOptions().get(i).getQuestionNum(),
                                        subTitlesBean.getOptions().get(i).getIsAnswer(), ExamPracticeActivity.subjectiveAnswers == null ? questionBean.getSubTitles().get(0).getUanswer() : ExamPracticeActivity.subjectiveAnswers.get(questionBean.getSubTitles().get(0).getId()).getUanswer()));//当只有一个题目的时候才进去这里设置
                    }
                } else {//主观题的时候
                    // Only question codes 7 and 8 get input items; other subjective codes show
                    // just the title.
                    if (questionBean.getQuestionCode() == 7 || questionBean.getQuestionCode() == 8) {
                        // Here answer holds the number of input fields: "3" yields three
                        // ExamInputContent items with indexes 0, 1 and 2. A non-numeric answer
                        // makes Integer.parseInt throw NumberFormatException.
                        int num = Integer.parseInt(subTitlesBean.getAnswer());
                        for (int i = 0; i < num; i++) {
                            headerItems.add(new ExamQuestionType.ExamInputContent(ExamPracticeActivity.subjectiveAnswers == null ? questionBean.getSubTitles().get(0).getUanswer() : ExamPracticeActivity.subjectiveAnswers.get(questionBean.getSubTitles().get(0).getId()).getUanswer(), subTitlesBean.getId(), i));
                        }
                    }
                }
                // Data is set only for a single sub-question; with several, the list shows just
                // the header and the pager carries the questions.
                adapter.setNewData(headerItems);
            }
            // Measured after the first layout; the listener removes itself so the check runs once.
            mRecycleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mRecycleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // If the list is taller than the screen minus 50 dp, the split is set to the
                    // screen minus 180 dp. On a 2000 px screen at density 3, the threshold is 1850
                    // px and the split becomes 1460 px.
                    if (mRecycleView.getHeight() > ScreenUtil.getScreenHeight(getContext()) - DensityUtil.dp2px(getContext(), 50f)) {
                        mSplit.setSplitHeight(ScreenUtil.getScreenHeight(getContext()) - DensityUtil.dp2px(getContext(), 180f));
                    }
                }
            });
            // Adds or removes the answer footer for the current practiceState.
            refreshFooter();
        }
    }

    //类型为2的条目占半行，其余占整行
    private int getSpanSize(GridLayoutManager manager, int position) {
        // The position indexes adapter.getData() directly. Any type other than 2 fills both spans.
        if (adapter.getData().get(position).getItemType() != ExamQuestionType.TYPE_OPTION_PICTURE) {
            return 2;
        }
        // Picture options take 1 of the 2 spans, so two of them share a row.
        return 1;
    }

    private void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Clicks are ignored while adapter.isFooterEnabled() is true.
        if (!adapter.isFooterEnabled()) {
            // Both cases assume a single sub-question: the answer is stored under
            // getSubTitles().get(0) in the static subjectiveAnswers map, which must not be null
            // here.
            switch (view.getId()) {
                case R.id.mIndex:
                    ExamQuestionType.ExamOptionPictures examOptionPictures = (ExamQuestionType.ExamOptionPictures) adapter.getItem(position);
                    ((ExamQuestionType.ExamOptionPictures) adapter.getItem(position)).setuAnswer(examOptionPictures.getIndex());
                    // Adapter positions count the header but data positions do not; with one
                    // header, data item 2 is adapter item 3.
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    //当答题时；
                    ExamPracticeActivity.subjectiveAnswers.get(questionBean.getSubTitles().get(0).getId()).setUanswer(examOptionPictures.getIndex());
                    ExamPracticeActivity.subjectiveAnswers.get(questionBean.getSubTitles().get(0).getId()).setIsAnswer(examOptionPictures.getIsAnswer());
                    // The event carries whether the chosen option's isAnswer equals 0.
                    EventBus.getDefault().post(new AnswerSelectEvent(examOptionPictures.getIsAnswer() == 0));
                    break;
                case R.id.item_all:
                    ExamQuestionType.ExamOptionText examOptionText = (ExamQuestionType.ExamOptionText) adapter.getItem(position);
                    ((ExamQuestionType.ExamOptionText) adapter.getItem(position)).setuAnswer(examOptionText.getIndex());
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    //当答题时；
                    ExamPracticeActivity.subjectiveAnswers.get(questionBean.getSubTitles().get(0).getId()).setUanswer(examOptionText.getIndex());
                    ExamPracticeActivity.subjectiveAnswers.get(questionBean.getSubTitles().get(0).getId()).setIsAnswer(examOptionText.getIsAnswer());
                    EventBus.getDefault().post(new AnswerSelectEvent(examOptionText.getIsAnswer() == 0));
                    break;
            }
            if (practiceState == -7) {//作答后
                // The -7 branch of refreshFooter checks adapter.isFooterEnabled(), so
                // adapter.setFooterEnabled(true) runs first.
                adapter.setFooterEnabled(true);
                refreshFooter();
            }
        }

    }


    private View createHeaderView() {
        // Besides building the header, this assigns the player fields used by handleMessage,
        // resetPlayerUi and onPlayClick.
        View headView = View.inflate(getContext(), R.layout.head_exam_question_head, null);
        TextView mBoldTitle = headView.findViewById(R.id.mBoldTitle);
        TextView mTitle = headView.findViewById(R.id.mTitle);
        TextView mDesc = headView.findViewById(R.id.mDesc);
        playTimeView = headView.findViewById(R.id.mPlayTime);
        allTimeView = headView.findViewById(R.id.mAllTime);
        LinearLayout playLayout = headView.findViewById(R.id.rl_sound);
        playIcon = headView.findViewById(R.id.mQuestionPlay);
        ImageView mPicture = headView.findViewById(R.id.mPicture);
        progressBar = headView.findViewById(R.id.progress_Bar);
        playIcon.setOnClickListener(this::onPlayClick);
        // Each text, the picture and the audio row are shown only when their source string is
        // non-empty.
        if (!TextUtils.isEmpty(questionBean.getCategoryName())) {
            mBoldTitle.setVisibility(View.VISIBLE);
            mBoldTitle.setText(questionBean.getCategoryName());
        } else {
            mBoldTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(questionBean.getQuestionDescribe())) {
            mDesc.setVisibility(View.VISIBLE);
            mDesc.setText(questionBean.getQuestionDescribe());
        } else {
            mDesc.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(questionBean.getTitle())) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(questionBean.getTitle());
        } else {
            mTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(questionBean.getQuestionUrl())) {
            mPicture.setVisibility(View.VISIBLE);
            ImageLoadUtil.getInstance(getContext()).loadRoundImage(mPicture, questionBean.getQuestionUrl(),
                    DensityUtil.dp2px(getContext(), 5f));
        } else {
            mPicture.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(questionBean.getQuestionListen())) {
            playLayout.setVisibility(View.VISIBLE);
        } else {
            playLayout.setVisibility(View.GONE);
        }
        // The listener is set even when the picture is hidden; onImageClick checks the URL again.
        mPicture.setOnClickListener(this::onImageClick);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs both for user drags and for setProgress from ticks, so the elapsed time
                // follows either.
                playTimeView.setText(TimeUtil.stringForTime(seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking also calls start, so releasing the thumb resumes audio even when it was
                // paused.
                MyMediaPlayerUtil.getInstance().getMediaPlayer().seekTo(seekBar.getProgress());
                MyMediaPlayerUtil.getInstance().getMediaPlayer().start();
                if (handler != null) {

                    // A pending tick is replaced by an immediate one, so the UI shows the new
                    // position without waiting up to 500 ms. If no tick was pending, one is
                    // started.
                    handler.removeMessages(-9);
                    handler.sendEmptyMessage(-9);

                }

            }
        });
        return headView;
    }

    private void onPlayClick(View view) {
        // Branches on the status before changePlayStatus toggles it. If the player was playing,
        // ticks stop and lx_icon_bofang is shown; otherwise ticks restart and lx_icon_zanting is
        // shown.
        if (MyMediaPlayerUtil.getInstance().getPlayStatus()) {
            playIcon.setImageResource(R.drawable.lx_icon_bofang);
            if (handler != null) {
                if (handler.hasMessages(-9)) {
                    handler.removeMessages(-9);
                }
            }
        } else {
            playIcon.setImageResource(R.drawable.lx_icon_zanting);
            if (handler != null) {
                handler.sendEmptyMessage(-9);
            }
        }
        MyMediaPlayerUtil.getInstance().changePlayStatus();
    }



    private void onImageClick(View view) {
        // The viewer gets the same URL as both the big image and the thumbnail.
        if(!TextUtils.isEmpty(questionBean.getQuestionUrl())){
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.bigImageUrl = questionBean.getQuestionUrl();
            imageInfo.thumbnailUrl = questionBean.getQuestionUrl();
            ShowDialogUtils.showPictures(getContext(), imageInfo);
        }
    }


    @Override
    public void stopLoad() {
        super.stopLoad();
        // Removing pending -9 messages stops only the UI updates, not the player.
        if (handler != null) {
            if (handler.hasMessages(-9)) {
                handler.removeMessages(-9);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postExamFinish(ExamFinishEvent finishExam) {
        // A pause event only stops the tick loop. A finish event returns the pager to its first
        // page and switches to state -5, so the answer footer is shown.
        if (finishExam.isPause()) {
            stopLoad();
        } else if (finishExam.isFinish()) {
            // questionFragments is empty unless setupPager ran, so single-question fragments skip
            // the page reset.
            if (mContent != null && questionFragments.size() > 0) {
                mContent.setCurrentItem(0);
            }
            if (practiceState != -5) {//做完题再提交试卷的情况
                practiceState = -5;
                refreshFooter();
            }
        }
    }

    private void refreshFooter() {
        // States other than -8, -5, -7 and -4 leave the footer as it is.
        switch (practiceState) {
            case -8:
            case -5:
                // Footers are built only for a single sub-question. State -4 takes the other path,
                // where adapter.removeAllFooterView() runs when adapter.getFooterLayoutCount() is positive.
                if (adapter != null && adapter.getFooterLayoutCount() <= 0) {
                    if (ArrayListUtil.isEqualsUseful(questionBean.getSubTitles(), 1)) {
                        // Turning the flag on also makes onItemChildClick ignore further option
                        // taps.
                        adapter.setFooterEnabled(true);
                        adapter.addFooterView(createFooterView());
                    }
                }
                break;
            case -7:
                // In state -7 the footer appears only after a tap in onItemChildClick has set the
                // flag.
                if (adapter != null && adapter.getFooterLayoutCount() <= 0 && adapter.isFooterEnabled()) {
                    if (ArrayListUtil.isEqualsUseful(questionBean.getSubTitles(), 1)) {
                        adapter.addFooterView(createFooterView());
                    }
                }
                break;
            case -4:
                if (adapter != null && adapter.getFooterLayoutCount() > 0) {
                    adapter.removeAllFooterView();
                }
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeInPracticeIndex(PracticeIndexChangeEvent practiceChangeInPager) {
        // Events carry a topic position, and only the fragment with that position changes page.
        if (practiceChangeInPager.getPosition() == position) {
            selectPage(practiceChangeInPager.getIndex());
        }
    }

    /**
     * @param index 选择第几个题目内容
     */
    public void selectPage(int index) {
        // Indexes at or above pagerAdapter.getCount() are ignored. For fragments with one sub-question,
        // pagerAdapter is null and this does nothing.
        if (mContent != null && pagerAdapter != null && pagerAdapter.getCount() > index) {
            // Jumps without smooth scrolling; onPageSelected still posts the CanSubmitEvent when
            // the page changes.
            mContent.setCurrentItem(index, false);
        }
    }

    private View createFooterView() {
        View headView = View.inflate(getContext(), R.layout.head_exam_question_foot, null);
        TextView mAnswer = headView.findViewById(R.id.mAnswer);
        TextView mAnalysis = headView.findViewById(R.id.mAnalysis);
        // Footer text always comes from the first sub-question, matching the single-sub-question
        // case in which it is built.
        if (questionBean != null && ArrayListUtil.isNotEmpty(questionBean.getSubTitles())) {
            // The answer line is hidden only when the answer is empty and the code is 7 or 8; an
            // empty answer under any other code still shows the bare prefix.
            if (TextUtils.isEmpty(questionBean.getSubTitles().get(0).getAnswer()) && (questionBean.getQuestionCode() == 7 || questionBean.getQuestionCode() == 8)) {
                mAnswer.setVisibility(View.GONE);
            } else {

                mAnswer.setVisibility(View.VISIBLE);
                mAnswer.setText(String.format("答案：%s", questionBean.getSubTitles().get(0).getAnswer()));
            }


            if (!TextUtils.isEmpty(questionBean.getSubTitles().get(0).getAnalysis())) {
                mAnalysis.setVisibility(View.VISIBLE);
                mAnalysis.setText(String.format("解析：%s", questionBean.getSubTitles().get(0).getAnalysis()));
            } else {
                mAnalysis.setVisibility(View.GONE);
            }
        }
        return headView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible tries to start the audio, and becoming hidden pauses it.
        if (isVisibleToUser) {
            isUserVisible = true;
            startAudioIfVisible();
        } else {
            isUserVisible = false;
            pauseAudio();
        }
    }


    public void pauseAudio() {
        if (handler != null) {
            // The player is stopped only when a -9 tick is queued, which the loop keeps true while
            // playback runs; with no pending tick this does nothing.
            if (handler.hasMessages(-9)) {
                handler.removeMessages(-9);
                MyMediaPlayerUtil.getInstance().stopPlayAudio();
            }
        }
    }

}
