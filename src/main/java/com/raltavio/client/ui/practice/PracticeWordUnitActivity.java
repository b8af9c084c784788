/*
 * Runs a word-practice session as a pager of PracticeWordView pages, one page per practice item,
 * that the user cannot swipe. Items come either from progress saved in SharedPreferences or from
 * the presenter. Each page reports an answer (correct, wrong, not sure) or a mark-as-mastered
 * request through its callbacks, which post handler messages. handleMessage then updates the
 * item's status, records it in wordVerifyBean and moves the pager forward. After the last item,
 * error and collect modes open PracticeErrorFinishActivity, while practice and review modes submit
 * the recorded statuses and open a finish screen once onMasterUpdated sees the pending submission.
 * Exiting midway can save the list, position and results under per-user, per-group keys, which
 * initView reads back on a later launch.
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

import androidx.viewpager.widget.PagerAdapter;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.PermissionUtils;
import unnamed.PracticeContract2;
import unnamed.PracticePresenter2;
import unnamed.PronModelEvent;

/**
 * Serves as the presenter's view and as the callback for every page. Answer and mastered events
 * are posted to handler, so all changes to the session state happen in handleMessage on the
 * handler's thread.
 */
public class PracticeWordUnitActivity extends BaseActivity implements PracticeContract2.PracticeView, PracticeWordView.PracticeCallback {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.vp_practice)
    WordViewPager vpPractice;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_all)
    LinearLayout rlAll;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    /**
     * Counts clicks on the guide overlay. The first click hides ivDel again.
     */
    private int guideShownCount;
    private GuideView guideView;

    /**
     * Index of the current pager page, which is also the index of the current item in
     * practiceList.getData(). It is restored from saved progress before the pager is built and
     * updated in onPageSelected.
     */
    private int position = 0;
    /**
     * -1 means no group. The value is appended to every saved-progress key, so each group keeps
     * its own saved session.
     */
    private int groupId = -1;
    private boolean errorMode = false;
    private boolean reviewMode = false;

    /**
     * Raised when a word reaches masterThreshold or is marked mastered. The error-finish screen
     * receives it as the "content" string.
     */
    private int masteredCount = 0;
    /**
     * Distinct word objects of the session. One word can back several items, and its isMaster
     * counter counts correct answers across all of them.
     */
    private List<DetailWordBean.DataBean> words = new ArrayList<>();
    /**
     * Number of correct answers a word needs before it is reported with status 2. It is the item
     * count divided by the distinct word count using integer division: 12 items over 4 words gives
     * 3, and 10 items over 4 words gives 2.
     */
    private int masterThreshold = 1;
    /**
     * Holds one result entry per word id, built by recordWordStatus. It is what submitResult sends
     * and what the finish screens receive, and it is saved on exit as the master data.
     */
    private WordVerifyBean wordVerifyBean;
    /**
     * Blocks a second mark-as-mastered request while one is still in flight. onMasterUpdated or
     * onOperationError sets it back to true.
     */
    private boolean canOperate = true;


    /**
     * Items of the session. Several items can share one word.
     */
    private PracticeListBean practiceList;
    /**
     * Cache of page views, one slot per pager position. It starts with a single slot and is
     * replaced with a correctly sized array whenever a list is loaded or shrunk.
     */
    private PracticeWordView[] wordViews = new PracticeWordView[1];
    private ArrayList<Integer> modeIds;
    /**
     * Set once submitPractice has been sent. It tells onMasterUpdated to open the finish screen,
     * and onMasterUpdated clears it.
     */
    private boolean submitPending = false;
    private boolean collectMode;

    @Override
    public BasePresenter2 getPresenter() {
        // Builds a new PracticePresenter2 on each call, through the overridable createPresenter.
        return this.createPresenter();
    }

    /**
     * The page callbacks and the adapter post messages that land here. arg1 carries a word id,
     * arg2 an answer flag, and obj a page index, depending on the message.
     */
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1643: // drop the word just marked as mastered
                removeLearnedWord();
                break;
            case 1634: // bind data to a freshly created page
                // The adapter passes the page index as obj when it creates the page.
                int position1 = (int) message.obj;
                // Binding is deferred, so by the time this runs the array or list may have been
                // replaced or shortened, for example by removeLearnedWord. The bounds checks skip
                // such stale pages.
                if (wordViews.length > position1 && wordViews[position1] != null && practiceList.getData() != null && practiceList.getData().size() > position1) {
                    wordViews[position1].setInfo(practiceList.getData().get(position1));
                }
                break;
            case 1631: // answered correctly
                // The arg2 value from onWordAnswered is replaced below by the word's updated
                // isMaster count.
                int wordId = message.arg1;
                int isMaster = message.arg2;
                if (practiceList != null && practiceList.getData() != null && practiceList.getData().size() > position) {
                    // Finds the answered word in the distinct list and raises its correct-answer
                    // counter. With masterThreshold 3, a word's third correct answer makes
                    // isMaster 3, which passes the check and sends status 2 with false as the
                    // second argument. Every later correct answer for that word passes the check
                    // again.
                    for (int i = 0; i < words.size(); i++) {
                        if (wordId == words.get(i).getId()) {
                            isMaster = words.get(i).getIsMaster() + 1;
                            words.get(i).setIsMaster(isMaster);
                            if (isMaster >= masterThreshold) {
                                masteredCount += 1;
                                UpdateWordStatusBody updateWordStatusBody = new UpdateWordStatusBody();
                                updateWordStatusBody.setLexiconId(getLexiconId());
                                updateWordStatusBody.setWordId(practiceList.getData().get(position).getWord().getId());
                                updateWordStatusBody.setWordStatus(2);
                                ((PracticePresenter2) presenter).updateWordStatus(updateWordStatusBody, false);
                            }
                            break;
                        }
                    }
                    // The item's word status is set first because recordWordStatus copies it from
                    // the word into the result entry.
                    practiceList.getData().get(position).getWord().setWordStatus(2);
                    recordWordStatus(practiceList.getData().get(position).getWord(), 1);
                }
                // The pager advances even when the bounds check above failed.
                moveToNextWord();
                break;
            case 1632: // not sure
                if (practiceList != null && practiceList.getData() != null && practiceList.getData().size() > position) {
                    practiceList.getData().get(position).getWord().setWordStatus(4);
                    recordWordStatus(practiceList.getData().get(position).getWord(), 1);
                }
                moveToNextWord();
                break;
            case 1630: // answered wrong
                if (practiceList != null && practiceList.getData() != null && practiceList.getData().size() > position) {
                    practiceList.getData().get(position).getWord().setWordStatus(3);
                    recordWordStatus(practiceList.getData().get(position).getWord(), 1);
                }
                moveToNextWord();
                break;

            case 1633: // mark the current word as mastered
                if (practiceList.getData() != null && practiceList.getData().size() > position) {
                    // Stays false until onMasterUpdated or onOperationError runs, so onDeleteClick
                    // refuses further taps meanwhile. This call passes true, while the
                    // correct-answer path passes false.
                    canOperate = false;
                    masteredCount += 1;
                    UpdateWordStatusBody updateWordStatusBody = new UpdateWordStatusBody();
                    updateWordStatusBody.setLexiconId(getLexiconId());
                    updateWordStatusBody.setWordId(practiceList.getData().get(position).getWord().getId());
                    updateWordStatusBody.setWordStatus(2);
                    ((PracticePresenter2) presenter).updateWordStatus(updateWordStatusBody, true);
                } else {
                    // With no current item no request is sent, so the lock is released at once.
                    canOperate = true;
                }
                break;
            default:
                break;
        }
    }

    private void openSettings(View view) {
        jumpTo(WordSettingActivity.class);
    }


    protected PracticePresenter2 createPresenter() {
        // The presenter gets this activity as its view.
        return new PracticePresenter2(this);
    }

    @Override
    public void releaseViews() {
        super.releaseViews();
        // Pages are tagged with their position in instantiateItem, so the tag equal to position
        // finds the current page.
        if (vpPractice != null && vpPractice.findViewWithTag(position) != null && vpPractice.findViewWithTag(position) instanceof PracticeWordView) {
            ((PracticeWordView) vpPractice.findViewWithTag(position)).release();
        }
        if (vpPractice != null) {
            vpPractice.removeAllViewsInLayout();
            releaseAdapterViews();
        }
        if (rlAll != null && rlAll.getChildCount() > 0) {
            rlAll.removeAllViewsInLayout();
        }
        vpPractice = null;
        rlAll = null;
        if (words != null) {
            words.clear();
            words = null;
        }
        AnimUtils.getInstance().clear();
    }

    /**
     * Releases every cached page and drops the array. A caller that keeps using the pager must
     * assign a new array afterwards, as removeLearnedWord does, because the adapter indexes
     * wordViews directly.
     */
    private void releaseAdapterViews() {
        PracticeWordView wordViewT;
        if (wordViews != null && wordViews.length > 0) {
            for (int i = 0; i < wordViews.length; i++) {
                wordViewT = wordViews[i];
                if (wordViewT != null) {
                    wordViewT.release();
                }
            }
            wordViews = null;
        }
        if (vpPractice != null && vpPractice.getAdapter() != null) {
            vpPractice.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_word;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvTitle.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(v -> this.openSettings(v));
        showGuide();
        if (getIntent().getExtras() != null) {
            // The "isReview" extra carries the group id. When it is absent, the value is -1.
            groupId = getIntent().getExtras().getInt("isReview", -1);
            errorMode = getIntent().getExtras().getBoolean("errorMode", false);
            reviewMode = getIntent().getExtras().getBoolean("reviewMode", false);
            collectMode = getIntent().getExtras().getBoolean("collectMode", false);
            modeIds = getIntent().getIntegerArrayListExtra("modeList");
            if (modeIds != null) {
                // mode 6 needs the microphone
                for (Integer id : modeIds) {
                    if (id == 6) {
                        PermissionUtils.request(this, PracticeWordUnitActivity::onPermissionGranted, this::grantRecordAudio, new String[]{Manifest.permission.RECORD_AUDIO});
                        break;
                    }
                }
            }
            if (reviewMode) {
                // A missing group falls back to the last group saved on exit for this mode. For
                // example, review mode with no "isReview" extra and a saved LastReviewGroupId of 7
                // resumes group 7. Error mode keeps -1.
                groupId = groupId == -1 ? ((int) SharedPreferenceUtil.get(getContext(), "LastReviewGroupId" + getUserKey(), -1)) : groupId;
            } else {
                if (!errorMode) {
                    groupId = groupId == -1 ? ((int) SharedPreferenceUtil.get(getContext(), "LastPracticeGroupId" + getUserKey(), -1)) : groupId;
                }
            }
        } else {
            // Without extras, the activity resumes plain practice for the last saved practice
            // group.
            groupId = ((int) SharedPreferenceUtil.get(getContext(), "LastPracticeGroupId" + getUserKey(), -1));
        }
        // Error mode takes priority over collect mode, and both take priority over review and
        // practice.
        if (errorMode) {
            loadErrorPractice();
        } else if (collectMode) {
            loadCollectPractice();
        } else {
            if (reviewMode) {
                loadLastReview();
            } else {
                loadLastPractice();
            }
        }
        // Runs on every launch and resets this key to 0 for the resolved group.
        SharedPreferenceUtil.put(getContext(), "studyWordLastPostion" + getUserKey() + groupId, 0);
    }

    /**
     * Passed to PermissionUtils.request as its first callback and does nothing.
     */
    private static void onPermissionGranted() {

    }

    /**
     * Passed to PermissionUtils.request as its second callback. It stores true under the
     * permission's name as a preference key.
     */
    private void grantRecordAudio() {
        SharedPreferenceUtil.put(getContext(), Manifest.permission.RECORD_AUDIO, true);
    }

    /**
     * The word count is stored as a string preference that defaults to "20". Integer.parseInt
     * throws if the stored text is not a number.
     */
    private void loadErrorPractice() {
        int errorWordSum = Integer.parseInt((String) SharedPreferenceUtil.get(getContext(), "errorWordSize", "20"));
        ((PracticePresenter2) presenter).loadErrorWords(getLexiconId(), errorWordSum, getIntent().getIntegerArrayListExtra("modeList"));
    }

    /**
     * Uses the collect lexicon held in AppDataHolder and a count read the same way as in
     * loadErrorPractice.
     */
    private void loadCollectPractice() {
        int collectionWordSum = Integer.parseInt((String) SharedPreferenceUtil.get(getContext(), "collectWordSize", "20"));
        ((PracticePresenter2) presenter).loadCollectWords(AppDataHolder.UserInfo.collectLexicon.getId(), collectionWordSum, getIntent().getIntegerArrayListExtra("modeList"));
    }

    /**
     * Resumes in this order: the saved item list for this group, then the "ids" extra, then the
     * request body saved by a previous requestPracticeWords. Position is restored before
     * setupViewPager so the pager opens on the saved page.
     */
    private void loadLastPractice() {
        String lastPracticeList = (String) SharedPreferenceUtil.get(getContext(), "LastPracticeData" + getUserKey() + groupId, "");
        String lastMasterData = (String) SharedPreferenceUtil.get(getContext(), "LastPracticeMasterData" + getUserKey() + groupId, "");
        position = (int) SharedPreferenceUtil.get(getContext(), "LastPracticePostion" + getUserKey() + groupId, 0);
        if (getIntent().getExtras() != null) {
            // This intent value is replaced at 321 when saved master data exists for the group.
            wordVerifyBean = (WordVerifyBean) getIntent().getExtras().getSerializable("wordsData");
        }
        if (!TextUtils.isEmpty(lastPracticeList)) {
            practiceList = GsonUtil.fromJson(lastPracticeList, PracticeListBean.class);
            if (practiceList != null && practiceList.getData() != null && practiceList.getData().size() > 0) {
                collectWords();
                if (progressBar != null) {
                    progressBar.setMax(practiceList.getData().size());
                    progressBar.setProgress(position + 1);
                }
                if (tvTitle != null) {
                    tvTitle.setText((position + 1) + "/" + practiceList.getData().size());
                }
                // wordViews is sized before setupViewPager because instantiateItem indexes it by
                // page position.
                wordViews = new PracticeWordView[practiceList.getData().size()];
                setupViewPager();
                if (!TextUtils.isEmpty(lastMasterData)) {
                    wordVerifyBean = GsonUtil.fromJson(lastMasterData, WordVerifyBean.class);
                }
            } else if (getIntent().getExtras() != null && getIntent().getExtras().getIntegerArrayList("ids") != null) {
                requestPracticeWords(getIntent().getExtras().getIntegerArrayList("ids"));
            } else {
                requestSavedWords();
            }
        } else if (getIntent().getExtras() != null && getIntent().getExtras().getIntegerArrayList("ids") != null) {
            requestPracticeWords(getIntent().getExtras().getIntegerArrayList("ids"));
        } else {
            requestSavedWords();
        }
    }

    /**
     * Follows the same resume order as loadLastPractice, using the review keys. Unlike
     * loadLastPractice, it does not read a "wordsData" extra.
     */
    private void loadLastReview() {
        String lastPracticeList = (String) SharedPreferenceUtil.get(getContext(), "LastReviewData" + getUserKey() + groupId, "");
        String lastMasterData = (String) SharedPreferenceUtil.get(getContext(), "LastReviewMasterData" + getUserKey() + groupId, "");
        position = (int) SharedPreferenceUtil.get(getContext(), "LastReviewPostion" + getUserKey() + groupId, 0);
        if (!TextUtils.isEmpty(lastPracticeList)) {
            practiceList = GsonUtil.fromJson(lastPracticeList, PracticeListBean.class);
            if (practiceList != null && practiceList.getData() != null && practiceList.getData().size() > 0) {
                collectWords();
                if (progressBar != null) {
                    progressBar.setMax(practiceList.getData().size());
                    progressBar.setProgress(position + 1);
                }
                if (tvTitle != null) {
                    tvTitle.setText((position + 1) + "/" + practiceList.getData().size());
                }
                wordViews = new PracticeWordView[practiceList.getData().size()];
                setupViewPager();
                if (!TextUtils.isEmpty(lastMasterData)) {
                    wordVerifyBean = GsonUtil.fromJson(lastMasterData, WordVerifyBean.class);
                }
            } else if (getIntent().getExtras() != null && getIntent().getExtras().getIntegerArrayList("ids") != null) {
                requestPracticeWords(getIntent().getExtras().getIntegerArrayList("ids"));
            } else {
                requestSavedWords();
            }
        } else if (getIntent().getExtras() != null && getIntent().getExtras().getIntegerArrayList("ids") != null) {
            requestPracticeWords(getIntent().getExtras().getIntegerArrayList("ids"));
        } else {
            requestSavedWords();
        }
    }

    /**
     * Appends every item's word to words, removes repeated entries and then derives
     * masterThreshold. For example, 8 items built from 4 distinct words give a threshold of 2.
     */
    private void collectWords() {
        for (int i = 0; i < practiceList.getData().size(); i++) {
            words.add(practiceList.getData().get(i).getWord());
        }
        words = removeDuplicateWords(words);
        masterThreshold = practiceList.getData().size() / words.size();
    }

    /**
     * Sends the request and stores the body as JSON under a mode-specific key. requestSavedWords
     * can then repeat the same request on a later launch that has neither a saved list nor ids.
     */
    private void requestPracticeWords(List<Integer> ids) {
        PracticeWordListBody body = new PracticeWordListBody();
        body.setLexiconId(getLexiconId());
        body.setWordIds(ids);
        if (getIntent().getIntegerArrayListExtra("modeList") != null) {
            body.setModeIds(getIntent().getIntegerArrayListExtra("modeList"));
        }
        ((PracticePresenter2) presenter).requestWordList(body);
        if (reviewMode) {
            SharedPreferenceUtil.put(getContext(), "LastReviewRequestBody" + getUserKey() + groupId, GsonUtil.toJson(body));
        } else {
            SharedPreferenceUtil.put(getContext(), "LastPracticeRequestBody" + getUserKey() + groupId, GsonUtil.toJson(body));
        }
    }

    /**
     * Repeats the last stored request body for this mode and group. If nothing is stored, or the
     * body has no word ids, no request is made and the pager is never set up.
     */
    private void requestSavedWords() {
        PracticeWordListBody body = new PracticeWordListBody();
        String retryBody;
        if (reviewMode) {
            retryBody = (String) SharedPreferenceUtil.get(getContext(), "LastReviewRequestBody" + getUserKey() + groupId, "");
        } else {
            retryBody = (String) SharedPreferenceUtil.get(getContext(), "LastPracticeRequestBody" + getUserKey() + groupId, "");
        }
        if (!TextUtils.isEmpty(retryBody)) {
            PracticeWordListBody retryBodyT = GsonUtil.fromJson(retryBody, PracticeWordListBody.class);
            if (retryBodyT != null) {
                if (retryBodyT.getWordIds() != null) {
                    ((PracticePresenter2) presenter).requestWordList(retryBodyT);
                }
            }
        }
    }

    /**
     * Installs a new adapter and a new page-change listener on each call. It must run after
     * wordViews has one slot per page, because the adapter reads and writes wordViews by position.
     */
    private void setupViewPager() {
        vpPractice.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                if (practiceList != null && practiceList.getData() != null && practiceList.getData().size() > 0) {
                    return practiceList.getData().size();
                } else {
                    return 140;
                }
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (wordViews[position] == null) {
                    if (practiceList != null && practiceList.getData() != null && practiceList.getData().size() > position) {
                        PracticeWordView wordView = new PracticeWordView(getContext(), practiceList.getData().get(position).getType());
                        wordView.setmActivity(getContext());
                        wordView.setTag(position);
                        wordView.setCallback(PracticeWordUnitActivity.this);
                        wordViews[position] = wordView;
                        if (practiceList.getData().get(position) != null) {
                            // Message.obtain boxes position into obj, which handleMessage unboxes
                            // for message 1634.
                            Message message = Message.obtain(handler, 1634, position);
                            message.sendToTarget();
                        }
                    } else {
                        PracticeWordView wordView = new PracticeWordView(getContext(), 1);
                        wordViews[position] = wordView;
                    }
                } else {
                    if (practiceList != null && practiceList.getData() != null && practiceList.getData().size() > position) {
                        PracticeWordView wordView = new PracticeWordView(getContext(), practiceList.getData().get(position).getType());
                        wordView.setmActivity(getContext());
                        wordView.setTag(position);
                        wordView.setCallback(PracticeWordUnitActivity.this);
                        wordViews[position] = wordView;
                        if (practiceList.getData().get(position) != null) {
                            Message message = Message.obtain(handler, 1634, position);
                            message.sendToTarget();
                        }
                    }
                }
                container.addView(wordViews[position]);
                return wordViews[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (wordViews != null && position < wordViews.length && wordViews[position] != null) {
                    wordViews[position].release();
                    container.removeView(wordViews[position]);
                    wordViews[position] = null;
                } else {
                    if (vpPractice != null && vpPractice.findViewWithTag(position) != null && vpPractice.findViewWithTag(position) instanceof PracticeWordView) {
                        ((PracticeWordView) vpPractice.findViewWithTag(position)).release();
                        container.removeView(vpPractice.findViewWithTag(position));
                    } else if (object instanceof PracticeWordView) {
                        ((PracticeWordView) object).release();
                        container.removeView((PracticeWordView) object);
                    } else {
                        container.removeView((View) object);
                    }
                }
            }
        });
        vpPractice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int a, float b, int q) {

            }

            @Override
            public void onPageSelected(int a) {
                if (position != a) {
                    position = a;
                    if (tvTitle != null) {
                        tvTitle.setText((a + 1) + "/" + practiceList.getData().size());
                    }
                    if (wordViews.length > a && wordViews[a] != null) {
                        vpPractice.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                wordViews[a].getFocus();
                                wordViews[a].playAudio();
                            }
                        }, 200L);
                    } else {
                        // position was just set to a, so this looks up the tag of the newly
                        // selected page.
                        if (vpPractice.findViewWithTag(position) instanceof PracticeWordView) {
                            PracticeWordView taggedView = (PracticeWordView) vpPractice.findViewWithTag(position);
                            vpPractice.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    taggedView.getFocus();
                                    taggedView.playAudio();
                                }
                            }, 200L);
                            return;
                        } else {
                            if (vpPractice.getChildCount() <= a) {
                                return;
                            } else if (vpPractice.getChildAt(a) == null) {
                                return;
                            } else {
                                if (vpPractice.getChildAt(a) instanceof PracticeWordView) {
                                    PracticeWordView childView = (PracticeWordView) vpPractice.getChildAt(a);
                                    vpPractice.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            childView.getFocus();
                                            childView.playAudio();
                                        }
                                    }, 200L);
                                }
                            }
                        }
                    }
                    // On pages 5, 10, 15 and so on, onTrimMemory releases the cached pages well
                    // behind the current one.
                    if (a != 0 && (a % 5) == 0) {
                        onTrimMemory(20);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Swiping is off, so pages change only through setCurrentItem calls such as the one in
        // moveToNextWord.
        vpPractice.setNextIsCanScrollble(true);
        // Keeps up to three pages alive on each side of the current page.
        vpPractice.setOffscreenPageLimit(3);
        vpPractice.setPagingEnabled(false);
        // position already holds this page, so the position != a check in onPageSelected skips it.
        // For page 0, focus and audio are started here instead, but only if that page's view
        // already exists.
        vpPractice.setCurrentItem(position, false);
        if (position == 0) {
            if (wordViews[0] != null) {
                vpPractice.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        wordViews[0].getFocus();
                        wordViews[0].playAudio();
                    }
                }, 300L);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields exist only after this bind.
        ButterKnife.bind(this);
        System.gc();
        System.runFinalization();
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                confirmExit();
                break;
            default:
                break;
        }
    }

    /**
     * In error and collect modes, confirming opens the error-finish screen and saves nothing. In
     * the other modes, tv_cancel discards the saved progress and finishes. The other choice saves
     * the list, results, position, progress percent and group id, then finishes.
     */
    private void confirmExit() {
        if (errorMode || collectMode) {
            ShowPopWinowUtil.showAlrtPopup(getContext(), tvTitle, "你确定要中途退出吗？\n去核对下本次巩固的结果吧", "取消", "确定", () -> openErrorFinish());
        } else {
            String message = reviewMode ? "你确定要中途退出吗？\n是否保存复习进度？" : "你确定要中途退出吗？\n是否保存练习进度？";
            ShowPopWinowUtil.showSelect3(getContext(), tvTitle, message, v -> {
                if (v.getId() == R.id.tv_cancel) {//不保存退出
                    clearSavedProgress();
                    finish();
                } else {//保存进度
                    if (reviewMode) {
                        if (practiceList != null && practiceList.getData() != null) {
                            SharedPreferenceUtil.put(getContext(), "LastReviewData" + getUserKey() + groupId, GsonUtil.toJson(practiceList));
                            // Integer percent of items passed. For example, position 3 of 12 items
                            // stores 25.
                            int reviewPoint = practiceList.getData().size() > 0 ? position * 100 / practiceList.getData().size() : 0;
                            SharedPreferenceUtil.put(getContext(), "LastReviewPoint" + getUserKey() + groupId, reviewPoint);
                        }
                        if (wordVerifyBean != null && wordVerifyBean.getData() != null) {
                            SharedPreferenceUtil.put(getContext(), "LastReviewMasterData" + getUserKey() + groupId, GsonUtil.toJson(wordVerifyBean));
                        }
                        SharedPreferenceUtil.put(getContext(), "LastReviewPostion" + getUserKey() + groupId, position);
                        // The group key leaves out groupId, so initView can read it back when no
                        // group is given.
                        SharedPreferenceUtil.put(getContext(), "LastReviewGroupId" + getUserKey(), groupId);
                    } else {
                        if (practiceList != null && practiceList.getData() != null) {
                            SharedPreferenceUtil.put(getContext(), "LastPracticeData" + getUserKey() + groupId, GsonUtil.toJson(practiceList));
                            int point = practiceList.getData().size() > 0 ? position * 100 / practiceList.getData().size() : 0;
                            SharedPreferenceUtil.put(getContext(), "LastPracticePoint" + getUserKey() + groupId, point);
                        }
                        if (wordVerifyBean != null && wordVerifyBean.getData() != null) {
                            SharedPreferenceUtil.put(getContext(), "LastPracticeMasterData" + getUserKey() + groupId, GsonUtil.toJson(wordVerifyBean));
                        }
                        SharedPreferenceUtil.put(getContext(), "LastPracticePostion" + getUserKey() + groupId, position);
                        SharedPreferenceUtil.put(getContext(), "LastPracticeGroupId" + getUserKey(), groupId);
                    }
                    finish();
                }
            });
        }
    }

    /**
     * Sends the same bundle that moveToNextWord and removeLearnedWord build when an error or
     * collect session ends.
     */
    private void openErrorFinish() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("wordsData", wordVerifyBean);
        bundle.putString("content", masteredCount + "");
        bundle.putBoolean("collect", collectMode);
        jumpTo(PracticeErrorFinishActivity.class, bundle);
    }

    /**
     * Resets the saved list, master data, position and progress percent for the current mode and
     * group. A later launch then falls back to requesting words.
     */
    private void clearSavedProgress() {
        if (reviewMode) {
            SharedPreferenceUtil.put(getContext(), "LastReviewData" + getUserKey() + groupId, "");
            SharedPreferenceUtil.put(getContext(), "LastReviewMasterData" + getUserKey() + groupId, "");
            SharedPreferenceUtil.put(getContext(), "LastReviewPostion" + getUserKey() + groupId, 0);
            SharedPreferenceUtil.put(getContext(), "LastReviewGroupId" + getUserKey() + groupId, 0);
            SharedPreferenceUtil.put(getContext(), "LastReviewPoint" + getUserKey() + groupId, 0);
        } else {
            SharedPreferenceUtil.put(getContext(), "LastPracticeData" + getUserKey() + groupId, "");
            SharedPreferenceUtil.put(getContext(), "LastPracticeMasterData" + getUserKey() + groupId, "");
            SharedPreferenceUtil.put(getContext(), "LastPracticePostion" + getUserKey() + groupId, 0);
            SharedPreferenceUtil.put(getContext(), "LastPracticeGroupId" + getUserKey() + groupId, 0);
            SharedPreferenceUtil.put(getContext(), "LastPracticePoint" + getUserKey() + groupId, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consumes the back key so that leaving always goes through the exit prompt.
            case KeyEvent.KEYCODE_BACK:
                confirmExit();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void showPracticeList(PracticeListBean practiceListBean) {
        this.practiceList = practiceListBean;
        if (practiceList != null && practiceList.getData() != null) {
            if (progressBar != null) {
                progressBar.setMax(practiceListBean.getData().size() > 0 ? practiceListBean.getData().size() : 1);
                progressBar.setProgress(position + 1);
            }
            if (tvTitle != null) {
                tvTitle.setText((position + 1) + "/" + practiceList.getData().size());
            }
            if (practiceListBean.getData() != null && practiceListBean.getData().size() > 0) {
                wordViews = new PracticeWordView[practiceList.getData().size()];
                for (int i = 0; i < practiceListBean.getData().size(); i++) {
                    // Words are appended to the existing list before duplicates are removed,
                    // exactly as collectWords does.
                    words.add(practiceListBean.getData().get(i).getWord());
                }
                words = removeDuplicateWords(words);
                masterThreshold = practiceList.getData().size() / words.size();
            } else {
                // One slot for each placeholder page that getCount reports.
                wordViews = new PracticeWordView[140];
            }
            setupViewPager();
        }
    }

    /**
     * Keeps the first occurrence of each element in its original order. Duplicates are detected
     * through the element's equals and hashCode as used by HashSet.
     */
    private static List<DetailWordBean.DataBean> removeDuplicateWords(List<DetailWordBean.DataBean> words) {
        Set<DetailWordBean.DataBean> set = new HashSet<>();
        List<DetailWordBean.DataBean> newList = new ArrayList<>();
        for (DetailWordBean.DataBean element : words) {
            if (set.add(element)) {
                newList.add(element);
            }
        }
        return newList;
    }

    @Override
    public void onCollectSuccess(LexiconUpdateBean lexiconUpdateBean) {
        if (AppDataHolder.UserInfo.lexicon != null && getUserLexicon() != null) {
            getUserLexicon().setCollectCount(lexiconUpdateBean.getData().getCollectCount());
        }
        showToast(practiceList.getData().get(vpPractice.getCurrentItem()).getWord().getIsCollection() == 1 ? "取消收藏成功" : "收藏成功");
        wordViews[vpPractice.getCurrentItem()].toggleCollection();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onMasterUpdated(LexiconUpdateBean lexiconUpdateBean, boolean ignoreTip) {
        AppDataHolder.UserInfo.lexicon.setUserLexiconInfo(lexiconUpdateBean.getData());
        if (submitPending) {
            submitPending = false;
            if (reviewMode) {
                Bundle bundle = new Bundle();
                bundle.putInt("GroupId", groupId);
                // Both counts come from the updated lexicon data returned with this callback.
                bundle.putInt("todayReviewNum", lexiconUpdateBean.getData().getReviewCount());
                bundle.putInt("haveNum", lexiconUpdateBean.getData().getReviewSum());
                jumpTo(ReviewFinishActivity.class, bundle);
            } else {
                MobclickAgent.onEvent(getContext(), "RiQianZiDongShengChengShu");
                AppDataHolder.UserInfo.studyStatus = 1;
                Bundle bundle = new Bundle();
                bundle.putSerializable("wordsData", wordVerifyBean);
                bundle.putInt("groupId", groupId);
                jumpTo(PracticeFinishActivity.class, bundle);
            }
        }
        if (ignoreTip) {
            showToast("已将该词标记为已掌握");
            canOperate = true;
            handler.sendEmptyMessage(1643);
        }
    }

    @Override
    public void onOperationError(String errorTip) {
        canOperate = true;
        showToast(errorTip);
    }

    @Override
    public void showWordDetail(DetailWordBean wordBean, WordDetailView wordDetailView) {
        wordDetailView.setInfo(wordBean.getData());
    }

    @Override
    public void onNotSure() {
        handler.sendEmptyMessage(1632);
    }

    /**
     * On the last item, the session ends: error and collect modes open the error-finish screen,
     * and the other modes submit. For example, with 10 items the session ends when position is 9.
     * Otherwise the pager moves one page forward without animation, and the progress bar shows the
     * new index plus one.
     */
    private void moveToNextWord() {
        if (position == practiceList.getData().size() - 1) {
            if (errorMode || collectMode) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("wordsData", wordVerifyBean);
                bundle.putString("content", masteredCount + "");
                bundle.putBoolean("collect", collectMode);
                jumpTo(PracticeErrorFinishActivity.class, bundle);
            } else {
                submitResult();
            }
        } else {
            if (vpPractice != null) {
                if (vpPractice.getAdapter() != null) {
                    vpPractice.getAdapter().notifyDataSetChanged();
                }
                vpPractice.setCurrentItem(vpPractice.getCurrentItem() + 1, false);
                if (progressBar != null) {
                    progressBar.setProgress(vpPractice.getCurrentItem() + 1);
                }
            }
        }
    }

    private void submitResult() {
        // Sends status 2 for review and 1 for practice, along with the group, the lexicon and one
        // entry per recorded word. If no results are recorded, nothing is sent, submitPending
        // stays false, and no finish screen opens.
        SubmitPracticeBody submitPracticeBody = new SubmitPracticeBody();
        if (reviewMode) {
            submitPracticeBody.setStatus(2);
        } else {
            submitPracticeBody.setStatus(1);
        }
        submitPracticeBody.setGroupId(groupId);
        submitPracticeBody.setLexiconId(getLexiconId());
        if (wordVerifyBean != null && wordVerifyBean.getData() != null && wordVerifyBean.getData().size() > 0) {
            List<SubmitPracticeBody.WordsBean> wordsBeanList = new ArrayList<>();
            for (int i = 0; i < wordVerifyBean.getData().size(); i++) {
                // Status 4 is sent as 3. For example, entries with statuses 2, 4 and 3 are sent as
                // 2, 3 and 3.
                wordsBeanList.add(new SubmitPracticeBody.WordsBean(wordVerifyBean.getData().get(i).getId(), wordVerifyBean.getData().get(i).getWordStatus() == 4 ? 3 : wordVerifyBean.getData().get(i).getWordStatus()));
            }
            submitPracticeBody.setWords(wordsBeanList);
            ((PracticePresenter2) presenter).submitPractice(submitPracticeBody);
            submitPending = true;
        }
    }

    @Override
    public void onWordAnswered(int wordId, int success) {
        Message message = Message.obtain(handler, 1631, wordId, success);
        message.sendToTarget();
    }

    @Override
    public void onWrongAnswer() {
        handler.sendEmptyMessage(1630);
    }

    @Override
    public void onLoadFailed(String message) {

    }

    @Override
    public void onPlayDone(String word) {

    }

    @Override
    public void onCollectClick() {
        MobclickAgent.onEvent(getContext(), "ShouCangCiShu");
        ((PracticePresenter2) presenter).collectWord(practiceList.getData().get(vpPractice.getCurrentItem()).getWord().getId(), getLexiconId());
    }

    @Override
    public void onDeleteClick() {
        if (canOperate) {
            handler.sendEmptyMessage(1633);
        } else {
            showToast("操作太频繁，请稍后重试");
        }
    }

    @Override
    public void onDetailBound(int wordId, WordDetailView wordDetailView) {
        ((PracticePresenter2) presenter).loadWordDetail(wordId, wordDetailView);
    }

    /**
     * Records the current word with status 2, removes every item that uses that word, and rebuilds
     * the pager at the same index so the next remaining item takes its place. For example, items
     * [A, B, A, C] at position 0 on A become [B, C], still at position 0, now showing B.
     */
    private void removeLearnedWord() {
        if (practiceList != null && practiceList.getData() != null && practiceList.getData().size() > position) {
            int wordId = practiceList.getData().get(position).getWord().getId();
            practiceList.getData().get(position).getWord().setWordStatus(2);
            recordWordStatus(practiceList.getData().get(position).getWord(), 2);
            for (int i = 0; i < practiceList.getData().size(); i++) {
                if (practiceList.getData().get(i).getWord().getId() == wordId) {
                    practiceList.getData().remove(i);
                    // Steps back one index so the item that slides into slot i after the removal
                    // is checked too.
                    i -= 1;
                }
            }
        }
        if (practiceList.getData() != null && practiceList.getData().size() > 0) {
            if (position < practiceList.getData().size()) {
                // Rebuilds in a fixed order: clear the pager's views, release the old cache,
                // allocate an array sized to the shorter list, then install the adapter. The new
                // array must exist before setupViewPager runs.
                vpPractice.removeAllViewsInLayout();
                releaseAdapterViews();
                wordViews = new PracticeWordView[practiceList.getData().size()];
                position = vpPractice.getCurrentItem();
                setupViewPager();
                if (tvTitle != null) {
                    tvTitle.setText((vpPractice.getCurrentItem() + 1) + "/" + practiceList.getData().size());
                }
                if (progressBar != null) {
                    progressBar.setMax(practiceList.getData().size());
                    progressBar.setProgress(vpPractice.getCurrentItem() + 1);
                }
            } else {
                if (errorMode || collectMode) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("wordsData", wordVerifyBean);
                    bundle.putString("content", masteredCount + "");
                    bundle.putBoolean("collect", collectMode);
                    jumpTo(PracticeErrorFinishActivity.class, bundle);
                } else {
                    submitResult();
                }
            }
        } else {
            if (errorMode || collectMode) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("wordsData", wordVerifyBean);
                bundle.putString("content", masteredCount + "");
                bundle.putBoolean("collect", collectMode);
                jumpTo(PracticeErrorFinishActivity.class, bundle);
            } else {
                submitResult();
            }
        }
    }

    /**
     * Merges one item's outcome into the result entry for its word id, or appends a new entry with
     * the word's current status. A status argument of 2 always overwrites. Otherwise an entry at 2
     * takes the word's new status, an entry at 4 becomes 3 only if the new status is 3, and an
     * entry at 3 stays 3. For example, wrong then correct for the same word leaves 3.
     */
    private void recordWordStatus(DetailWordBean.DataBean data, int status) {
        if (wordVerifyBean == null) {
            wordVerifyBean = new WordVerifyBean();
        }
        if (wordVerifyBean.getData() == null) {
            wordVerifyBean.setData(new ArrayList<>());
        }
        if (wordVerifyBean.getData().size() > 0) {
            for (int i = 0; i < wordVerifyBean.getData().size(); i++) {
                if (wordVerifyBean.getData().get(i).getId() == data.getId()) {
                    if (status == 2) {
                        wordVerifyBean.getData().get(i).setWordStatus(status);
                    } else {
                        if (wordVerifyBean.getData().get(i).getWordStatus() == 2) {
                            wordVerifyBean.getData().get(i).setWordStatus(data.getWordStatus());
                        } else {
                            if (wordVerifyBean.getData().get(i).getWordStatus() == 4) {
                                wordVerifyBean.getData().get(i).setWordStatus(data.getWordStatus() == 3 ? 3 : 4);
                            }
                        }
                    }
                    break;
                }
                // Runs after the id check, so a match on the last entry breaks the loop first. The
                // word is appended only when the whole list was scanned without a match.
                if (i == wordVerifyBean.getData().size() - 1) {
                    WordVerifyBean.DataBean dataBean = new WordVerifyBean.DataBean(data.getId(), data.getWord(), data.getTranslation(), data.getWordStatus());
                    wordVerifyBean.getData().add(dataBean);
                }
            }
        } else {
            WordVerifyBean.DataBean dataBean = new WordVerifyBean.DataBean(data.getId(), data.getWord(), data.getTranslation(), data.getWordStatus());
            wordVerifyBean.getData().add(dataBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeUserPron(PronModelEvent pronEvent) {
        AppDataHolder.UserInfo.pronModel = pronEvent.getPron();
        if (wordViews[position] != null) wordViews[position].releaseDetailView();
    }

    /**
     * Shows the guide only while the stored guide version still equals its default. The version is
     * written right after the guide is shown, so it appears on the first launch only.
     */
    public void showGuide() {
        String newGuide = (String) SharedPreferenceUtil.get(getContext(), "practice_newguide_version", "");
        if ("".equals(newGuide)) {
            ivDel.setVisibility(View.VISIBLE);
            guideShownCount = 0;
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.lainxiyindao_191223);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            ImageView image = new ImageView(getContext());
            int width = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int height = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            imageView.measure(width, height);////通知view自己计算自己的大小
            imageView.getMeasuredHeight();

            guideView = GuideView.Builder.newInstance(getContext())
                    .setTargetView(ivDel)
                    .setCustomGuideView(imageView)
                    .setExtraView(image)
                    .setOffset(0, 0)
                    .setMargins(0, 0, 0, 0)
                    .setDirection(GuideView.Direction.BOTTOM)
                    .setShape(GuideView.MyShape.RECTANGULAR)
                    .setRadius(10)
                    .setCancelable(false)
                    .setBgColor(Color.parseColor("#cc000000"))
                    .setOnGuideClickListener(new GuideView.OnGuideClickListener() {

                        @Override
                        public void onGuideClick() {
                            guideView.hide();
                            guideShownCount++;
                            if (guideShownCount == 1) {
                                ivDel.setVisibility(View.GONE);
                                guideView.hide();
                            }
                        }
                    })
                    .build();
            guideView.show();
            SharedPreferenceUtil.put(getContext(), "practice_newguide_version", "1");
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (position != 0) {
            for (int i = 0; i < position - 1; i++) {
                if (wordViews[i] != null) {
                    wordViews[i].release();
                }
            }
        }
    }

}
