/*
 * Pages through word detail screens, one WordDetailView per pager position, starting at the index
 * passed in. Each position is cached in an array and filled when the presenter reports its detail
 * through showWordDetail. Nearing the end of the known ids posts a LoadMoreEvent, and ids arriving
 * through RefreshWordListEvent extend the list. Collect, record and play taps from the current
 * page go through onClick, which always acts on the page the pager is showing.
 */
package com.raltavio.client.ui.study.worddetail;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.utils.AnimUtils;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.raltavio.client.widgets.WordDetailView;
import com.raltavio.client.widgets.WordViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoadMoreEvent;
import unnamed.PermissionUtils;
import unnamed.RefreshWordListEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WordDetailContract2;
import unnamed.WordDetailPresenter2;

public class WordDetailActivity extends BaseActivity<WordDetailPresenter2> implements WordDetailContract2.View2, View.OnClickListener {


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

    @BindView(R.id.vp_word_detail)
    WordViewPager vpWordDetail;

    /**
     * Its length matches the adapter's fixed page count of 8000, so any pager position can index
     * it. Views are kept after their page is destroyed and reused when the page returns.
     */
    private WordDetailView[] detailViews = new WordDetailView[8000];

    /**
     * Word id per pager position; the list can grow at run time through addIdList.
     */
    private List<Integer> wordIds = new ArrayList<>();
    private int startIndex = 0;

    @Override
    public void initView() {
        tvTitle.setText("详细释义");
        wordIds = getIntent().getExtras().getIntegerArrayList("ids");
        // Both extras must be read before initViewPager, because the adapter and setCurrentItem
        // use them.
        startIndex = getIntent().getExtras().getInt("index", 0);


        // The start page is built ahead of time so instantiateItem finds it non-null and reuses it
        // instead of creating another. Its taps reach onClick through this activity as the
        // listener.
        WordDetailView detailView = new WordDetailView(getContext());
        detailView.setClickListeners(this, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the row index in the example list of this view's word, so it selects
                // that sentence's audio.
                AnimUtils.getInstance().startPlayAnim((ImageView) view, R.drawable.anim_word_play_liebiao,
                        detailView.getmWordData().getExampleList().get(position).getAudioUrl(),
                        R.drawable.libiao_voice1_191126);
            }
        });
        detailViews[startIndex] = detailView;
        initViewPager();
    }

    protected WordDetailPresenter2 createPresenter() {
        return new WordDetailPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_detail;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void releaseViews() {
        super.releaseViews();
        AnimUtils.getInstance().clear();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }


    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    public void showWordDetail(DetailWordBean detailWordBean, int index) {
        // index is the pager position given to loadWordDetail, so the detail lands in the view
        // built for that position.
        detailViews[index].setInfo(detailWordBean.getData());
        MobclickAgent.onEvent(getContext(), "DanCiXiangQingDianJi");
    }

    @Override
    public void onLoadFailed(String pStr) {
        showToast(pStr);
    }

    @Override
    public void onCollectSuccess(LexiconUpdateBean bean) {
        if ("success".equals(bean.getMsg())) {
            // The server reply does not say which way the state changed, so the view's own toggle
            // result picks the message.
            if (detailViews[vpWordDetail.getCurrentItem()].toggleCollection()) {
                showToast("收藏成功");
            } else {
                showToast("已为您取消收藏");
            }
            // The server's collect count is copied into the study lexicon and, when it has the
            // same id, into the collection's lexicon too, so both copies agree.
            if (AppDataHolder.UserInfo.lexicon != null && AppDataHolder.UserInfo.lexicon.getUserLexiconInfo() != null) {
                AppDataHolder.UserInfo.lexicon.getUserLexiconInfo().setCollectCount(bean.getData().getCollectCount());
                if (AppDataHolder.UserInfo.collectLexicon != null && AppDataHolder.UserInfo.collectLexicon.getId() == AppDataHolder.UserInfo.lexicon.getId()) {
                    AppDataHolder.UserInfo.collectLexicon.getUserLexiconInfo().setCollectCount(bean.getData().getCollectCount());
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onClick(View view) {
        // Uses the visible page's data; it is null until that page's detail has loaded, and then
        // any tap does nothing.
        DetailWordBean.DataBean data = detailViews[vpWordDetail.getCurrentItem()].getmWordData();
        if (data == null) return;
        switch (view.getId()) {
            case R.id.iv_word_collect://收藏
                MobclickAgent.onEvent(getContext(), "ShouCangCiShu");
                mPresenter.collectWord(data.getId(), getToken());
                break;
            case R.id.iv_word_record://单词跟读
                MobclickAgent.onEvent(getContext(), "DanCiGenDu");
                // Of the two callbacks, the first opens the recording popup and the second stores
                // true under the permission's name as key.
                PermissionUtils.requestPermissions(WordDetailActivity.this, () -> {
                    showRecordPopup(data);
                }, () -> {
                    markRecordPermissionGranted();
                }, new String[]{Manifest.permission.RECORD_AUDIO});
                break;
            case R.id.iv_play://播放
                if (data != null) {
                    AnimUtils.getInstance().startPlayAnim((ImageView) view, R.drawable.anim_word_play_detail,
                            data.getAudio(), R.drawable.voice_play3_191125);
                }
                break;
        }
    }

    private void showRecordPopup(DetailWordBean.DataBean dataBean) {
        ShowPopWinowUtil.showWordRecord(getContext(), tvTitle, dataBean);
    }

    /**
     * Records the permission flag in shared preferences under the RECORD_AUDIO permission string.
     */
    private void markRecordPermissionGranted() {
        SharedPreferenceUtil.put(getContext(), Manifest.permission.RECORD_AUDIO, true);
    }

    /**
     * Event事件，用来刷新原先的待学习单词列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addIdList(RefreshWordListEvent pEvent) {
        // Ignored when logged out or when the list is null or empty. Appended ids become loadable
        // the next time their positions are instantiated.
        if (MyApplication.isLogin() && pEvent.getIdList() != null && pEvent.getIdList().size() > 0) {
            wordIds.addAll(pEvent.getIdList());
        }
    }

    private void initViewPager() {
        vpWordDetail.setAdapter(
                new PagerAdapter() {

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        // Fires on every page built in the last ten known positions, so it may
                        // post several times. With 25 ids, positions 15 and above each post one.
                        if (position >= wordIds.size() - 10) {//剩下10条的时候去请求更多的数据
                            EventBus.getDefault().post(new LoadMoreEvent());
                        }
                        // Positions beyond the known ids get a blank view and no request; they
                        // load only if a later instantiate happens after more ids arrive.
                        if (wordIds.size() > position) {
                            mPresenter.loadWordDetail(wordIds.get(position), position);
                        }

                        // Listeners are attached only once, when a position's view is first
                        // created, and the example-row listener reads that same view's data.
                        if (detailViews[position] == null) {
                            WordDetailView detailView = new WordDetailView(getContext());
                            detailView.setClickListeners(WordDetailActivity.this::onClick,
                                    new OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            AnimUtils.getInstance()
                                                    .startPlayAnim((ImageView) view, R.drawable.anim_word_play_liebiao,
                                                            detailView.getmWordData().getExampleList().get(position).getAudioUrl(),
                                                            R.drawable.libiao_voice1_191126);
                                        }
                                    });
                            detailViews[position] = detailView;
                        }
                        container.addView(detailViews[position]);
                        return detailViews[position];
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        // Only detaches the view; it stays in detailViews, and a later
                        // instantiateItem re-adds it and requests its detail again.
                        container.removeView(detailViews[position]);
                    }

                    @Override
                    public boolean isViewFromObject(View pView, Object pO) {
                        return pView == pO;
                    }

                    @Override
                    public int getCount() {
                        // A fixed count, not the number of ids, so the pager can move past loaded
                        // words while more ids are fetched.
                        return 8000;
                    }
                }
        );
        vpWordDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // At the last known word, for example position 24 of 25 ids,
                // setNextIsCanScrollbleLeft(false) is called unless the swipe was to the right.
                // Every other page calls setNextIsCanScrollble(true).
                if (position == wordIds.size() - 1) {
                    if (!vpWordDetail.isSwipingRight()) {
                        vpWordDetail.setNextIsCanScrollbleLeft(false);
                    }
                } else {
                    vpWordDetail.setNextIsCanScrollble(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vpWordDetail.setNextIsCanScrollble(true);
        // Keeps five pages on each side attached, so up to eleven details may be requested around
        // the current page.
        vpWordDetail.setOffscreenPageLimit(5);
        vpWordDetail.setPagingEnabled(true);
        // Set last, after the adapter and page listener exist, so the jump to startIndex
        // instantiates pages with everything in place.
        vpWordDetail.setCurrentItem(startIndex);
    }
}
