/*
 * Shows the words collected in the current collect lexicon as a paged list, and lets the user play
 * audio, open word details, toggle a word's collected state and switch lexicon. Requests go
 * through WordCollectPresenter, which answers on the view callbacks. onLexiconLoaded stores
 * lexicon info for the chooser dialog, and onWordListLoaded hands each page to LoadMoreHelp, which
 * replaces or appends the list. onCollectResult and onCollectError settle one collect toggle each,
 * matched to the request by a queue of word ids. A LexiconSelectEvent on the main thread reloads
 * page 1 for the chosen lexicon.
 */
package com.raltavio.client.ui.collect;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.WordListBean;
import com.raltavio.client.ui.error.errorword.ErrorSettingActivity;
import com.raltavio.client.ui.my.wordsetting.WordSettingActivity;
import com.raltavio.client.ui.study.worddetail.WordDetailActivity;
import com.raltavio.client.utils.AnimUtils;
import com.raltavio.client.utils.GsonUtil;
import com.raltavio.client.utils.LoadMoreHelp;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.ShowDialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppDataHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BasePresenter2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LexiconSelectEvent;
import unnamed.VoidResult;
import unnamed.WordCollectContract;
import unnamed.WordCollectPresenter;
import unnamed.WordListAdapter;

public class WordCollectActivity extends BaseActivity implements WordCollectContract.WordCollectView {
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
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.rv_review_list)
    RecyclerView rvReviewList;
    @BindView(R.id.tv_start_review)
    TextView tvStartReview;

    /**
     * Null until onLexiconLoaded runs; showLexiconDialog won't open the chooser while it is null.
     */
    private LexiconInfoBean lexiconInfo;
    private LoadMoreHelp loadMoreHelper;

    private WordListAdapter wordAdapter; // 单词适配器

    /**
     * Set on a collect tap, then recomputed from the word id when the reply arrives, so a list
     * that changed in the meantime still gets the right row.
     */
    private int selectedIndex = 0; // 当前收藏、取消收藏的单词索引
    /**
     * Word ids of collect requests still awaiting a reply, oldest first. Each reply or error
     * removes the head, so replies are paired with requests in the order the requests were sent.
     */
    private final ArrayDeque<Integer> pendingCollectIds = new ArrayDeque<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_collect;
    }

    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    protected WordCollectPresenter createPresenter() {
        return new WordCollectPresenter(this);
    }

    @Override
    public void initView() {
        // Falls back to the default lexicon so the title, count and word requests have a lexicon
        // to use; both may still be null, which is why the next check exists.
        if (AppDataHolder.UserInfo.collectLexicon == null) {
            /*
             * 如果 有默认词库，但是没有设置特定的收藏词库，则使用默认词库为收藏词库
             */
            AppDataHolder.UserInfo.collectLexicon = AppDataHolder.UserInfo.lexicon;
        }
        if (AppDataHolder.UserInfo.collectLexicon != null) {
            tvTitle.setText("" + AppDataHolder.UserInfo.collectLexicon.getName());
            // The count text is set only when user lexicon info is present; otherwise the layout's
            // own text stays.
            if (AppDataHolder.UserInfo.collectLexicon.getUserLexiconInfo() != null) {
                tvWordNum.setText("共" + AppDataHolder.UserInfo.collectLexicon.getUserLexiconInfo().getCollectCount() + "词");
            }
        }
        tvRight.setText("设置");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this::openSettings);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_xiala_05051);
            /*这一步必须要做,否则不会显示.*/
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, drawable, null);

        tvTitle.setOnClickListener(this::showLexiconDialog);
        ivLeft.setOnClickListener(this::onBackClick);
        // 初始化 RecyclerView 和 Adapter
        setupRecyclerView();

    }

    private void openSettings(View v) {
        openActivity(WordSettingActivity.class);
    }

    /**
     * Opens the chooser with the loaded info. If none has arrived yet, it asks the presenter again
     * and returns, so the user must tap again after onLexiconLoaded runs.
     */
    private void showLexiconDialog(View v) {
        if (lexiconInfo == null) {
            showMessage("未获取到词库信息，正在重试...");
            ((WordCollectPresenter) presenter).loadLexicon();
            return;
        }
        ShowDialogUtils.showChooseLexicon(getContext(), lexiconInfo, true);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 初始化 RecyclerView 和 Adapter
     */
    private void setupRecyclerView() {
        loadMoreHelper = new LoadMoreHelp();
        // This page size applies to the first page, to load-more requests and to a lexicon change.
        loadMoreHelper.setPageSize(50);
        wordAdapter = new WordListAdapter(new ArrayList<>());
        wordAdapter.bindToRecyclerView(rvReviewList);
        rvReviewList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReviewList.setAdapter(wordAdapter);
        // Child clicks in a row go to onItemChildClick by view id. The load-more hook set up next
        // calls onLoadMore, which reuses loadWords with the helper's current page index.
        wordAdapter.setOnItemChildClickListener(this::onItemChildClick);
        // 设置加载更多
        loadMoreHelper.init(rvReviewList, wordAdapter, this::onLoadMore);

        /** 初始化加载第一页数据 */
        loadWords();

    }

    private void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        switch (v.getId()) {
            case R.id.rl_word_item:
                //点击单词
                MobclickAgent.onEvent(getContext(), "DanCiXiangQingDianJi");
                List<Integer> ids = new ArrayList<>();
                for (int i = 0; i < wordAdapter.getData().size(); i++) {
                    ids.add(wordAdapter.getItem(i).getId());
                }
                Bundle data = new Bundle();
                data.putIntegerArrayList("ids", (ArrayList<Integer>) ids);
                data.putInt("index", position);
                launchActivity(WordDetailActivity.class, data);
                break;
            case R.id.iv_word_play:
                // Ignores taps whose position is past the loaded data, before the item's audio is
                // read.
                if (wordAdapter.getData() == null || wordAdapter.getData().size() <= position) return;
                AnimUtils.getInstance()
                        .startPlayAnim((ImageView) v, R.drawable.anim_word_play_liebiao, wordAdapter.getItem(position).getAudio(), R.drawable.libiao_voice1_191126);
                break;
            case R.id.iv_word_collect:
                // 收藏、取消收藏
                selectedIndex = position;
                if (wordAdapter.getData() == null || wordAdapter.getData().size() <= position) return;
                MobclickAgent.onEvent(getContext(), "ShouCangCiShu");
                // The id is queued before the request, so onCollectResult can find the row by id
                // rather than by a position that may shift.
                pendingCollectIds.add(wordAdapter.getItem(position).getId());
                ((WordCollectPresenter) presenter).collectWord(wordAdapter.getItem(position).getId(), AppDataHolder.UserInfo.collectLexicon.getId());
                break;
            default:
                break;
        }
    }

    /**
     * RecycleView的加载更多
     */
    private VoidResult onLoadMore() {
        loadWords();
        return null;
    }

    /**
     * 加载数据
     */
    private void loadWords() {
        // With no collect lexicon no request is sent, so no page arrives and the list stays as it
        // is.
        if (AppDataHolder.UserInfo.collectLexicon != null) {
            ((WordCollectPresenter) presenter).loadWordList(3, AppDataHolder.UserInfo.collectLexicon.getId(), loadMoreHelper.getPageIndex(), loadMoreHelper.getPageSize());
        }
    }

    @Override
    public void initData() {
        ((WordCollectPresenter) presenter).loadLexicon();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLexiconLoaded(LexiconInfoBean lexiconInfoBean) {
        this.lexiconInfo = lexiconInfoBean;
    }

    @Override
    public void onLoadError(String msg) {
        showMessage(msg);

    }

    @Override
    public void onWordListLoaded(WordListBean wordListBean) {
        // A null getData() counts as an empty page when the helper picks the replace or append
        // callback.
        loadMoreHelper.onRequestComplete(wordListBean.getData() == null ? 0 : wordListBean.getData().size(), () -> {
            return showWordList(wordListBean);
        }, () -> {
            return appendWords(wordListBean);
        });

    }

    /**
     * Fills the list from a fresh first page. With data, it shows the count and the review button.
     * With an empty or null page, it clears the rows, shows the empty message and hides both.
     */
    private VoidResult showWordList(WordListBean wordListBean) {
        if (wordListBean.getData() != null && wordListBean.getData().size() > 0) {
            /** 填充数据 */
            wordAdapter.setNewData(wordListBean.getData());
            tvWordNum.setVisibility(View.VISIBLE);
            tvStartReview.setVisibility(View.VISIBLE);
        } else {
            wordAdapter.setNewData(wordListBean.getData());
            showEmptyView();
            tvWordNum.setVisibility(View.GONE);
            tvStartReview.setVisibility(View.GONE);
        }
        return null;
    }

    /**
     * Adds a later page below the rows already shown.
     */
    private VoidResult appendWords(WordListBean wordListBean) {
        wordAdapter.addData(wordListBean.getData());
        return null;
    }


    /**
     * The empty layout must be set before getEmptyView so that tv_nodata can be found inside it.
     */
    private void showEmptyView() {
        wordAdapter.setEmptyLayout(R.layout.recycle_errorempty);
        TextView tvnodata = wordAdapter.getEmptyView().findViewById(R.id.tv_nodata);
        tvnodata.setText("目前该词库还没有收藏单词哦~\n请先去收藏几个单词吧，或者切换词库后试试~");
    }

    @Override
    public void onCollectError(String message) {
        // Drops the oldest pending id so later replies stay paired with their own requests.
        pendingCollectIds.poll();
        showMessage(message);
    }

    @Override
    public void onCollectResult(LexiconUpdateBean updateBean) {
        // Takes the id of the oldest outstanding request; a reply whose msg is not "success" uses
        // up that id without changing any row.
        Integer wordId = pendingCollectIds.poll();
        if ("success".equals(updateBean.getMsg())) {
            selectedIndex = indexOfWord(wordId);
            // -1 means the word is no longer in the loaded list, for example after a reload, so
            // nothing is refreshed.
            if (selectedIndex < 0) return;
            // 刷新显示收藏状态
            wordAdapter.getItem(selectedIndex).setIsCollection(wordAdapter.getItem(selectedIndex).getIsCollection() == 1 ? 0 : 1);
            wordAdapter.refreshItem(selectedIndex);
            showMessage(wordAdapter.getItem(selectedIndex).getIsCollection() == 1 ? "收藏成功" : "取消收藏成功");
        }
    }

    /**
     * Linear search by word id over the loaded rows; returns -1 for a null id or missing data.
     */
    private int indexOfWord(Integer wordId) {
        if (wordId == null || wordAdapter.getData() == null) return -1;
        for (int i = 0; i < wordAdapter.getData().size(); i++) {
            if (wordId.equals(wordAdapter.getItem(i).getId())) return i;
        }
        return -1;
    }

    @Override
    public void onRequestError(String msg) {
        showMessage(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editUserCollectLexicon(LexiconSelectEvent lexiconUpdateEvent) {
        // Restarts paging at 1, then asks for the first page of the chosen lexicon directly.
        loadMoreHelper.setPageIndex(1);
        if (lexiconUpdateEvent.getLexicon() != null) {
            ((WordCollectPresenter) presenter).loadWordList(3, lexiconUpdateEvent.getLexicon().getId(), 1, loadMoreHelper.getPageSize());
            SharedPreferenceUtil.put(getContext(), "LastCollectLexicon", GsonUtil.toJson(AppDataHolder.UserInfo.collectLexicon));
            tvTitle.setText(lexiconUpdateEvent.getLexicon().getName());
        }
        // The count comes from AppDataHolder.UserInfo.collectLexicon and is refreshed only when it
        // carries user lexicon info.
        if (AppDataHolder.UserInfo.collectLexicon != null && AppDataHolder.UserInfo.collectLexicon.getUserLexiconInfo() != null) {
            tvWordNum.setText("共" + AppDataHolder.UserInfo.collectLexicon.getUserLexiconInfo().getCollectCount() + "词");
        }

    }

    /**
     * Opens the review setup screen with collectMode set to true.
     */
    @OnClick(R.id.tv_start_review)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("collectMode", true);
        openActivity(ErrorSettingActivity.class, bundle);
    }
}
