/*
 * Drives a word-study home screen: it shows the current lexicon's progress, a rotating banner that
 * reloads on pull-to-refresh, an inline word search, a first-run guide and entry points to the
 * study, review, error, collection, calendar and radio screens. Data comes through the presenter:
 * the fragment calls getHomeBanner, searchWord and getWordDetail, and the presenter answers
 * through the HomeView callbacks, which fill the banner or the result list, or open the word
 * screen. Lexicon figures are read from the shared AppDataHolder.UserInfo state on resume and from
 * LexiconChangeEvent posts. The start button's text doubles as the study state that the click
 * handler reads back. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy, where the radio player is also released.
 */
package com.raltavio.client.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.raltavio.client.R;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.main.HomeBannerBean;
import com.raltavio.client.module.main.WordListBean;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.ui.collect.WordCollectActivity;
import com.raltavio.client.ui.error.ErrorWordListActivity;
import com.raltavio.client.ui.login.lexiconchoose.ChooseLexiconActivity;
import com.raltavio.client.ui.main.MainActivity;
import com.raltavio.client.ui.my.studycal.StudyCalActivity;
import com.raltavio.client.ui.my.studycal.StudyCalMaJiaActivity;
import com.raltavio.client.ui.practice.PracticeWordActivity;
import com.raltavio.client.ui.review.ReviewGroupUnitActivity;
import com.raltavio.client.ui.study.StudyWordDetailActivity;
import com.raltavio.client.ui.study.studylist.StudyListActivity;
import com.raltavio.client.ui.study.wordlist.WordListActivity;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.ui.wordradio.radioindex.RedioIndexActivity;
import com.raltavio.client.ui.wordradio.radiolexicon.RadioLexiconActivity;
import com.raltavio.client.utils.GlideImageLoader;
import com.raltavio.client.utils.GsonUtil;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.raltavio.client.widgets.CircularProgressView;
import com.raltavio.client.widgets.GuideView;
import com.raltavio.client.widgets.MyCustomHeader;
import com.raltavio.client.widgets.banner.CustomBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.AdapterListener;
import unnamed.ApiUrls;
import unnamed.AppDataHolder;
import unnamed.BannerClickListener;
import unnamed.BaseFragment;
import unnamed.DataRefresher;
import unnamed.HomeContract;
import unnamed.HomePresenter;
import unnamed.ImageLoader;
import unnamed.LanguageUtils;
import unnamed.LexiconChangeEvent;
import unnamed.LoginExitEvent;
import unnamed.PermissionUtils;
import unnamed.PlayStateEvent;
import unnamed.RadioPlayer;

public class HomeFragment extends BaseFragment<HomePresenter> implements AdapterListener, HomeContract.HomeView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.nest_scroll)
    NestedScrollView nestScroll;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.iv_play_gif)
    ImageView ivPlayGif;
    @BindView(R.id.iv_music_play)
    ImageView ivMusicPlay;
    @BindView(R.id.ptrframe)
    PtrClassicFrameLayout ptrframe;
    @BindView(R.id.bv_home)
    CustomBanner bvHome;
    @BindView(R.id.iv_sql)
    RoundedImageView ivSql;
    @BindView(R.id.iv_change_sql)
    ImageView ivChangeSql;
    @BindView(R.id.tv_sql_name)
    TextView tvSqlName;
    @BindView(R.id.tv_sql_word_num)
    TextView tvSqlWordNum;
    @BindView(R.id.tv_masterNum)
    TextView tvMasterNum;
    @BindView(R.id.tv_learnNum)
    TextView tvLearnNum;
    @BindView(R.id.sb_learn)
    ProgressBar sbLearn;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.rl_skill)
    LinearLayout rlSkill;
    @BindView(R.id.rl_review)
    RelativeLayout rlReview;
    @BindView(R.id.tv_review_num)
    TextView tvReviewNum;
    @BindView(R.id.rl_error)
    RelativeLayout rlError;
    @BindView(R.id.rl_collect)
    ShadowRelativeLayout rlCollect;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_change)
    TextView tvChange;

    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.home_happy)
    ImageView homeHappy;
    @BindView(R.id.review_proogress)
    CircularProgressView reviewProogress;
    @BindView(R.id.rl_lexicon)
    ShadowRelativeLayout rlLexicon;

    /**
     * Created once in initView; the search list and onItemClick both go through it.
     */
    private SearchWordAdapter searchAdapter;
    /**
     * Stays null until the storage permissions are granted, so every use checks it for null first.
     */
    private RadioPlayer radioPlayer;
    private MainActivity mainActivity;
    /**
     * Built only on the first run (see initGuide); the click callback reuses this one instance for
     * every guide step.
     */
    private GuideView guideView;
    private String guideVersion;
    /**
     * Counts clicks on the guide overlay: 0 while the first step shows, 1 for the second step, and
     * 2 closes the guide.
     */
    private int guideStep;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        // Cast without a check, so this fragment must be hosted by MainActivity or a
        // ClassCastException is thrown here.
        mainActivity = (MainActivity) getActivity();
        // Makes the start button take focus, so on open the focus sits on it rather than on the
        // search field.
        tvStart.setFocusable(true);
        tvStart.setFocusableInTouchMode(true);
        tvStart.requestFocus();
        // The hint and the visibility of the review ring depend on whether the app runs in Korean
        // mode.
        etSearch.setHint(LanguageUtils.isKorean()?"查询韩文或者中文":"查询日文或者中文");
        reviewProogress.setVisibility(LanguageUtils.isKorean()?View.VISIBLE:View.GONE);
        initGuide();
        initPullRefresh();
        requestPermissions();

        // Lexicon figures are filled in only for a logged-in user (a non-empty stored token) who
        // already has a lexicon; otherwise the layout defaults stay until onResume runs.
        if (!"".equals(SharedPreferenceUtil.get(getContext(), "token", "")) && AppDataHolder.UserInfo.lexicon != null) {
            updateLexiconInfo(AppDataHolder.UserInfo.lexicon);
        }

        // The floating prize image is wired and loaded only when the remote config turns the prize
        // on; it falls back to a fixed GIF address when no image is configured.
        if (ApiUrls.AppConfigData.prizeOpen == 1) {
            homeHappy.setOnClickListener(v -> onHappyClick(v));
            ImageLoader.with(getContext())
                    .loadGif(homeHappy, TextUtils.isEmpty(ApiUrls.AppConfigData.prizeImage)
                            ? "https://cdn.example/image/activity/20200929/2934ade0fe9447bb92dba00e48e8ac67.gif" : ApiUrls.AppConfigData.prizeImage);
        }
        tvChange.setOnClickListener(v -> showSearchDialog(v));
        rvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        searchAdapter = new SearchWordAdapter(this);
        rvSearch.setAdapter(searchAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The first non-empty text switches the screen into search mode: the cancel button
                // and the result list appear and the calendar and radio icons hide. The GONE check
                // makes this happen only once per entry.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (tvSearchCancel != null && tvSearchCancel.getVisibility() == View.GONE) {
                        tvSearchCancel.setVisibility(View.VISIBLE);
                        ivCalendar.setVisibility(View.GONE);
                        ivMusicPlay.setVisibility(View.GONE);
                        rvSearch.setVisibility(View.VISIBLE);
                    }
                    ivSearchClear.setVisibility(View.VISIBLE);
                    // Whitespace-only input, such as "  ", still shows the clear button but sends
                    // no query. Any other text is trimmed and searched on each change.
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        doSearch(s.toString().trim());
                    }
                } else {
                    ivSearchClear.setVisibility(View.GONE);
                }
            }
        });
        ivSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text leaves search mode on: the cancel button and the list stay
                // visible, and only the cancel button restores the normal header.
                etSearch.setText("");
                v.setVisibility(View.GONE);
            }
        });
        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes everything afterTextChanged turned on, empties the field and closes the
                // soft keyboard.
                tvSearchCancel.setVisibility(View.GONE);
                ivCalendar.setVisibility(View.VISIBLE);
                ivMusicPlay.setVisibility(View.VISIBLE);
                rvSearch.setVisibility(View.GONE);
                etSearch.setText("");
                ivSearchClear.setVisibility(View.GONE);
                hideKeyboard(etSearch);
            }
        });
        // First banner load. The reply lands in onBannerLoaded or onBannerError, and both of those
        // also end any pull-to-refresh in progress.
        presenter.getHomeBanner();
    }

    /**
     * Sends the analytics event first, then does nothing more unless the user is logged in.
     */
    private void onHappyClick(View v) {
        MobclickAgent.onEvent(getContext(), "fudong");
        if (BaseApplication.checkLogin(getContext())) {
            String url = "";
            if (!TextUtils.isEmpty(ApiUrls.AppConfigData.jumpUrl)) {
                // A jump URL containing "open/information" goes to an in-app route and skips the
                // web view. Any other URL has the uid appended directly, with no separator added.
                // An empty jump URL leaves url as "".
                if (ApiUrls.AppConfigData.jumpUrl.contains("open/information")) {
                    ARouter.getInstance().build("/Welfare/Receive").navigation();
                    return;
                } else {
                    url = ApiUrls.AppConfigData.jumpUrl + AppDataHolder.UserInfo.uid;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", url);
            bundle.putString("webTitle", "最新活动");
            bundle.putString("content", ApiUrls.AppConfigData.button);
            // The mini-program path is added only when configured, so WebViewActivity sees it
            // missing rather than empty.
            if (!TextUtils.isEmpty(ApiUrls.AppConfigData.miniprogramPath)) {
                bundle.putString("miniPath", ApiUrls.AppConfigData.miniprogramPath);
            }
            openActivity(WebViewActivity.class, bundle);
        }
    }

    /**
     * The picker's position sets the search-language label: 0 writes the Chinese label and 1
     * writes the Korean or Japanese one. doSearch later reads this same label text back, so both
     * strings must match exactly, spaces included.
     */
    private void showSearchDialog(View v) {
        ShowPopWinowUtil.initSelectSearchDiglog(this, new ShowPopWinowUtil.SelectListener() {
            @Override
            public void selectPostion(int postion) {
                switch (postion) {
                    case 0:
                        tvChange.setText("   中 ");
                        break;
                    case 1:
                        tvChange.setText(LanguageUtils.isKorean()?"   韩 ":"   日 ");
                        break;
                    default:
                        break;
                }
                // Re-runs the current query at once so the results follow the new language without
                // retyping.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    doSearch(etSearch.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Runs on every banner load, including each pull-to-refresh, and reconfigures and restarts the
     * banner from scratch. The click listener captures this bean, so clicks always map to the
     * latest list.
     */
    private void initBanner(HomeBannerBean bean) {
        bvHome.setBannerStyle(1);
        bvHome.setImageLoader(new GlideImageLoader());
        bvHome.setImages(bean.getData().getCarouselFigureList());
        bvHome.setAutoPlay(true);
        // Each slide stays for 6000 ms before auto-play moves on.
        bvHome.setDelayTime(6000);
        bvHome.setIndicatorGravity(6);
        bvHome.setOnBannerListener(new BannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                MobclickAgent.onEvent(getContext(), "Banner", bean.getData().getCarouselFigureList().get(position).getDynamicData() + "");
                onBannerClicked(bean.getData().getCarouselFigureList().get(position));
            }
        });
        bvHome.start();
    }

    /**
     * Sets the start button's text first and then the progress figures. The final text matters
     * because onViewClicked and WordListActivity read it back. With no units (or a null bean), a
     * saved last practice turns the button into "continue practice"; otherwise studyStatus 1 gives
     * "study another group" and anything else "start".
     */
    private void updateLexiconInfo(LexiconInfoBean.DataBean.LexiconListBean lexiconInfoBean) {
        String LastPracticeData = (String) SharedPreferenceUtil.get(getContext(), "LastPracticeData" + getUserKey(), "");
        if (lexiconInfoBean != null && lexiconInfoBean.getUnitNum() >= 1) {
            if (AppDataHolder.UserInfo.studyStatus == 1) {
                tvStart.setText("再背一组");
            } else {
                tvStart.setText("开始背词");
            }

        } else {
            if (!TextUtils.isEmpty(LastPracticeData)) {
                tvStart.setText("继续练习");
            } else {
                if (AppDataHolder.UserInfo.studyStatus == 1) {
                    tvStart.setText("再背一组");
                } else {
                    tvStart.setText("开始背词");
                }
            }
        }

        // A null bean changes only the button text; the name, image and counts keep their previous
        // values.
        if (lexiconInfoBean != null) {
            Glide.with(getContext()).load(lexiconInfoBean.getImgUrl()).into(ivSql);
            if (lexiconInfoBean.getUserLexiconInfo() != null) {
                tvReviewNum.setText("待复习: " + lexiconInfoBean.getUserLexiconInfo().getReviewSum());
                // Review ring example: 30 mastered plus 10 wrong gives 40 words; with 10 awaiting
                // review, 30 are on time, so the ring shows 30*100/40 = 75. The zero check avoids
                // dividing by zero for a fresh lexicon.
                int wordAllNum = lexiconInfoBean.getUserLexiconInfo().getMasterCount() + lexiconInfoBean.getUserLexiconInfo().getErrorCount();
                if (wordAllNum == 0) {
                    reviewProogress.setProgress(0);
                } else {
                    int inTimeReviewNum = wordAllNum - lexiconInfoBean.getUserLexiconInfo().getReviewSum();
                    int reviewRate = (inTimeReviewNum) * 100 / wordAllNum;
                    reviewProogress.setProgress(reviewRate);
                }
            }

            tvSqlName.setText(lexiconInfoBean.getName());
            tvSqlWordNum.setText("词库数量：" + lexiconInfoBean.getWordCount() + "个");
            // A missing user record or a word count of 0 shows zeros and the "finished" text. This
            // also keeps the divisions below from dividing by zero.
            if (lexiconInfoBean.getUserLexiconInfo() == null || lexiconInfoBean.getWordCount() == 0) {
                sbLearn.setProgress(0);
                sbLearn.setSecondaryProgress(0);
                tvMasterNum.setText("已掌握  0");
                tvLearnNum.setText("已学  0");
                tvStart.setText("已背完");
            } else {
                tvMasterNum.setText("已掌握  " + lexiconInfoBean.getUserLexiconInfo().getMasterCount());
                tvLearnNum.setText("已学  " + lexiconInfoBean.getUserLexiconInfo().getLearningCount());
                //背过单词数百分比
                int learnProgress = lexiconInfoBean.getUserLexiconInfo().getLearningCount() * 100 / lexiconInfoBean.getWordCount();
                // Integer percentages that round down: 45 learned of 200 words gives 22. The bar
                // shows mastered as its main progress and learned as its secondary progress.
                int masterProgress = lexiconInfoBean.getUserLexiconInfo().getMasterCount() * 100 / lexiconInfoBean.getWordCount();
                sbLearn.setProgress(masterProgress);
                sbLearn.setSecondaryProgress(learnProgress);
                // The "finished" text is set only when the learned count equals the word count
                // exactly, and it overrides the text chosen above.
                if (lexiconInfoBean.getWordCount() == lexiconInfoBean.getUserLexiconInfo().getLearningCount()) {
                    tvStart.setText("已背完");
                }
            }
        }
    }


    /**
     * Sets up pull-to-refresh, whose only job is to reload the banner.
     */
    private void initPullRefresh() {
        final MyCustomHeader header = new MyCustomHeader(getContext());

        ptrframe.setResistance(4.0f);
        // A refresh starts once the header is pulled to 1.2 times its own height. The resistance
        // of 4 makes the pull move the header at a quarter of the finger's distance.
        ptrframe.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrframe.disableWhenHorizontalMove(true);
        ptrframe.setHeaderView(header);
        ptrframe.addPtrUIHandler(header);
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.getHomeBanner();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the nested scroll view rather than the content the layout passes in, so a
                // pull starts a refresh only when that scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nestScroll, header);
            }

        });
        ptrframe.setLastUpdateTimeRelateObject(this);
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        // With pull-to-refresh set to false, the refresh starts when the finger is released past
        // the threshold, not as soon as the threshold is passed.
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }


    /**
     * Fetches the tapped result's word details; onWordDetailLoaded then opens the word screen.
     */
    @Override
    public void onItemClick(View view, int postion) {
        presenter.getWordDetail(searchAdapter.getItem(postion).getWord());
    }

    /**
     * Every tile needs a logged-in user. Most tiles refresh DataRefresher first and send a user
     * with no lexicon to ChooseLexiconActivity instead of their own screen.
     */
    @OnClick({R.id.rl_lexicon, R.id.iv_sql, R.id.iv_calendar, R.id.iv_change_sql, R.id.tv_start, R.id.rl_review, R.id.rl_error, R.id.rl_collect, R.id.iv_music_play, R.id.rl_radio})
    public void onViewClicked(View view) {
        if (MyApplication.checkLogin(getActivity())) {
            switch (view.getId()) {
                case R.id.iv_calendar:
                    DataRefresher.getInstance(getContext()).refresh();
                    if (AppDataHolder.UserInfo.lexicon != null) {
                        MobclickAgent.onEvent(getContext(), "indexRili");
                        if(LanguageUtils.isKorean()){
                            openActivity(StudyCalMaJiaActivity.class);
                        }else {
                            openActivity(StudyCalActivity.class);
                        }
                    } else {
                        openActivity(ChooseLexiconActivity.class);
                    }
                    break;
                case R.id.iv_sql:
                case R.id.rl_lexicon:
                    DataRefresher.getInstance(getContext()).refresh();
                    if (AppDataHolder.UserInfo.lexicon != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("start", tvStart.getText().toString());
                        openActivity(WordListActivity.class, bundle);
                    } else {
                        openActivity(ChooseLexiconActivity.class);
                    }
                    break;
                case R.id.iv_music_play:
                    // If the player was never created (permission denied) or is idle, this opens
                    // the radio lexicon picker; only while it plays does it open the playing
                    // screen.
                    if (radioPlayer == null || !radioPlayer.isPlaying()) {
                        openActivity(RadioLexiconActivity.class);
                    } else {
                        openActivity(RedioIndexActivity.class);
                    }
                    break;
                case R.id.iv_change_sql:
                    DataRefresher.getInstance(getContext()).refresh();
                    MobclickAgent.onEvent(getContext(), "qiehuanciku");
                    openActivity(ChooseLexiconActivity.class);
                    break;
                case R.id.tv_start:
                    MobclickAgent.onEvent(getContext(), "kaishibeicianniu");
                    DataRefresher.getInstance(getContext()).refresh();
                    if (AppDataHolder.UserInfo.lexicon != null) {
                        // When getStudyListCount() is above 1, the list screen opens. Otherwise
                        // the button text picks the route: "start" or "another group" opens a
                        // study session, "finished" only shows a toast, and any other text, such
                        // as "continue practice", opens practice.
                        if (getStudyListCount() > 1) {
                            openActivity(StudyListActivity.class);
                        } else {
                            if ("开始背词".equals(tvStart.getText().toString()) || "再背一组".equals(tvStart.getText().toString())) {
                                openActivity(StudyWordDetailActivity.class);
                            } else if ("已背完".equals(tvStart.getText().toString())) {
                                showToast("该词库已背完，去复习或者换个词库吧");
                            } else {
                                openActivity(PracticeWordActivity.class);
                            }
                        }
                    } else {
                        openActivity(ChooseLexiconActivity.class);
                    }
                    break;
                case R.id.rl_review:
                    DataRefresher.getInstance(getContext()).refresh();
                    if (AppDataHolder.UserInfo.lexicon != null) {
                        MobclickAgent.onEvent(getContext(), "fuxirukou");
                        openActivity(ReviewGroupUnitActivity.class);
                    } else {
                        openActivity(ChooseLexiconActivity.class);
                    }
                    break;
                case R.id.rl_error:
                    DataRefresher.getInstance(getContext()).refresh();
                    if (AppDataHolder.UserInfo.lexicon != null) {
                        MobclickAgent.onEvent(getContext(), "cuocibenrukou");
                        openActivity(ErrorWordListActivity.class);
                    } else {
                        openActivity(ChooseLexiconActivity.class);
                    }
                    break;
                case R.id.rl_collect:
                    DataRefresher.getInstance(getContext()).refresh();
                    if (AppDataHolder.UserInfo.lexicon != null) {
                        MobclickAgent.onEvent(getContext(), "cuocibenrukou");
                        openActivity(WordCollectActivity.class);
                    } else {
                        openActivity(ChooseLexiconActivity.class);
                    }
                    break;
                // The radio tile skips both the refresh and the lexicon check.
                case R.id.rl_radio:
                    openActivity(RadioLexiconActivity.class);
                    break;
            }
        }

    }

    public void hideKeyboard(View v) {
        // Asks the system input service for the view's window; the null check covers a service
        // that is not available.
        InputMethodManager imm = (InputMethodManager) v.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void doSearch(String s) {
        // The label holds the language chosen in showSearchDialog. With the Chinese label,
        // searchType is 1 and 1 ^ 1 sends 0; with any other label, 0 ^ 1 sends 1.
        int searchType = "   中 ".equals(tvChange.getText().toString()) ? 1 : 0;
        presenter.searchWord(searchType ^ 1, s);
    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player only if the permission callback created one, then unregisters to
        // match the register call in onCreate.
        if (radioPlayer != null) {
            radioPlayer.release();
        }
        EventBus.getDefault().unregister(this);
    }

    private void requestPermissions() {
        // Runs when initView runs. A grant creates the radio player; a denial leaves it null.
        PermissionUtils.request(getActivity(), () -> initRadioPlayer(), () -> onPermissionDenied(),
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
    }

    private void initRadioPlayer() {
        radioPlayer = new RadioPlayer(getActivity());
    }

    private void onPermissionDenied() {
        // Stores a flag under the permission's own name as the key, then tells the user the
        // storage feature will not work.
        SharedPreferenceUtil.put(getContext(), "android.permission.READ_EXTERNAL_STORAGE", true);
        showToast("内存卡存储权限被拒绝，该功能无法正常使用");
    }

    /**
     * Posted when the lexicon changes elsewhere; handled on the main thread because it writes to
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editUserLexicon(LexiconChangeEvent event) {
        updateLexiconInfo(event.getLexicon());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the view exists, so events that arrive before initView finishes would
        // reach unbound views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onWordDetailLoaded(DetailWordBean bean) {
        // Opens the word screen only when the response has data, passing the whole response as
        // JSON; an empty result does nothing.
        if (bean.getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("word", GsonUtil.toJson(bean));
            openActivity(SearchWordActivity.class, bundle);
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onBannerLoaded(HomeBannerBean bean) {
        initBanner(bean);
        ptrframe.refreshComplete();
    }

    @Override
    public void onBannerError(String msg) {
        showToast(msg);
        ptrframe.refreshComplete();
    }

    @Override
    public void onWordListLoaded(WordListBean bean) {
        // Replaces the whole result list with each response, so the most recent reply wins.
        searchAdapter.setNewData(bean.getData());
    }

    private void onBannerClicked(HomeBannerBean.DataBean.CarouselFigureListBean banner) {
        String linkUrl = banner.getDynamicData();
        // Only http: or https: links do anything; any other value, or an empty one, ignores the
        // click. Ad type 0 opens the in-app web view, and any other type opens the system viewer.
        if (!TextUtils.isEmpty(linkUrl) && (linkUrl.startsWith("http:") || linkUrl.startsWith("https:"))) {
            if (banner.getAdType() == 0) {
                Bundle bundle = new Bundle();
                //1 中奖活动
                if (banner.getPrizeOpen() == 1) {
                    //必须登录才能访问
                    if (!BaseApplication.checkLogin(getContext())) {
                        return;
                    }
                    // Prize banners need the user's uid. A "type=" parameter is kept, so only uid goes
                    // on with "&". Otherwise both type and uid are added, starting with "&" when the
                    // URL already has a query and with "?" when it has none.
                    if (!linkUrl.contains("type=")) {
                        if(LanguageUtils.isKorean()){
                            linkUrl = linkUrl + (linkUrl.contains("?") ? "&" : "?") + "type=alpacakoreanword&uid=" + AppDataHolder.UserInfo.uid;
                        }else {
                            linkUrl = linkUrl+ (linkUrl.contains("?") ? "&" : "?") + "type=alpacajapanword&uid=" + AppDataHolder.UserInfo.uid;
                        }
                    } else {
                        linkUrl = linkUrl + "&uid=" + AppDataHolder.UserInfo.uid;
                    }
                }
                bundle.putString("webUrl", linkUrl);
                bundle.putString("webTitle", banner.getTitle());
                // The button text, code and mini-program path go into the bundle only when
                // present. The html id is stored in a shared static field rather than in the
                // bundle.
                if (banner.getBtnText() != null && !TextUtils.isEmpty(banner.getBtnText())) {
                    bundle.putString("wechatCode", banner.getWx());
                    bundle.putString("content", banner.getBtnText());
                    ApiUrls.WxConfig.htmlId = banner.getHtmlId();
                }
                if (!TextUtils.isEmpty(banner.getMiniprogramPath())) {
                    bundle.putString("miniPath", banner.getMiniprogramPath());
                }
                openActivity(WebViewActivity.class, bundle);
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(linkUrl);
                intent.setData(content_url);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the panel on every return to the screen, so results from study screens show
        // without an event.
        if (AppDataHolder.UserInfo.lexicon != null) {
            updateLexiconInfo(AppDataHolder.UserInfo.lexicon);
        } else {
            resetLexiconInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(LoginExitEvent event) {
        resetLexiconInfo();
    }

    /**
     * Shows the empty state used after logout or with no lexicon. The "start" text it sets still
     * sends the tap to ChooseLexiconActivity, because no lexicon is selected.
     */
    private void resetLexiconInfo() {
        tvSqlName.setText("请选择词库");
        ivSql.setImageResource(R.drawable.defult_book);
        tvMasterNum.setText("已掌握 0");
        tvLearnNum.setText("已学 0");
        tvSqlWordNum.setText("词库数量: 0个");
        sbLearn.setProgress(0);
        sbLearn.setSecondaryProgress(0);
        tvStart.setText("开始背词");
    }


    public void initGuide() {
        guideVersion = (String) SharedPreferenceUtil.get(getContext(), "home_newguide_version", "");
        // The guide shows only while no guide version is stored. The version is saved right after
        // show(), so the guide never returns, even if it is not clicked through.
        if ("".equals(guideVersion)) {
            guideStep = 0;
            //版本不一样的就显示引导页
            final ImageView guideImage = new ImageView(getContext());
            guideImage.setImageResource(R.drawable.shouyeyindao_191223);
            guideImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            final ImageView guideExtra = new ImageView(getContext());
            // Measures with UNSPECIFIED specs to get the image's natural size before the guide
            // places it.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            guideImage.measure(w, h);
            int height = guideImage.getMeasuredHeight();
            guideView = GuideView.Builder.newInstance(getContext())
                    .setTargetView(ivSql)
                    .setHintView(guideImage)
                    .setCustomGuideView(guideExtra)
                    .setOffset(0, 0)
                    .setMargin(0, 0, 0, 0)
                    .setDirection(GuideView.Direction.BOTTOM)
                    .setShape(GuideView.MyShape.RECTANGULAR)
                    .setRadius(10)
                    .showOnce(false)
                    .setBgColor(Color.parseColor("#cc000000"))
                    .setOnClickCallback(new GuideView.OnClickCallback() {
                        @Override
                        public void onClickedGuideView() {
                            // Each click hides the overlay and moves on one step. Step 1 points at
                            // the change-lexicon button with a second image and reuses the same
                            // ImageView; step 2 closes the guide.
                            guideView.hide();
                            guideStep++;
                            switch (guideStep) {
                                case 1:
                                    guideView.setTargetView(ivChangeSql);
                                    guideImage.setImageResource(R.drawable.shoyeyindao2_191220);
                                    guideView.setTextGuideView(guideImage);
                                    guideView.setShape(GuideView.MyShape.RECTANGULAR);
                                    guideView.setRadius(10);
                                    int w = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    int h = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    guideImage.measure(w, h);
                                    int height = guideImage.getMeasuredHeight();
                                    guideView.setOffsetY(0);
                                    guideView.setDirection(GuideView.Direction.BOTTOM);
                                    guideView.show();
                                    break;
                                case 2:
                                    guideView.hide();
                                    break;
                                default:

                                    break;
                            }

                        }
                    })
                    .build();
            guideView.show();
            SharedPreferenceUtil.put(getContext(), "home_newguide_version", "1");
        }
    }

    public void clearSearchText() {
        // Null-checked because it can be called before the views are bound.
        if (etSearch != null) {
            etSearch.setText("");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the tab empties the search text. The watcher then hides the clear button, but
        // the screen stays in search mode.
        if (!isVisibleToUser) {
            clearSearchText();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playRadioAnim(PlayStateEvent event) {
        if (event.isPlaying()) {
            // Loads the GIF only on the hidden-to-visible change, so repeated "playing" events do
            // not restart it; a stop event always hides it.
            if (ivPlayGif.getVisibility() != View.VISIBLE) {
                ivPlayGif.setVisibility(View.VISIBLE);
                ImageLoader.with(getContext()).playGif(ivPlayGif, "http://media.example/image/activity/20200512/202b5090a113410daebc503a69af8534.gif");
            }
        } else {
            ivPlayGif.setVisibility(View.GONE);
        }
    }
}
