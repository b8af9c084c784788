/*
 * Shows the word list for the current lexicon: a header of counts that act as tabs, and a
 * ViewPager of three WordListFragment pages. initView reads the "start" extra and calls loadData.
 * loadData builds each count as two HTML segments (number, then label) and wires up the pager; on
 * each page change the listener recolours the old and new counts through updateTabCount and logs a
 * MobclickAgent event. currentPage is read by the page listener, updateTabCount's callers and
 * changeCollectWord to decide which count is highlighted. Event-bus subscribers refresh the
 * collect count and forward load-more requests to the visible page.
 */
package com.raltavio.client.ui.study.wordlist;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.TextStringData;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.WordListBean;
import com.raltavio.client.ui.practice.PracticeWordActivity;
import com.raltavio.client.ui.study.StudyWordDetailActivity;
import com.raltavio.client.ui.study.studylist.StudyListActivity;
import com.raltavio.client.widgets.CustomSlidingTabLayout;
import com.raltavio.client.widgets.CustomViewPager;
import com.raltavio.client.widgets.html.HtmlTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.CollectChangedEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentAdapter;
import unnamed.HtmlSpanUtils;
import unnamed.LoadMoreEvent;
import unnamed.RefreshWordListEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WordListContract;
import unnamed.WordListPresenter;

public class WordListActivity extends BaseActivity implements WordListContract.WordListView {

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
    @BindView(R.id.tv_all_num)
    HtmlTextView tvAllNum;
    @BindView(R.id.tv_learn_num)
    HtmlTextView tvLearnNum;
    @BindView(R.id.tv_master_num)
    HtmlTextView tvMasterNum;
    @BindView(R.id.tv_collect_num)
    HtmlTextView tvCollectNum;
    @BindView(R.id.slide_word_list)
    CustomSlidingTabLayout slideWordList;
    @BindView(R.id.vp_wordlist)
    CustomViewPager vpWordlist;
    /**
     * Index of the count drawn blue and bold. onPageSelected changes it only after greying the old
     * index, so it still names the previous page while that page is repainted.
     */
    private int currentPage = 0;
    /**
     * Null when the intent has no "start" extra; null matches none of the strings checked in
     * onViewClicked, so it falls through to PracticeWordActivity.
     */
    private String startAction;
    @BindView(R.id.tv_start_practice)
    TextView tvStartPractice;
    /**
     * Segment lists for each header count. updateTabCount and changeCollectWord clear them before
     * rebuilding, but loadData only appends, so loadData relies on running once on empty lists.
     */
    private List<TextStringData> allWords = new ArrayList<>();
    private List<TextStringData> learnWords = new ArrayList<>();
    private List<TextStringData> masterWords = new ArrayList<>();
    private List<TextStringData> collectWords = new ArrayList<>();
    /**
     * The adapter reads this list directly, so list order is page order and the pager index
     * doubles as the list index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String slideTitles[] = new String[]{"", "", ""};

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_list;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here, so a subclass can override this factory to supply a
     * different WordListPresenter.
     */
    protected WordListPresenter newPresenter() {
        return new WordListPresenter(this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        vpWordlist.setPagingEnabled(true);
        startAction = getIntent().getStringExtra("start");
        // Without a lexicon the title keeps whatever text the layout gives it.
        if (AppDataHolder.UserInfo.lexicon != null) {
            tvTitle.setText(getLexiconName() + "列表");
        }
        // Only the collect count is hidden. changeCollectWord and updateTabCount case 3 still
        // rewrite its text.
        tvCollectNum.setVisibility(View.GONE);
        loadData();
    }

    private void loadData() {
        // Both lexicon and study progress are required. Otherwise only a tip is shown: no counts
        // are drawn, no fragments are created and the pager gets no adapter.
        if (AppDataHolder.UserInfo.lexicon != null && getStudyProgress() != null) {
            // Page 0 starts selected, so only the all-words count is blue and bold; this matches
            // what updateTabCount produces for position 0 in "#406afe".
            allWords.add(new TextStringData(wrapStrong(AppDataHolder.UserInfo.lexicon.getWordCount() + ""), "#406afe", 36));
            allWords.add(new TextStringData(wrapStrong("<br>全部词"), "#406afe", 26));
            tvAllNum.setHtmlColorSize(HtmlSpanUtils.buildHtml(allWords));
            learnWords.add(new TextStringData(getStudyProgress().getLearningCount() + "", "#afafaf", 36));
            learnWords.add(new TextStringData("<br>已学词", "#afafaf", 26));
            tvLearnNum.setHtmlColorSize(HtmlSpanUtils.buildHtml(learnWords));
            masterWords.add(new TextStringData(getStudyProgress().getMasterCount() + "", "#afafaf", 36));
            masterWords.add(new TextStringData("<br>已掌握", "#afafaf", 26));
            tvMasterNum.setHtmlColorSize(HtmlSpanUtils.buildHtml(masterWords));
            // Each page is created with its own index, 0 to 2, matching its position in fragments.
            fragments.add(WordListFragment.newInstance(0));
            fragments.add(WordListFragment.newInstance(1));
            fragments.add(WordListFragment.newInstance(2));
            vpWordlist.setAdapter(new FragmentAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }
            });
            // With three pages, a limit of 2 keeps every page created whichever one is shown, so
            // switching tabs does not rebuild them.
            vpWordlist.setOffscreenPageLimit(2);
            slideWordList.setViewPager(vpWordlist, slideTitles);
            vpWordlist.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Example: moving from page 0 to page 2 repaints count 0 grey and plain, count
                    // 2 blue and bold, then stores 2. Reselecting the same page skips the repaint
                    // but still logs its event.
                    if (currentPage != position) {
                        updateTabCount(currentPage, "#afafaf");
                        updateTabCount(position, "#406afe");
                        currentPage = position;
                    }
                    switch (position) {
                        case 0:
                            MobclickAgent.onEvent(getContext(), "QuanBuCi");
                            break;
                        case 1:
                            MobclickAgent.onEvent(getContext(), "YiXueCi");
                            break;
                        case 2:
                            MobclickAgent.onEvent(getContext(), "YiZhangWo");
                            break;
                        case 3:
                            MobclickAgent.onEvent(getContext(), "ShouCangCiShu");
                            break;
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int position) {

                }
            });
            // Selecting the first page by setting the adapter does not fire onPageSelected, so the
            // event for page 0 is logged here.
            MobclickAgent.onEvent(getContext(), "QuanBuCi");
        } else {
            showTip("词库信息加载失败，请切换词库后重试");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading(String info) {

    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void onWordListLoaded(WordListBean wordListBean) {

    }


    @Override
    public void onLexiconUpdated(LexiconUpdateBean updateBean) {
    }

    /**
     * Tapping a count only moves the pager. The resulting onPageSelected does the restyling, so
     * clicks and swipes share one path.
     */
    @OnClick({R.id.iv_left, R.id.tv_all_num, R.id.tv_learn_num, R.id.tv_master_num, R.id.tv_collect_num,
            R.id.tv_start_practice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_all_num:
                vpWordlist.setCurrentItem(0);
                break;
            case R.id.tv_learn_num:
                vpWordlist.setCurrentItem(1);
                break;
            case R.id.tv_master_num:
                vpWordlist.setCurrentItem(2);
                break;
            case R.id.tv_collect_num:
                vpWordlist.setCurrentItem(3);
                break;
            case R.id.tv_start_practice:
                // With more than one study list the user always goes to the list picker, whatever
                // startAction holds.
                if (getStudyListCount() > 1) {
                    openActivity(StudyListActivity.class);
                } else {
                    // Only with a single study list does startAction decide the screen: two values
                    // open the study detail, one shows a tip, and anything else, null included,
                    // opens practice.
                    if ("开始背词".equals(startAction) || "再背一组".equals(startAction)) {
                        openActivity(StudyWordDetailActivity.class);
                    } else if ("已背完".equals(startAction)) {
                        showTip("该词库已背完，去复习或者换个词库吧");
                    } else {
                        openActivity(PracticeWordActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * The generated binding attaches this to the root view's click; its empty body makes a tap
     * outside the controls do nothing.
     */
    @OnClick
    public void onViewClicked() {
    }

    // redraws one tab's count; bold unless the colour is the grey #afafaf
    private void updateTabCount(int position, String PoundSign) {
        switch (position) {
            case 0:
                allWords.clear();
                // Greyness is detected by substring. "#afafaf" keeps plain text, while "#406afe"
                // lacks "afafaf", so both segments are passed through wrapStrong.
                allWords.add(new TextStringData(PoundSign.indexOf("afafaf") != -1 ?
                        AppDataHolder.UserInfo.lexicon.getWordCount() + "" : wrapStrong(AppDataHolder.UserInfo.lexicon.getWordCount() + ""), PoundSign, 36));
                allWords.add(new TextStringData(PoundSign.indexOf("afafaf") != -1 ?
                        "<br>全部词" : wrapStrong("<br>全部词"), PoundSign, 26));
                tvAllNum.setHtmlColorSize(HtmlSpanUtils.buildHtml(allWords));
                break;
            case 1:
                learnWords.clear();
                learnWords.add(new TextStringData(PoundSign.indexOf("afafaf") != -1 ?
                        getStudyProgress().getLearningCount() + "" : wrapStrong(getStudyProgress().getLearningCount() + ""), PoundSign, 36));
                learnWords.add(new TextStringData(PoundSign.indexOf("afafaf") != -1 ?
                        "<br>已学词" : wrapStrong("<br>已学词"), PoundSign, 26));
                tvLearnNum.setHtmlColorSize(HtmlSpanUtils.buildHtml(learnWords));
                break;
            case 2:
                masterWords.clear();
                masterWords.add(new TextStringData(PoundSign.indexOf("afafaf") != -1 ?
                        getStudyProgress().getMasterCount() + "" : wrapStrong(getStudyProgress().getMasterCount() + ""), PoundSign, 36));
                masterWords.add(new TextStringData(PoundSign.indexOf("afafaf") != -1 ?
                        "<br>已掌握" : wrapStrong("<br>已掌握"), PoundSign, 26));
                tvMasterNum.setHtmlColorSize(HtmlSpanUtils.buildHtml(masterWords));
                break;
            case 3:
                collectWords.clear();
                collectWords.add(new TextStringData(PoundSign.indexOf("afafaf") != -1 ?
                        getStudyProgress().getCollectCount() + "" : wrapStrong(getStudyProgress().getCollectCount() + ""), PoundSign, 36));
                collectWords.add(new TextStringData(PoundSign.indexOf("afafaf") != -1 ?
                        "<br>收藏词" : wrapStrong("<br>收藏词"), PoundSign, 26));
                tvCollectNum.setHtmlColorSize(HtmlSpanUtils.buildHtml(collectWords));
                break;
        }
    }

    /**
     * Example: "120" becomes "<strong>120</strong>", which HtmlSpanUtils.buildHtml then folds into
     * the HTML given to the HtmlTextView.
     */
    private String wrapStrong(String fContent) {
        return new StringBuilder("<strong>").append(fContent).append("</strong>").toString();
    }

    /**
     * Touches views, so it runs on the main thread. Events that arrive while
     * MyApplication.isLogin() is false are dropped, leaving the old count shown. The styling
     * follows updateTabCount: blue and bold only when currentPage is 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCollectWord(CollectChangedEvent ce) {
        // The study-progress check keeps getCollectCount from being called when no progress is
        // available.
        if (MyApplication.isLogin() && getStudyProgress() != null) {
            collectWords.clear();
            if (currentPage == 3) {
                collectWords.add(new TextStringData(wrapStrong(getStudyProgress().getCollectCount() + ""), "#406afe", 36));
                collectWords.add(new TextStringData(wrapStrong("<br>收藏词"), "#406afe", 26));
                tvCollectNum.setHtmlColorSize(HtmlSpanUtils.buildHtml(collectWords));
            } else {
                collectWords.add(new TextStringData(getStudyProgress().getCollectCount() + "", "#afafaf", 36));
                collectWords.add(new TextStringData("<br>收藏词", "#afafaf", 26));
                tvCollectNum.setHtmlColorSize(HtmlSpanUtils.buildHtml(collectWords));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadMoreHandle(LoadMoreEvent eventBus) {
        if (MyApplication.isLogin()) {
            // Page 0 is refreshed by broadcasting a RefreshWordListEvent with a null argument. Any
            // other page gets message 99 on its fragment's handler, which requires every entry in
            // fragments to be a WordListFragment.
            if (vpWordlist.getCurrentItem() == 0) {
                EventBus.getDefault().post(new RefreshWordListEvent(null));
            } else {
                Message.obtain(((WordListFragment) fragments.get(vpWordlist.getCurrentItem())).handler, 99).sendToTarget();
            }
        }
    }
}
