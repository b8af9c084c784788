/*
 * Runs a paged word-practice session: it reads the mode from the intent extras, then either
 * resumes a list saved in SharedPreferences or asks the presenter for one, and shows one
 * PracticeWordView per list entry in a ViewPager. Callbacks from the word views post Messages to
 * the activity's handler, and handleMessage updates each word's status, records it in
 * wordVerifyData and moves the pager on through goToNextWord. When the last entry is passed or
 * removed, normal and review sessions submit the recorded statuses and set waitingForSubmit, so
 * the next onUpdateStatusSuccess opens a finish screen. Error and collect sessions open their
 * finish screen directly. The exit dialog can save practiceList, wordVerifyData, currentPosition
 * and groupId under per-user keys, and initView reads them back later.
 */
package com.raltavio.client.ui.practice;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.netBody.PracticeWordListBody;
import com.raltavio.client.module.netBody.SubmitPracticeBody;
import com.raltavio.client.module.netBody.UpdateWordStatusBody;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.practice.PracticeListBean;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.module.word.WordVerifyBean;
import com.raltavio.client.ui.my.wordsetting.WordSettingActivity;
import com.raltavio.client.ui.practice.practicefinish.PracticeErrorFinishActivity;
import com.raltavio.client.ui.practice.practicefinish.PracticeFinishActivity;
import com.raltavio.client.ui.review.reviewfinish.ReviewFinishActivity;
import com.raltavio.client.utils.AnimUtils;
import com.raltavio.client.utils.GsonUtil;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.raltavio.client.widgets.GuideView;
import com.raltavio.client.widgets.WordDetailView;
import com.raltavio.client.widgets.WordViewPager;
import com.raltavio.client.widgets.practiceview.PracticeWordView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.PermissionUtils;
import unnamed.PracticeWordContract;
import unnamed.PracticeWordPresenter;
import unnamed.PronModelEvent;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view and as the callback of every PracticeWordView it builds. Most view
 * callbacks only post a Message, so the state changes run later in handleMessage rather than
 * inside the view's own call.
 */
public class PracticeWordActivity extends BaseActivity implements PracticeWordContract.PracticeView, PracticeWordView.PracticeCallback {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.headAll)
    LinearLayout headAll;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rlAll)
    LinearLayout rlAll;
    @BindView(R.id.vp_practice)
    WordViewPager vpPractice;
    /**
     * Index into practiceList.getData() of the entry on screen. onPageSelected keeps it in step
     * with the pager, the loaders restore it from preferences and saveProgressAndExit stores it.
     */
    private int currentPosition = 0;
    /**
     * Page views indexed by list position. The array is replaced whenever the list is loaded or
     * shrinks, and destroyItem nulls a slot when its page leaves the pager.
     */
    private PracticeWordView[] wordViews = new PracticeWordView[1];
    /**
     * Entries of the session in page order. The same word can appear in several entries, each with
     * its own type.
     */
    private PracticeListBean practiceList;
    /**
     * -1 means no group was given in the extras, and initView then falls back to the last saved
     * group id. It is part of the review preference keys and is sent with the submission.
     */
    private int groupId = -1;
    /**
     * In initView, errorMode is checked before collectMode and reviewMode when the loader is
     * chosen, so it wins if several flags are set.
     */
    private boolean errorMode = false;
    private boolean reviewMode = false;
    private boolean collectMode = false;
    /**
     * Raised once for every updateWordStatus request that this activity sends. It is handed to the
     * error finish screen as a string under "content".
     */
    private int masteredCount = 0;
    /**
     * Per-word result list built by recordWordStatus, with at most one element per word id. It is
     * submitted, saved with the progress and passed to the finish screens.
     */
    private WordVerifyBean wordVerifyData;
    /**
     * Distinct words of practiceList. Each word's isMaster field is reused here as a count of
     * correct answers in this session.
     */
    private List<DetailWordBean.DataBean> wordList = new ArrayList<>();
    /**
     * Correct answers a word needs before it is sent with status 2; collectWordList derives it.
     */
    private int repeatThreshold = 1;
    /**
     * Set by submitPractice and consumed by the next onUpdateStatusSuccess, which then opens the
     * matching finish screen.
     */
    private boolean waitingForSubmit = false;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    private GuideView guideView;
    private String practiceGuideVersion;
    private int guideShownCount;
    private ArrayList<Integer> modeList;

    /**
     * Returns a new PracticeWordPresenter from createPresenter on each call.
     */
    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    /**
     * Dispatches the messages posted by the view callbacks, by instantiateItem and by
     * onUpdateStatusSuccess. Most cases act on the entry at currentPosition.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1643://跳过
                // Posted by onUpdateStatusSuccess when isFinish is true, after a request from
                // onDeleteClick or case 1633. It drops every entry of the current word.
                removeCurrentWord();
                break;
            // Posted by onWrongAnswer. The current word gets status 3 and is recorded in
            // wordVerifyData, then the session moves on.
            case 1630:
                if (null != practiceList && null != practiceList.getData() && practiceList.getData().size() > currentPosition) {
                    practiceList.getData().get(currentPosition).getWord().setWordStatus(3);
                    recordWordStatus(practiceList.getData().get(currentPosition).getWord(), 1);
                }
                goToNextWord();
                break;

            case 1631:
                // onWordAnswered packs the word id into arg1 and the position reported by the view
                // into arg2.
                int position = msg.arg2;
                int wordId = msg.arg1;
                // When the reported position is 1, only the first entry of type 2 or 3 for this
                // word after the current one is removed, so no entry shifts into the current
                // index, and the pager is rebuilt around the pager's current item.
                if (null != practiceList && null != practiceList.getData() && position == 1) {
                    for (int i = currentPosition + 1; i < practiceList.getData().size(); i++) {
                        if (practiceList.getData().get(i).getWord().getId() == wordId) {
                            if (practiceList.getData().get(i).getType() == 2
                                    || practiceList.getData().get(i).getType() == 3) {
                                practiceList.getData().remove(i);
                                break;
                            }
                        }
                    }
                    if (practiceList.getData().size() > 0) {
                        if (currentPosition < practiceList.getData().size()) {
                            vpPractice.removeAllViewsInLayout();
                            recycleWordViews();
                            wordViews = new PracticeWordView[practiceList.getData().size()];
                            currentPosition = vpPractice.getCurrentItem();
                            setupViewPager();
                            if (null != tvTitle) {
                                tvTitle.setText((vpPractice.getCurrentItem() + 1) + "/" + practiceList.getData().size());
                            }
                            if (null != progressBar) {
                                progressBar.setMax(practiceList.getData().size());
                                progressBar.setProgress(vpPractice.getCurrentItem() + 1);
                            }
                        }
                    }
                }
                // Counts one more correct answer for this word in wordList. When the count reaches
                // repeatThreshold, the word is sent with status 2 and isFinish false, so its
                // entries stay in the list. Example: with repeatThreshold 2, the first correct
                // answer sets isMaster to 1 and sends nothing, and the second sets it to 2 and
                // sends the request.
                if (null != practiceList && null != practiceList.getData() && practiceList.getData().size() > currentPosition) {
                    for (int i = 0; i < wordList.size(); i++) {
                        if (wordId == wordList.get(i).getId()) {
                            int count;
                            count = wordList.get(i).getIsMaster() + 1;
                            wordList.get(i).setIsMaster(count);
                            // The check is >=, so every further correct answer after the threshold
                            // sends the request again and raises masteredCount again.
                            if (count >= repeatThreshold) {
                                masteredCount++;
                                UpdateWordStatusBody updateWordStatusBody = new UpdateWordStatusBody();
                                updateWordStatusBody.setLexiconId(getLexiconId());
                                updateWordStatusBody.setWordId(practiceList.getData().get(currentPosition).getWord().getId());
                                updateWordStatusBody.setWordStatus(2);
                                ((PracticeWordPresenter) presenter).updateWordStatus(updateWordStatusBody, false);
                            }
                            break;
                        }
                    }
                    // The current entry is recorded with status 2 on every correct answer, whether
                    // or not the threshold was reached.
                    practiceList.getData().get(currentPosition).getWord().setWordStatus(2);
                    recordWordStatus(practiceList.getData().get(currentPosition).getWord(), 1);
                }
                goToNextWord();
                break;
            case 1632: // not sure
                if (null != practiceList && null != practiceList.getData() && practiceList.getData().size() > currentPosition) {
                    // The current word gets status 4 and is recorded in wordVerifyData;
                    // recordWordStatus decides how this combines with an earlier result.
                    practiceList.getData().get(currentPosition).getWord().setWordStatus(4);
                    recordWordStatus(practiceList.getData().get(currentPosition).getWord(), 1);
                }
                goToNextWord();
                break;
            case 1633: // delete word
                // Only sends the request with isFinish true. The entries are removed later, when
                // onUpdateStatusSuccess posts message 1643.
                if (null != practiceList.getData() && practiceList.getData().size() > currentPosition) {
                    masteredCount++;
                    UpdateWordStatusBody updateWordStatusBody = new UpdateWordStatusBody();
                    updateWordStatusBody.setLexiconId(getLexiconId());
                    updateWordStatusBody.setWordId(practiceList.getData().get(currentPosition).getWord().getId());
                    updateWordStatusBody.setWordStatus(2);
                    ((PracticeWordPresenter) presenter).updateWordStatus(updateWordStatusBody, true);
                }
                break;
            case 1634: // bind view
                // instantiateItem passes the page position boxed as an Integer in msg.obj.
                int bindPosition = (Integer) msg.obj;
                // The slot can be null again by now if the page was destroyed after the message
                // was posted, and the check skips that case.
                if (wordViews[bindPosition] != null && null != practiceList.getData() && practiceList.getData().size() >
                        bindPosition) {
                    // setInfo runs here, after instantiateItem has returned and the view has been
                    // added to the pager.
                    wordViews[bindPosition].setInfo(practiceList.getData().get(bindPosition));
                }
                break;
        }
    }

    /**
     * Subclasses can override this to supply another presenter; the rest of the class casts the
     * presenter to PracticeWordPresenter.
     */
    protected PracticeWordPresenter createPresenter() {
        return new PracticeWordPresenter(this);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // The lookup uses the Integer tag that instantiateItem sets to the page position.
        if (null != vpPractice && vpPractice.findViewWithTag(currentPosition) != null && vpPractice.findViewWithTag
                (currentPosition) instanceof PracticeWordView) {
            ((PracticeWordView) vpPractice.findViewWithTag(currentPosition)).release();
        }
        if (null != vpPractice) {
            vpPractice.removeAllViewsInLayout();
            recycleWordViews();
        }
        if (null != rlAll && rlAll.getChildCount() > 0) {
            rlAll.removeAllViewsInLayout();
        }
        vpPractice = null;
        rlAll = null;
        if (null != wordList) {
            wordList.clear();
            wordList = null;
        }
        AnimUtils.getInstance().clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_word;
    }

    @Override
    public void initView() {
        tvTitle.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(v -> openWordSettings(v));
        //显示逻辑
        showNewbieGuide();
        if (null != getIntent().getExtras()) {
            // The group id arrives under the extra key "isReview", and -1 means none was given.
            groupId = getIntent().getExtras().getInt("isReview", -1);
            errorMode = getIntent().getExtras().getBoolean("errorMode", false);
            reviewMode = getIntent().getExtras().getBoolean("reviewMode", false);
            collectMode = getIntent().getExtras().getBoolean("collectMode", false);
            modeList = getIntent().getIntegerArrayListExtra("modeList");
            if (null != modeList) {
                for (Integer integer : modeList) {
                    if (integer == 6) {
                        // A refusal runs emptyCallback and does nothing. A grant stores true in
                        // preferences under the permission name.
                        PermissionUtils.requestPermission(this, PracticeWordActivity::emptyCallback,
                                this::savePermissionGranted, new String[]{Manifest.permission.RECORD_AUDIO});
                        // The request is made once, even if 6 appears several times in modeList.
                        break;
                    }
                }
            }
            // Example: reviewMode without an "isReview" extra reads LastReviewGroupId for this
            // user. Error mode keeps the value it was given, or -1. Collect mode without error
            // mode takes the LastPracticeGroupId branch.
            if (reviewMode) {
                groupId = groupId == -1 ? (int) SharedPreferenceUtil.get(getActivity(), "LastReviewGroupId" + getUserKey(), -1) :
                        groupId;
            } else if (!errorMode) {
                groupId = groupId == -1 ? (int) SharedPreferenceUtil.get(getActivity(), "LastPracticeGroupId" + getUserKey(), -1) :
                        groupId;
            }
        } else {
            // Without extras every mode flag stays false, so the practice group id is used and
            // loadLastPractice runs.
            groupId = (int) SharedPreferenceUtil.get(getActivity(), "LastPracticeGroupId" + getUserKey(), -1);
        }
        if (errorMode) {
            loadErrorPractice();
        } else if (collectMode) {
            loadCollectPractice();
        } else if (reviewMode) {
            loadLastReview();
        } else {
            loadLastPractice();
        }
        // Resets studyWordLastPostion to 0 each time this screen starts.
        SharedPreferenceUtil.put(getActivity(), "studyWordLastPostion" + getUserKey(), 0);
    }

    private void openWordSettings(View v) {
        openActivity(WordSettingActivity.class);
    }

    private static void emptyCallback() {
        // No action
    }

    private void savePermissionGranted() {
        // Marks the recording permission as granted in preferences, under the permission string as
        // key.
        SharedPreferenceUtil.put(getActivity(), Manifest.permission.RECORD_AUDIO, true);
    }

    private void loadErrorPractice() {
        // The word count is kept as a String preference with default "20" and parsed with
        // Integer.parseInt. Error words are then requested for the current lexicon with the modes
        // from the intent.
        int errorWordSize = Integer.parseInt((String) SharedPreferenceUtil.get(getActivity(), "errorWordSize", "20"));
        ((PracticeWordPresenter) presenter).getErrorWords(getLexiconId(), errorWordSize,
                getIntent().getIntegerArrayListExtra("modeList"));
    }

    /**
     * Resumes a saved practice when LastPracticeData holds a non-empty list. Otherwise it asks for
     * a new list: by the ids in the extras if there are any, else by the last saved request body.
     */
    private void loadLastPractice() {
        String lastData = (String) SharedPreferenceUtil.get(getActivity(), "LastPracticeData" + getUserKey(), "");
        String lastMasterData = (String) SharedPreferenceUtil.get(getActivity(), "LastPracticeMasterData" + getUserKey(), "");
        // The position is restored before the list is parsed, so the progress bar, the title and
        // setCurrentItem in setupViewPager all open on the saved page.
        currentPosition = (int) SharedPreferenceUtil.get(getActivity(), "LastPracticePostion" + getUserKey(), 0);
        if (null != getIntent().getExtras()) {
            // The wordsData extra is the starting value of wordVerifyData. On the resume path,
            // saved master data replaces it.
            wordVerifyData = (WordVerifyBean) getIntent().getExtras().getSerializable("wordsData");
        }
        if (!TextUtils.isEmpty(lastData)) {
            this.practiceList = GsonUtil.fromJson(lastData, PracticeListBean.class);
            if (null != this.practiceList && null != this.practiceList.getData() && this.practiceList.getData().size() > 0) {
                if (null != progressBar) {
                    progressBar.setMax(this.practiceList.getData().size());
                    progressBar.setProgress(currentPosition + 1);
                }
                if (null != tvTitle) {
                    tvTitle.setText((currentPosition + 1) + "/" + this.practiceList.getData().size());
                }
                collectWordList();
                // The view array must have its size before setupViewPager, because instantiateItem
                // indexes it by position.
                wordViews = new PracticeWordView[this.practiceList.getData().size()];
                setupViewPager();

                // Saved verify data is parsed after the pager is set up and takes the place of the
                // wordsData extra.
                if (!TextUtils.isEmpty(lastMasterData)) {
                    wordVerifyData = GsonUtil.fromJson(lastMasterData, WordVerifyBean.class);
                }
            } else {
                if (getIntent().getExtras() != null && getIntent().getExtras().getIntegerArrayList("ids") != null) {
                    loadWordsByIds(getIntent().getExtras().getIntegerArrayList("ids"));
                } else {
                    loadWordsFromRequestBody();
                }
            }
        } else {
            if (getIntent().getExtras() != null && getIntent().getExtras().getIntegerArrayList("ids") != null) {
                loadWordsByIds(getIntent().getExtras().getIntegerArrayList("ids"));
            } else {
                loadWordsFromRequestBody();
            }
        }
    }

    /**
     * Appends each entry's word to wordList, removes duplicates and works out how many correct
     * answers a word needs. Example: 12 entries over 4 distinct words give 12 / 4 = 3, which is
     * above 2 and drops to 2. 8 entries over 4 words give 2, which is kept. Callers pass only a
     * non-empty list, so wordList keeps at least one element and the division has a non-zero
     * divisor.
     */
    private void collectWordList() {
        for (int i = 0; i < practiceList.getData().size(); i++) {
            wordList.add(practiceList.getData().get(i).getWord());
        }
        wordList = removeDuplicateWords(wordList);
        repeatThreshold = this.practiceList.getData().size() / wordList.size();
        if (repeatThreshold > 2) {
            repeatThreshold--;
        }
    }

    /**
     * Same flow as loadLastPractice, but every key also carries groupId, so each review group
     * keeps its own saved session.
     */
    private void loadLastReview() {
        String lastData = (String) SharedPreferenceUtil.get(getActivity(), "LastReviewData" + getUserKey() + groupId, "");
        String lastMasterData = (String) SharedPreferenceUtil.get(getActivity(), "LastReviewMasterData" + getUserKey() + groupId, "");
        // Restored before the list for the same reason as in loadLastPractice: the first page
        // shown is the saved one.
        currentPosition = (int) SharedPreferenceUtil.get(getActivity(), "LastReviewPostion" + getUserKey() + groupId, 0);
        if (!TextUtils.isEmpty(lastData)) {
            this.practiceList = GsonUtil.fromJson(lastData, PracticeListBean.class);
            if (null != this.practiceList && null != this.practiceList.getData() && this.practiceList.getData().size() > 0) {
                if (null != progressBar) {
                    progressBar.setMax(this.practiceList.getData().size());
                    progressBar.setProgress(currentPosition + 1);
                }
                if (null != tvTitle) {
                    tvTitle.setText((currentPosition + 1) + "/" + this.practiceList.getData().size());
                }
                collectWordList();
                wordViews = new PracticeWordView[this.practiceList.getData().size()];
                setupViewPager();

                if (!TextUtils.isEmpty(lastMasterData)) {
                    wordVerifyData = GsonUtil.fromJson(lastMasterData, WordVerifyBean.class);
                }
            } else {
                if (getIntent().getExtras() != null && getIntent().getExtras().getIntegerArrayList("ids") != null) {
                    loadWordsByIds(getIntent().getExtras().getIntegerArrayList("ids"));
                } else {
                    loadWordsFromRequestBody();
                }
            }
        } else {
            if (getIntent().getExtras() != null && getIntent().getExtras().getIntegerArrayList("ids") != null) {
                loadWordsByIds(getIntent().getExtras().getIntegerArrayList("ids"));
            } else {
                loadWordsFromRequestBody();
            }
        }
    }

    private void loadCollectPractice() {
        // Same as loadErrorPractice, with its own "collectWordSize" preference. Words come from
        // the user's collect lexicon in AppDataHolder.
        int collectWordSize = Integer.parseInt((String) SharedPreferenceUtil.get(getActivity(), "collectWordSize", "20"));
        ((PracticeWordPresenter) presenter).getCollectWords(AppDataHolder.UserInfo.collectLexicon.getId(), collectWordSize, getIntent
                ().getIntegerArrayListExtra("modeList"));
    }

    private void loadWordsByIds(List<Integer> ids) {
        // Asks for the entries of the given word ids. The body is stored as JSON so that
        // loadWordsFromRequestBody can repeat the same request on a later start.
        PracticeWordListBody body = new PracticeWordListBody();
        body.setLexiconId(getLexiconId());
        body.setWordIds(ids);
        // Modes are added only when the intent carries a modeList, so the body can go out without
        // mode ids.
        if (getIntent().getIntegerArrayListExtra("modeList") != null) {
            body.setModeIds(getIntent().getIntegerArrayListExtra("modeList"));
        }
        ((PracticeWordPresenter) presenter).getPracticeWords(body);
        // The key is LastReviewRequestBody or LastPracticeRequestBody, followed by the user key
        // and groupId.
        if (reviewMode) {
            SharedPreferenceUtil.put(getActivity(), "LastReviewRequestBody" + getUserKey() + groupId, GsonUtil.toJson(body));
        } else {
            SharedPreferenceUtil.put(getActivity(), "LastPracticeRequestBody" + getUserKey() + groupId, GsonUtil.toJson(body));
        }
    }

    private void loadWordsFromRequestBody() {
        // Repeats the request saved by loadWordsByIds for this mode, user and group.
        PracticeWordListBody body = new PracticeWordListBody();
        String lastPracticeRequestBody;
        if (reviewMode) {
            lastPracticeRequestBody = (String) SharedPreferenceUtil.get(getActivity(), "LastReviewRequestBody" + getUserKey() + groupId, "");
        } else {
            lastPracticeRequestBody = (String) SharedPreferenceUtil.get(getActivity(), "LastPracticeRequestBody" + getUserKey() + groupId, "");
        }
        // With nothing saved, or a body without word ids, no request is sent and the pager stays
        // without an adapter.
        if (!TextUtils.isEmpty(lastPracticeRequestBody)) {
            body = GsonUtil.fromJson(lastPracticeRequestBody, PracticeWordListBody.class);
            if (body != null && body.getWordIds() != null) {
                ((PracticeWordPresenter) presenter).getPracticeWords(body);
            }
        }
    }

    private void setupViewPager() {
        // Does nothing before the views are bound or after releaseResources has cleared
        // vpPractice.
        if (null == vpPractice) {
            return;
        }
        // Installs a new adapter and adds a page listener on every call. Listeners are added, not
        // replaced, so after a rebuild any earlier listener finds currentPosition already equal to
        // the page and skips its body.
        vpPractice.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {

                // With no entries the adapter still reports 140 pages, each a placeholder view of
                // type 1 built in instantiateItem.
                if (null != practiceList && null != practiceList.getData() && practiceList.getData().size() > 0) {
                    return practiceList.getData().size();
                }
                return 140;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // An empty slot gets a new view of the entry's type, with its tag and callback
                // set. An occupied slot is rebuilt too when the list covers the position, so a
                // re-instantiated page is always bound to the entry now at that index.
                if (wordViews[position] == null) {
                    if (null != practiceList && null != practiceList.getData() && practiceList.getData().size() > position) {
                        PracticeWordView practiceWordView = new PracticeWordView(getActivity(), practiceList.getData().get(position)
                                .getType());
                        practiceWordView.setmActivity(getActivity());
                        // The tag lets findViewWithTag in onPageSelected, the delayed focus task
                        // and releaseResources find the page by its position.
                        practiceWordView.setTag(position);
                        practiceWordView.setCallback(PracticeWordActivity.this);
                        wordViews[position] = practiceWordView;
                        if (practiceList.getData().get(position) != null) {
                            // Binding is posted as message 1634 and is not done here, so setInfo
                            // runs after the view has been added to the container.
                            Message.obtain(handler, 1634, position).sendToTarget();
                        }
                    } else {
                        // A placeholder page has no tag and no callback, and it is never bound to
                        // an entry.
                        PracticeWordView practiceWordView = new PracticeWordView(getActivity(), 1);
                        wordViews[position] = practiceWordView;
                    }
                } else {
                    if (null != practiceList && null != practiceList.getData() && practiceList.getData().size() > position) {
                        PracticeWordView practiceWordView = new PracticeWordView(getActivity(), practiceList.getData().get(position)
                                .getType());
                        practiceWordView.setmActivity(getActivity());
                        practiceWordView.setTag(position);
                        practiceWordView.setCallback(PracticeWordActivity.this);
                        wordViews[position] = practiceWordView;
                        if (practiceList.getData().get(position) != null) {
                            Message.obtain(handler, 1634, position).sendToTarget();
                        }
                    }
                }
                container.addView(wordViews[position]);
                return wordViews[position];
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the page view itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    }
                });
                if (null != wordViews && wordViews.length > position) {
                    if (wordViews[position] != null) {
                        wordViews[position].release();
                        container.removeView(wordViews[position]);
                        wordViews[position] = null;
                    }
                } else {
                    if (object instanceof PracticeWordView) {
                        ((PracticeWordView) object).release();
                        container.removeView((View) object);
                    } else {
                        container.removeView((View) object);
                    }
                }
            }
        });
        vpPractice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (currentPosition != position) {
                    currentPosition = position;
                    if (null != practiceList && null != practiceList.getData() && practiceList.getData().size() > 0 && null
                            != tvTitle) {
                        tvTitle.setText((position + 1) + "/" + practiceList.getData().size());
                    }
                    if (null != progressBar) {
                        progressBar.setProgress(position + 1);
                    }
                    if (wordViews[position] != null) {
                        wordViews[position].getFocus();
                        wordViews[position].playAudio();
                    } else {
                        if (vpPractice.findViewWithTag(currentPosition) instanceof PracticeWordView) {
                            ((PracticeWordView) vpPractice.findViewWithTag(currentPosition)).getFocus();
                            ((PracticeWordView) vpPractice.findViewWithTag(currentPosition)).playAudio();
                            return;
                        } else {
                            // The child-index fallback returns early when the pager has fewer
                            // children than the position.
                            if (vpPractice.getChildCount() <= position) {
                                return;
                            }
                            if (vpPractice.getChildAt(position) == null) {
                                return;
                            }
                            if (vpPractice.getChildAt(position) instanceof PracticeWordView) {
                                ((PracticeWordView) vpPractice.getChildAt(position)).getFocus();
                                ((PracticeWordView) vpPractice.getChildAt(position)).playAudio();
                            }
                        }
                    }

                    // On pages 5, 10, 15 and so on, the views that the pager no longer keeps are
                    // released.
                    if (position != 0 && position % 5 == 0) {
                        onTrimMemory(20);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Three pages on each side of the current one are kept alive. onTrimMemory relies on this
        // limit to decide which older views it may release.
        vpPractice.setNextIsCanScrollble(true);
        vpPractice.setOffscreenPageLimit(3);
        vpPractice.setPagingEnabled(false);
        // Jumps without animation to currentPosition, so a resumed session opens on its saved
        // page.
        vpPractice.setCurrentItem(currentPosition, false);

        vpPractice.postDelayed(new Runnable() { // focus the first page once the pager has had time to lay it out
            @Override
            public void run() {
                // Only the first page gets this delayed focus and audio. A restored page further
                // on does not: the listener skips its body when currentPosition already equals the
                // selected position.
                if (currentPosition == 0) {
                    if (wordViews.length > 0 && wordViews[0] != null) {
                        wordViews[0].getFocus();
                        wordViews[0].playAudio();
                    } else {
                        if (vpPractice.findViewWithTag(0) instanceof PracticeWordView) {
                            ((PracticeWordView) vpPractice.findViewWithTag(0)).getFocus();
                            ((PracticeWordView) vpPractice.findViewWithTag(0)).playAudio();
                        } else {
                            if (vpPractice.getChildCount() <= 0) {
                                return;
                            }
                            if (vpPractice.getChildAt(0) == null) {
                                return;
                            }
                            if (vpPractice.getChildAt(0) instanceof PracticeWordView) {
                                ((PracticeWordView) vpPractice.getChildAt(0)).getFocus();
                                ((PracticeWordView) vpPractice.getChildAt(0)).playAudio();
                            }
                        }
                    }
                }
            }
        }, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds the annotated views and the click handler before anything else touches them, then
        // requests garbage collection and finalization.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        System.gc();
        System.runFinalization();
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                showExitDialog();
                break;
        }
    }

    /**
     * Error and collect sessions offer only to open the error finish screen. Other sessions offer
     * a choice between saving the progress and leaving without saving.
     */
    private void showExitDialog() {
        if (errorMode || collectMode) {
            ShowPopWinowUtil.showAlrtPopup(getActivity(), tvTitle, "你确定要中途退出吗？\n去核对下本次巩固的结果吧", "取消", "确定", this::showErrorFinish);
        } else {
            String msg = reviewMode ? "你确定要中途退出吗？\n" +
                    "是否保存复习进度？" : "你确定要中途退出吗？\n" +
                    "是否保存练习进度？";
            ShowPopWinowUtil.showAlrtPopup2(getActivity(), tvTitle, msg, "直接退出", "保存并退出",
                    this::saveProgressAndExit, this::exitWithoutSave);
        }
    }

    private void showErrorFinish() {
        // Opens the error finish screen with the recorded words, masteredCount as text and the
        // collect flag. This activity is not finished here.
        Bundle bundle = new Bundle();
        bundle.putSerializable("wordsData", wordVerifyData);
        bundle.putString("content", "" + masteredCount);
        bundle.putBoolean("collect", collectMode);
        openActivity(PracticeErrorFinishActivity.class, bundle);
    }

    /**
     * Review progress is stored per group, so several groups can each keep a saved review.
     * Practice keeps one saved session per user and stores its group id separately for initView.
     */
    private void saveProgressAndExit() {
        if (reviewMode) {
            SharedPreferenceUtil.put(getActivity(), "LastReviewData" + getUserKey() + groupId,
                    GsonUtil.toJson(practiceList));
            SharedPreferenceUtil.put(getActivity(), "LastReviewMasterData" + getUserKey() + groupId,
                    GsonUtil.toJson(wordVerifyData));
            SharedPreferenceUtil.put(getActivity(), "LastReviewPostion" + getUserKey() + groupId, currentPosition);
            // initView reads this key back when a review is started without an "isReview" extra.
            SharedPreferenceUtil.put(getActivity(), "LastReviewGroupId" + getUserKey(), groupId);
        } else {
            SharedPreferenceUtil.put(getActivity(), "LastPracticeData" + getUserKey(), GsonUtil.toJson
                    (practiceList));
            SharedPreferenceUtil.put(getActivity(), "LastPracticeMasterData" + getUserKey(), GsonUtil.toJson
                    (wordVerifyData));
            SharedPreferenceUtil.put(getActivity(), "LastPracticePostion" + getUserKey(), currentPosition);
            SharedPreferenceUtil.put(getActivity(), "LastPracticeGroupId" + getUserKey(), groupId);
        }
        finish();
    }

    private void exitWithoutSave() {
        // Clears the saved progress before finishing, so the next start of this mode loads a new
        // list.
        clearSavedProgress();
        finish();
    }

    private void clearSavedProgress() {
        // Writes empty strings and zeros instead of removing the keys. The loaders treat an empty
        // data string as nothing saved and fall back to a new request.
        if (reviewMode) {
            SharedPreferenceUtil.put(getActivity(), "LastReviewData" + getUserKey() + groupId, "");
            SharedPreferenceUtil.put(getActivity(), "LastReviewMasterData" + getUserKey() + groupId, "");
            SharedPreferenceUtil.put(getActivity(), "LastReviewPostion" + getUserKey() + groupId, 0);
            SharedPreferenceUtil.put(getActivity(), "LastReviewGroupId" + getUserKey() + groupId, 0);
            SharedPreferenceUtil.put(getActivity(), "LastReviewRequestBody" + getUserKey() + groupId, "");
        } else {
            SharedPreferenceUtil.put(getActivity(), "LastPracticeData" + getUserKey(), "");
            SharedPreferenceUtil.put(getActivity(), "LastPracticeMasterData" + getUserKey(), "");
            SharedPreferenceUtil.put(getActivity(), "LastPracticePostion" + getUserKey(), 0);
            SharedPreferenceUtil.put(getActivity(), "LastPracticeGroupId" + getUserKey(), 0);
            SharedPreferenceUtil.put(getActivity(), "LastPracticeRequestBody" + getUserKey(), "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open until the user picks a
        // choice in the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPracticeListSuccess(PracticeListBean practiceList) {
        // Stores the loaded list and builds the pager. A null list or null data leaves the pager
        // as it was.
        this.practiceList = practiceList;
        if (null != this.practiceList && null != this.practiceList.getData()) {
            if (null != progressBar) {
                progressBar.setMax(practiceList.getData().size());
                // Progress and title use currentPosition, which is 0 unless a saved position was
                // restored before this request.
                progressBar.setProgress(currentPosition + 1);
            }
            if (null != tvTitle) {
                tvTitle.setText((currentPosition + 1) + "/" + this.practiceList.getData().size());
            }
            // An empty list leaves wordList and repeatThreshold unchanged, sizes wordViews to the
            // placeholder pages and still sets up the pager.
            if (null != practiceList.getData() && practiceList.getData().size() > 0) {
                wordViews = new PracticeWordView[this.practiceList.getData().size()];
                collectWordList();
            } else {
                wordViews = new PracticeWordView[140];
            }
            setupViewPager();
        }
    }

    private static List<DetailWordBean.DataBean> removeDuplicateWords(List<DetailWordBean.DataBean> wordList) {
        // Keeps the first occurrence of each element, in order, with equality decided by the
        // element's equals and hashCode as HashSet uses them.
        Set<DetailWordBean.DataBean> set = new HashSet<>();
        List<DetailWordBean.DataBean> newList = new ArrayList<>();
        for (DetailWordBean.DataBean element : wordList) {
            if (set.add(element)) {
                newList.add(element);
            }
        }
        return newList;
    }

    @Override
    public void onCollectSuccess(LexiconUpdateBean lexiconUpdateBean) {
        if (null != AppDataHolder.UserInfo.lexicon && null != getUserLexicon()) {
            getUserLexicon().setCollectCount(lexiconUpdateBean.getData().getCollectCount());
        }
        if (null != practiceList && null != practiceList.getData() && practiceList.getData().size() > vpPractice.getCurrentItem
                ()) {
            // A flag of 1 picks the first message.
            showToast(practiceList.getData().get(vpPractice.getCurrentItem()).getWord().getIsCollection() == 1 ? "取消收藏成功" :
                    "收藏成功");
        }
        wordViews[vpPractice.getCurrentItem()].toggleCollection();
    }

    @Override
    public void onCollectFail(String message) {
        showToast(message);
    }

    @Override
    public void onUpdateStatusSuccess(LexiconUpdateBean lexiconUpdateBean, boolean isFinish) {
        AppDataHolder.UserInfo.lexicon.setUserLexiconInfo(lexiconUpdateBean.getData());
        if (waitingForSubmit) {
            waitingForSubmit = false;
            if (reviewMode) {
                Bundle bundle = new Bundle();
                bundle.putInt("GroupId", groupId);
                bundle.putInt("todayReviewNum", lexiconUpdateBean.getData().getReviewCount());
                bundle.putInt("haveNum", lexiconUpdateBean.getData().getReviewSum());
                openActivity(ReviewFinishActivity.class, bundle);
            } else {
                MobclickAgent.onEvent(getActivity(), "RiQianZiDongShengChengShu");
                // A completed practice also sets the global studyStatus to 1 and logs an analytics
                // event.
                AppDataHolder.UserInfo.studyStatus = 1;
                Bundle bundle = new Bundle();
                bundle.putSerializable("wordsData", wordVerifyData);
                openActivity(PracticeFinishActivity.class, bundle);
            }
        }
        // isFinish is true only for the requests from onDeleteClick and case 1633.
        if (isFinish) {
            showToast("已将该词标记为已掌握");
            // The removal is posted, so removeCurrentWord runs after this callback has returned.
            handler.sendEmptyMessage(1643);
        }
    }

    @Override
    public void onUpdateStatusFail(String message) {
        showToast(message);
    }

    @Override
    public void onWordDetailSuccess(DetailWordBean detailWordBean, WordDetailView wordDetailView) {
        // Fills the detail view that onDetailBound passed along with the request.
        wordDetailView.setInfo(detailWordBean.getData());
    }

    @Override
    public void onNotSure() {
        // The view's not-sure answer is handled as message 1632.
        handler.sendEmptyMessage(1632);
    }

    private void goToNextWord() {
        // On the last entry the session ends: normal and review sessions submit, and error and
        // collect sessions open the error finish screen. Otherwise the adapter is refreshed and
        // the pager steps one page, and onPageSelected then updates currentPosition and the title.
        // Example: with 10 entries, currentPosition 9 ends the session and 8 moves the pager to 9.
        if (null != practiceList && null != practiceList.getData()) {
            if (currentPosition == practiceList.getData().size() - 1) {
                if (!errorMode && !collectMode) {
                    submitPractice();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("wordsData", wordVerifyData);
                    bundle.putString("content", "" + masteredCount);
                    bundle.putBoolean("collect", collectMode);
                    openActivity(PracticeErrorFinishActivity.class, bundle);
                }
            } else {
                if (null != vpPractice) {
                    if (vpPractice.getAdapter() != null) {
                        // notifyDataSetChanged lets the pager pick up changes to the list before
                        // it moves on.
                        vpPractice.getAdapter().notifyDataSetChanged();
                    }
                    vpPractice.setCurrentItem(vpPractice.getCurrentItem() + 1, false);
                    if (null != progressBar) {
                        progressBar.setProgress(vpPractice.getCurrentItem() + 1);
                    }
                }
            }
        }
    }

    private void submitPractice() {
        // Sends one element per recorded word, with status 4 turned into 3 and every other status
        // sent as it is. Example: recorded statuses 2, 4 and 3 go out as 2, 3 and 3. The body
        // status is 2 for review and 1 otherwise.
        SubmitPracticeBody body = new SubmitPracticeBody();
        if (reviewMode) {
            body.setStatus(2);
        } else {
            body.setStatus(1);
        }
        body.setGroupId(groupId);
        body.setLexiconId(getLexiconId());
        // With no recorded words nothing is sent and waitingForSubmit stays false.
        if (null != wordVerifyData && null != wordVerifyData.getData() && wordVerifyData.getData()
                .size() > 0) {
            List<SubmitPracticeBody.WordsBean> words = new ArrayList<>();
            for (int i = 0; i < wordVerifyData.getData().size(); i++) {
                words.add(new SubmitPracticeBody.WordsBean(wordVerifyData.getData().get(i).getId
                        (), wordVerifyData
                        .getData().get(i).getWordStatus() == 4 ?
                        3 : wordVerifyData
                        .getData().get(i).getWordStatus()));
            }
            body.setWords(words);
            ((PracticeWordPresenter) presenter).submitPractice(body);
            waitingForSubmit = true;
        }
    }

    @Override
    public void onPracticeListFail(String errorMsg) {

    }

    @Override
    public void onWordDetailFail(String errorMsg) {

    }

    @Override
    public void onWordAnswered(int wordId, int position) {
        // The word id goes into arg1 and the view's position into arg2, which is where case 1631
        // reads them.
        Message.obtain(handler, 1631, wordId, position).sendToTarget();
    }

    @Override
    public void onWrongAnswer() {
        // The view's wrong answer is handled as message 1630.
        handler.sendEmptyMessage(1630);
    }

    @Override
    public void onCollectClick() {
        // Logs an analytics event, then asks the presenter to toggle the collection state of the
        // word on the pager's current page. onCollectSuccess handles the reply.
        MobclickAgent.onEvent(getActivity(), "ShouCangCiShu");
        if (practiceList.getData() != null && practiceList.getData().size() > vpPractice.getCurrentItem()) {
            ((PracticeWordPresenter) presenter).collectWord(practiceList.getData().get(vpPractice.getCurrentItem()).getWord().getId(),
                    getLexiconId());
        }
    }

    @Override
    public void onDeleteClick() {
        // Same request as message 1633. The entries are removed once onUpdateStatusSuccess reports
        // success with isFinish true.
        if (null != practiceList && null != practiceList.getData() && practiceList.getData().size() > currentPosition) {
            masteredCount++;
            UpdateWordStatusBody updateWordStatusBody = new UpdateWordStatusBody();
            updateWordStatusBody.setLexiconId(getLexiconId());
            updateWordStatusBody.setWordId(practiceList.getData().get(currentPosition).getWord().getId());
            updateWordStatusBody.setWordStatus(2);
            ((PracticeWordPresenter) presenter).updateWordStatus(updateWordStatusBody, true);
        }
    }

    @Override
    public void onDetailBound(int wordId, WordDetailView wordDetailView) {
        ((PracticeWordPresenter) presenter).getWordDetail(wordId, wordDetailView);
    }

    private void removeCurrentWord() {
        // Records the current word with status 2, which takes the place of any earlier result,
        // then removes every entry with that word id. After each removal the loop steps i back, so
        // the entry that moved into index i is checked as well. Example: ids 5, 7, 5, 9 with
        // removeId 5 leave 7, 9.
        if (practiceList.getData() == null) return;
        int removeId = practiceList.getData().get(currentPosition).getWord().getId();
        practiceList.getData().get(currentPosition).getWord().setWordStatus(2);
        recordWordStatus(practiceList.getData().get(currentPosition).getWord(), 2);
        for (int i = 0; i < practiceList.getData().size(); i++) {
            if (practiceList.getData().get(i).getWord().getId() == removeId) {
                practiceList.getData().remove(i);
                i--;
            }
        }
        // If entries remain and currentPosition still lies inside the list, the pager is rebuilt
        // and shows the entry that moved into that index. Otherwise the session ends the same way
        // as in goToNextWord.
        if (practiceList.getData().size() > 0) {
            if (currentPosition < practiceList.getData().size()) {
                vpPractice.removeAllViewsInLayout();
                wordViews = null;
                recycleWordViews();
                wordViews = new PracticeWordView[10000];
                // The pager item is read back before setupViewPager, whose setCurrentItem uses
                // currentPosition.
                currentPosition = vpPractice.getCurrentItem();
                setupViewPager();
                if (null != progressBar) {
                    progressBar.setMax(practiceList.getData().size() > 0 ? practiceList
                            .getData().size() : 1);
                    progressBar.setProgress(vpPractice.getCurrentItem() + 1);
                }
                if (null != tvTitle) {
                    tvTitle.setText((vpPractice.getCurrentItem() + 1) + "/" + practiceList
                            .getData().size());
                }
            } else {
                if (!errorMode && !collectMode) {
                    submitPractice();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("wordsData", wordVerifyData);
                    bundle.putString("content", "" + masteredCount);
                    bundle.putBoolean("collect", collectMode);
                    openActivity(PracticeErrorFinishActivity.class, bundle);
                }
            }
        } else {
            if (!errorMode && !collectMode) {
                submitPractice();
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("wordsData", wordVerifyData);
                bundle.putString("content", "" + masteredCount);
                bundle.putBoolean("collect", collectMode);
                openActivity(PracticeErrorFinishActivity.class, bundle);
            }
        }
    }

    private void recordWordStatus(DetailWordBean.DataBean currentWord, int status) {
        // The first time a word is seen it is added with its current status. Later calls change an
        // existing element only in these cases: a status argument of 2 forces 2, a stored 2 takes
        // the word's new status, and a stored 4 becomes 3 if the new status is 3 and stays 4
        // otherwise. A stored 3 changes only through the forced 2.
        if (wordVerifyData == null) {
            wordVerifyData = new WordVerifyBean();
        }
        if (wordVerifyData.getData() == null) {
            wordVerifyData.setData(new ArrayList<>());
        }
        if (wordVerifyData.getData().size() > 0) {
            for (int i = 0; i < wordVerifyData.getData().size(); i++) {
                if (wordVerifyData.getData().get(i).getId() == currentWord.getId()) {
                    // Example: a wrong answer (3) followed by a correct one (2) keeps 3. A correct
                    // answer followed by not sure turns 2 into 4.
                    if (status == 2) {
                        wordVerifyData.getData().get(i).setWordStatus(status);
                    } else if (wordVerifyData.getData().get(i).getWordStatus() == 2) {
                        wordVerifyData.getData().get(i).setWordStatus(currentWord.getWordStatus());
                    } else if (wordVerifyData.getData().get(i).getWordStatus() == 4) {
                        wordVerifyData.getData().get(i).setWordStatus(currentWord.getWordStatus() == 3 ? 3 : 4);
                    }
                    return;
                }
                // A match returns at once, so the append runs on the last pass only when no
                // element matched.
                if (i == wordVerifyData.getData().size() - 1) {
                    WordVerifyBean.DataBean localCurrentWord = new WordVerifyBean.DataBean(currentWord.getId(), currentWord.getWord(),
                            currentWord.getTranslation(), currentWord.getWordStatus());
                    wordVerifyData.getData().add(localCurrentWord);
                }
            }
        } else {
            WordVerifyBean.DataBean currentBean = new WordVerifyBean.DataBean(currentWord.getId(), currentWord.getWord(),
                    currentWord.getTranslation(), currentWord.getWordStatus());
            wordVerifyData.getData().add(currentBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeUserPron(PronModelEvent event) {
        // EventBus calls this on the main thread. It stores the new pronunciation model globally
        // and calls releaseDetailView on the current page.
        AppDataHolder.UserInfo.pronModel = event.getModel();
        if (wordViews[currentPosition] != null) wordViews[currentPosition].releaseDetailView();
    }

    //显示引导页
    public void showNewbieGuide() {
        // The guide appears only while the "practice_newguide_version" preference is empty.
        practiceGuideVersion = (String) SharedPreferenceUtil.get(getActivity(), "practice_newguide_version", "");
        if (!"".equals(practiceGuideVersion)) return;
        // ivDel is made visible because it is the target that the guide highlights.
        ivDel.setVisibility(View.VISIBLE);
        guideShownCount = 0;
        ImageView imageView1 = new ImageView(getActivity());
        imageView1.setImageResource(R.drawable.lainxiyindao_191223);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView1.setLayoutParams(layoutParams);
        ImageView imageView2 = new ImageView(getActivity());

        imageView1.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        imageView1.getMeasuredHeight();
        // The second image view is the custom guide view, and the first is the hint shown below
        // the target.
        guideView = GuideView.Builder.newInstance(getActivity())
                .setTargetView(ivDel)
                .setHintView(imageView1)
                .setCustomGuideView(imageView2)
                .setOffset(0, 0)
                .setMargin(0, 0, 0, 0)
                .setDirection(GuideView.Direction.BOTTOM)
                .setShape(GuideView.MyShape.RECTANGULAR)
                .setRadius(10)
                .showOnce(false)
                .setBgColor(Color.parseColor("#cc000000"))
                .setOnGuideClickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        guideView.hide();
                        // guideShownCount counts clicks on the guide; the first click hides both
                        // the guide and ivDel again.
                        guideShownCount++;
                        if (guideShownCount == 1) {
                            ivDel.setVisibility(View.GONE);
                            guideView.hide();
                        }
                    }
                })
                .build();
        guideView.show();
        // The flag is stored right after show, so later starts return at the version check.
        SharedPreferenceUtil.put(getActivity(), "practice_newguide_version", "1");
    }

    /**
     * Releases the views behind the pages that the pager keeps alive (its offscreen limit). For
     * example, at position 5 the views 0 and 1 are released.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (currentPosition != 0) {
            // currentPosition minus the offscreen limit bounds the loop. Example: with limit 3,
            // position 2 gives a negative bound and nothing is released.
            for (int i = 0; i < currentPosition - vpPractice.getOffscreenPageLimit(); i++) {
                if (wordViews[i] != null) {
                    wordViews[i].release();
                }
            }
        }
    }

    private void recycleWordViews() {
        // Releases every cached view, then drops the array. handleMessage and removeCurrentWord
        // assign a new array straight after calling this.
        if (null != wordViews && wordViews.length > 0) {
            for (int i = 0; i < wordViews.length; i++) {
                if (wordViews[i] != null) {
                    wordViews[i].release();
                }
            }
            wordViews = null;
        }
    }

    @Override
    public void initData() {
    }
}
