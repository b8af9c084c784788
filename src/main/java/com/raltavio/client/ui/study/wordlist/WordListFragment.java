/*
 * Shows a paged list of words for a type given at creation, with pull-to-refresh, load-more, audio
 * playback, collect toggling and opening a word's detail screen. Pages are requested from
 * WordListPresenter through requestPage. Results come back to onWordListLoaded or showError, which
 * hand control to LoadMoreHelp with callbacks that either replace or append rows. For type 0, each
 * loaded reply is saved as JSON in shared preferences and read back at startup, so the list can
 * show rows before the first request returns. Collect replies update the tapped row and the shared
 * counts in AppDataHolder, then notify other screens through EventBus.
 */
package com.raltavio.client.ui.study.wordlist;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltavio.client.R;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.WordListBean;
import com.raltavio.client.ui.study.worddetail.WordDetailActivity;
import com.raltavio.client.utils.AnimUtils;
import com.raltavio.client.utils.GsonUtil;
import com.raltavio.client.utils.LoadMoreHelp;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.widgets.MyCustomHeader;
import com.raltavio.client.widgets.StickyNestedScrollLayout;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDataHolder;
import unnamed.BaseFragment;
import unnamed.BasePresenter2;
import unnamed.CollectChangedEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.PtrHelper;
import unnamed.RefreshWordListEvent;
import unnamed.VoidResult;
import unnamed.WordListAdapter;
import unnamed.WordListContract;
import unnamed.WordListPresenter;

public class WordListFragment extends BaseFragment implements WordListContract.WordListView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrFrame)
    PtrClassicFrameLayout mPtrFrame;

    /**
     * Holds every row loaded so far; the row positions used by the click handlers and
     * onCollectResult index into this data.
     */
    private WordListAdapter adapter;
    /**
     * Read from the "type" argument in initView; it selects the request, the caching, the loading
     * dialog and the empty-view text.
     */
    private int type;
    //0 全部单词    1 已学 2 已掌握    3 收藏
    private LoadMoreHelp loadMoreHelper;

    /**
     * Row whose collect button was last tapped; onCollectResult applies the server reply to this
     * position, so the row must still be there when the reply arrives.
     */
    private int clickedPosition;
    /**
     * Set by message 99 and cleared by postCollectedIds once the next loaded reply has been
     * broadcast.
     */
    private boolean isNeedRefreshOtherTab = false;
    /**
     * When non-null, pull-to-refresh also requires this layout to be scrolled to its top.
     */
    private StickyNestedScrollLayout stickyLayout;

    @Override
    public BasePresenter2 getPresenter() {
        // Builds a new presenter instance on each call.
        return createPresenter();
    }

    public static WordListFragment newInstance(int type) {
        Bundle args = new Bundle();
        // Stored in the arguments so the type survives the system re-creating the fragment.
        args.putInt("type", type);
        WordListFragment fragment = new WordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 99 re-requests the current page and sets the flag, so the reply is also
        // broadcast to other tabs as a list of word ids.
        if (msg.what == 99) {
            isNeedRefreshOtherTab = true;
            ((WordListPresenter) presenter).getWordList(type, getLexiconId(), loadMoreHelper.getPageIndex(),
                    loadMoreHelper.getPageSize());
        }
    }

    @Override
    public void initView(View inflate) {
        type = getArguments().getInt("type");
        initRecyclerView();
        initPtrFrame();
    }

    @Override
    public void stopRefresh() {
        // Starts the pull-to-refresh header from code, which leads to onRefreshBegin and so to
        // requestPage.
        mPtrFrame.autoRefresh();
    }

    private void initPtrFrame() {
        MyCustomHeader header = new MyCustomHeader(getContext());
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View view, View header) {
                // With a sticky layout present, both checks must pass; without one, the list's own
                // check decides alone.
                boolean canRefresh = PtrHelper.canDoRefresh(frame, mRecyclerView, header);
                if (stickyLayout != null) {
                    if (stickyLayout.isScrolledToTop() && canRefresh) {
                        return true;
                    }
                    return false;
                } else {
                    return canRefresh;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // LoadMoreHelp runs its refresh handling and calls refreshData, which sends the
                // request with the helper's current page index.
                loadMoreHelper.onRefresh(this::refreshData);
            }

            private VoidResult refreshData() {
                requestPage();
                return null;
            }
        });
    }

    private void initRecyclerView() {
        loadMoreHelper = new LoadMoreHelp();
        String wordListAllCache = null;
        // Only type 0 has a cache, and its key includes getCacheKey() so different keys keep
        // separate lists.
        if (type == 0) {
            wordListAllCache = (String) SharedPreferenceUtil
                    .get(getContext(), "wordListAll" + getCacheKey(), "");
        }
        if (type == 0 && !TextUtils.isEmpty(wordListAllCache)) {
            WordListBean bean = GsonUtil.fromJson(wordListAllCache, WordListBean.class);
            // A cache that fails to parse or holds no rows falls back to an empty adapter, the
            // same as the other types.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                adapter = new WordListAdapter(bean.getData());
            } else {
                adapter = new WordListAdapter(new ArrayList<>());
            }
        } else {
            adapter = new WordListAdapter(new ArrayList<>());
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((ada, view, position) -> {
            onItemChildClick(ada, view, position);
        });
        // The helper calls loadNextPage when more rows are needed, and it supplies the page index
        // that requestPage sends.
        loadMoreHelper.init(mRecyclerView, adapter, this::loadNextPage);
    }

    private void onItemChildClick(BaseQuickAdapter ada, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_word_collect:
                clickedPosition = position;
                // The size check skips a tap on a position that is no longer in the data.
                if (adapter.getData() != null && adapter.getData().size() > position) {
                    MobclickAgent.onEvent(getContext(), "ShouCangCiShu");
                    ((WordListPresenter) presenter).collectWord(adapter.getItem(position).getId(),
                            getLexiconId());
                }
                break;
            case R.id.iv_word_play:
                if (adapter.getData() != null && adapter.getData().size() > position) {
                    AnimUtils.getInstance()
                            .startPlayAnim((ImageView) view,
                                    R.drawable.anim_word_play_liebiao,
                                    adapter.getItem(position).getAudio(),
                                    R.drawable.libiao_voice1_191126);
                }
                break;
            case R.id.rl_word_item:
                MobclickAgent.onEvent(getContext(), "DanCiXiangQingDianJi");
                //noinspection unchecked
                List<Integer> wordIds = new ArrayList();
                // Ids of all rows loaded so far go in list order with the tapped index; e.g. ids
                // [5, 9, 12] and a tap on row 1 send index 1, which points at word 9.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    wordIds.add(adapter.getItem(i).getId());
                }
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("ids", (ArrayList<Integer>) wordIds);
                bundle.putInt("index", position);
                openActivity(WordDetailActivity.class, bundle);
                break;
        }
    }

    private VoidResult loadNextPage() {
        requestPage();
        return null;
    }

    protected WordListPresenter createPresenter() {
        return new WordListPresenter(this);
    }

    private void requestPage() {
        if (type == 0) {
            // Type 0 shows a loading dialog and turns the empty view off, while the other types
            // turn the empty view on.
            showLoading();
            adapter.isUseEmpty(false);
        } else {
            adapter.isUseEmpty(true);
        }
        // The page size is set to 20 before every request made here.
        loadMoreHelper.setPageSize(20);
        ((WordListPresenter) presenter).getWordList(type, getLexiconId(), loadMoreHelper.getPageIndex(),
                loadMoreHelper.getPageSize());
    }

    @Override
    public void onWordListLoaded(WordListBean bean) {
        if (type == 0) {
            hideLoading();
            // Overwrites the cache that initRecyclerView reads with each loaded reply, stored as
            // JSON.
            SharedPreferenceUtil.put(getContext(), "wordListAll" + getCacheKey(),
                    GsonUtil.toJson(bean));
        }
        // Only the first page ends the pull-to-refresh animation; later pages come from load-more.
        if (loadMoreHelper.getPageIndex() == 1) {
            mPtrFrame.refreshComplete();//完成刷新
        }
        postCollectedIds(bean);
        // A null data list counts as zero rows; the helper receives the row count along with both
        // the replace and the append callbacks.
        loadMoreHelper.onRequestComplete(bean.getData() == null ? 0 : bean.getData().size(),
                () -> applyRefreshData(bean), () -> appendData(bean));
    }

    private VoidResult applyRefreshData(WordListBean bean) {
        // Replaces all rows, then sets up the empty view for when this page had none.
        adapter.setNewData(bean.getData());
        showEmptyView();
        return null;
    }

    private VoidResult appendData(WordListBean bean) {
        if (bean.getData() != null) {
            adapter.addData(bean.getData());
        }
        return null;
    }

    private void postCollectedIds(WordListBean bean) {
        // Only the reply after a message-99 request is broadcast; an empty or missing page posts
        // null instead of an empty list.
        if (isNeedRefreshOtherTab == true) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                List<Integer> collectedWordIds = new ArrayList();
                for (int i = 0; i < bean.getData().size(); i++) {
                    collectedWordIds.add(bean.getData().get(i).getId());
                }
                EventBus.getDefault().post(new RefreshWordListEvent(collectedWordIds));
            } else {
                EventBus.getDefault().post(new RefreshWordListEvent(null));
            }
            // Cleared so that later replies, such as load-more pages, are not broadcast as well.
            isNeedRefreshOtherTab = false;
        }
    }

    private void showEmptyView() {
        adapter.setEmptyView(R.layout.recycle_dataempty);
        String emptyString = null;
        // A type outside 0–3 leaves the text null.
        switch (this.type) {
            case 1:
                emptyString = "\u60a8\u8fd8\u6ca1\u6709\u5f00\u59cb\u5b66\u4e60\u8be5\u8bcd\u5e93";
                break;
            case 2:
                emptyString = "\u6682\u65e0\u5df2\u638c\u63e1\u7684\u5355\u8bcd";
                break;
            case 3:
                emptyString = "\u6682\u65e0\u6536\u85cf";
                break;
            case 0:
                emptyString = "\u8be5\u8bcd\u5e93\u8fd8\u6ca1\u6709\u5355\u8bcd";
                break;
        }
        TextView tv_nodata = adapter.getEmptyView().findViewById(R.id.tv_nodata);
        tv_nodata.setText(emptyString);
    }

    @Override
    public void showError(String errorMsg) {
        if (type == 0) {
            hideLoading();
        }
        // Both the refresh header and the load-more helper are told the request ended, whichever
        // of them started it.
        mPtrFrame.refreshComplete();
        loadMoreHelper.onRequestFaild();
        showToast(errorMsg);
    }

    @Override
    public void onCollectResult(LexiconUpdateBean data) {
        // Only a reply whose msg equals "success" changes anything; any other reply is ignored
        // without a message.
        if ("success".equals(data.getMsg())) {
            // Flips the local flag, where 1 becomes 0 and any other value becomes 1, then redraws
            // that row.
            adapter.getItem(clickedPosition).setIsCollection(
                    adapter.getItem(clickedPosition).getIsCollection() == 1 ? 0 : 1);
            adapter.refreshNotifyItemChanged(clickedPosition);
            showToast(
                    adapter.getItem(clickedPosition).getIsCollection() ==
                            1 ? "\u6536\u85cf\u6210\u529f"
                            : "\u53d6\u6d88\u6536\u85cf\u6210\u529f");
            if (adapter.getItem(clickedPosition).getIsCollection() == 1) {
                AppDataHolder.UserInfo.lexicon.getUserLexiconInfo()
                        .setCollectCount(AppDataHolder.UserInfo.lexicon.getUserLexiconInfo().getCollectCount() + 1);//收藏数+1
            } else {
                // The decrement stops at zero; e.g. a count of 0 stays 0 instead of becoming -1.
                AppDataHolder.UserInfo.lexicon.getUserLexiconInfo().setCollectCount(
                        AppDataHolder.UserInfo.lexicon.getUserLexiconInfo().getCollectCount() > 0 ?
                        AppDataHolder.UserInfo.lexicon.getUserLexiconInfo().getCollectCount() - 1 :
                        AppDataHolder.UserInfo.lexicon.getUserLexiconInfo().getCollectCount());//收藏数-1
            }
            // Only a collect lexicon with this list's id takes the server's count in place of a
            // local +1 or -1.
            if (AppDataHolder.UserInfo.collectLexicon != null
                    && AppDataHolder.UserInfo.collectLexicon.getId() == getLexiconId()) {
                //只更新当前展示词库的收藏数
                AppDataHolder.UserInfo.collectLexicon.getUserLexiconInfo().setCollectCount(data.getData().getCollectCount());//收藏数
            }
            // Notifies other screens that the collect state changed.
            EventBus.getDefault().post(new CollectChangedEvent());
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void release() {
        super.release();
        // Clears state held by the shared AnimUtils instance when the fragment is released.
        AnimUtils.getInstance().clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_list;
    }
}
