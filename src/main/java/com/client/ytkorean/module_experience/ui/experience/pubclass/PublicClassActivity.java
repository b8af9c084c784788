/*
 * Plays a public class video and lists the course catalog beneath it, switching the player and
 * info panel to whichever class the user picks. initData asks the presenter for the catalog and,
 * when an "id" extra is present, for that class's detail; the presenter answers through showDetail
 * and onCatalogLoaded. The catalog list carries a live-status banner as its header, so a list
 * item's adapter position is its index plus one. scrollToPosition and the scroll listener share
 * needScroll and scrollPosition to finish long scrolls. The title bar follows the sticky layout
 * through stickyState, and playback follows the activity lifecycle through VideoManager.
 */
package com.client.ytkorean.module_experience.ui.experience.pubclass;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity;
import com.client.ytkorean.module_experience.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.module_experience.widgets.OnlineBannerView;
import com.client.ytkorean.module_experience.widgets.StickyNestedScrollLayout;
import com.ytejapanese.client.module_experience.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BasePresenter;
import unnamed.CatalogResponse;
import unnamed.ClassAdapter;
import unnamed.ClassDetail;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.ReserveHelper;
import unnamed.OnlineStatusEvent;
import unnamed.PayEvent;
import unnamed.PublicClassContract;
import unnamed.PublicClassPresenter;
import unnamed.ShareHelper;
import unnamed.StatusBarUtil2;
import unnamed.TagAdapter;
import unnamed.VideoHelper;
import unnamed.VideoManager;
import unnamed.VideoTag;
import kotlin.Unit;
import unnamed.ViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PublicClassActivity extends BaseActivity implements PublicClassContract.Callback {
    private ClassAdapter classAdapter;
    private int classType = 0;
    private ClassDetail detail;
    /**
     * scrollToPosition sets this when the target lies below the visible rows. The scroll listener
     * consumes it on its next onScrolled call to finish the move.
     */
    private boolean needScroll;
    /**
     * Adapter position, counting the header, that the pending scroll should bring to the top.
     */
    private int scrollPosition;
    /**
     * Last sticky state applied to the title bar, so that repeated notifications with the same
     * value leave the views alone. It starts as not sticky.
     */
    private Boolean stickyState = Boolean.valueOf(false);
    @BindView(2131296670)
    ImageView ivCancel;
    @BindView(2131296684)
    ImageView ivShare;
    @BindView(2131296687)
    FrameLayout llTitle;
    @BindView(2131296834)
    RelativeLayout rlTitle;
    @BindView(2131296848)
    RecyclerView rvPublic;
    @BindView(2131296849)
    RecyclerView rvVideoTag;
    @BindView(2131297061)
    TextView tvAdTitle;
    @BindView(2131297065)
    TextView tvBuyTag;
    @BindView(2131297076)
    TextView tvInfoAsk;
    @BindView(2131297077)
    TextView tvInfoBuy;
    @BindView(2131297079)
    TextView tvInfoLine;
    @BindView(2131297080)
    TextView tvInfoShare;
    @BindView(2131297101)
    TextView tvVideoTitle;
    /**
     * Class id from the launch intent, or -1 when there is none. showClassList selects and scrolls
     * to the matching catalog entry once, then resets this to -1.
     */
    private int targetId;

    @BindView(2131296515)
    ImageView gifVideoPlay;

    @BindView(2131296681)
    ImageView ivAd;

    private OnlineBannerView bannerView;
    @BindView(2131297113)
    NormalGSYVideoPlayer videoPlayer;

    @BindView(2131296926)
    StickyNestedScrollLayout mStickyNestedScrollLayout;

    @BindView(2131296889)
    TextView mCustomSlidingTabLayout;

    @BindView(2131297019)
    TextView tvTitle;

    @BindView(2131297051)
    View mTopView;

    /**
     * Handles taps on the header banner. The rl_all area opens the live room page in a web view
     * with a title and a share button, but shows a message instead when the live URL is empty. Any
     * other view in the banner requests a reservation, and only after the login check passes.
     */
    OnlineBannerView.OnlineBannerListener bannerClickListener = new OnlineBannerView.OnlineBannerListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.rl_all) {
                trackEvent("Classroom_Home_tag_index", "直播状态");
                if (TextUtils.isEmpty(getLiveUrl())) {
                    showMessage("未获得直播间地址");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", getLiveUrl());
                bundle.putString("webTitle", getLiveTitle());
                bundle.putBoolean("showTitle", true);
                bundle.putBoolean("showShareBtn", true);
                launchActivity(MvpWebViewActivity.class, bundle);
                return;
            }
            trackClick("Classroom_Home_reserve");
            if (BaseApplication.checkLogin(getContext())) {
                ((PublicClassPresenter) presenter).reserve();
            }
        }
    };

    public BasePresenter getPresenter() {
        return createPresenter();
    }

    protected PublicClassPresenter createPresenter() {
        return new PublicClassPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_class_new;
    }

    @Override
    public void initView() {
        StatusBarUtil2.init(getContext());
        this.classType = getIntent().getIntExtra("type", 0);
        rvPublic.setLayoutManager(new LinearLayoutManager(getContext()));
        ivCancel.setOnClickListener(view -> {
            onBackClick(view);
        });
        ivShare.setOnClickListener(view -> {
            onShareClick(view);
        });
        tvInfoShare.setOnClickListener(view -> {
            onShareButtonClick(view);
        });
        tvInfoBuy.setOnClickListener(view -> {
            onBuyClick(view);
        });
        tvInfoAsk.setOnClickListener(view -> {
            onAdvisoryClick(view);
        });
        tvTitle.setOnClickListener(view -> {
            onBackToTopClick(view);
        });
        ImageLoader.with(getContext()).load(gifVideoPlay, "http://media.example/image/activity/20200518/b70e0685c9b649dd8617d23610514ccf.gif");
        new VideoHelper().init(videoPlayer, getContext());
        // Only onScrolled does any work here: it completes the two-step scroll that
        // scrollToPosition starts when the target row is not yet on screen.
        rvPublic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Finish a pending scroll once the target item has been laid out
                if (needScroll) {
                    // The flag is cleared first so that the smoothScrollBy below, which itself
                    // produces onScrolled calls, does not start another adjustment.
                    needScroll = false;
                    RecyclerView.LayoutManager layoutManager = rvPublic.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        // Converts the adapter position into an index among the laid-out children.
                        // For example, target 12 with first visible 7 gives child 5, and that
                        // child's top offset is the distance to scroll so it lands at the top. The
                        // bounds check skips the adjustment if the target is still not laid out.
                        int findFirstVisibleItemPosition = scrollPosition - linearLayoutManager.findFirstVisibleItemPosition();
                        if (findFirstVisibleItemPosition >= 0 && findFirstVisibleItemPosition < recyclerView.getChildCount()) {
                            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(findFirstVisibleItemPosition).getTop());
                        }
                    }
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onShareClick(View view) {
        trackClick("Classroom_Home_Public_share");
        // Shares only when a loaded detail carries a non-empty share URL. Before showDetail has
        // run, the tap is tracked but does nothing else.
        if (this.detail != null && this.detail.getInfo() != null && !TextUtils.isEmpty(this.detail.getInfo().getShareUrl())) {
            ShareHelper.share(getContext(), this.detail.getInfo().getShareUrl(), "我正在参加星辰课堂的免费公开课，满满全是干货！", "三分钟开口说日语，快来参加去为日语小讲堂吧~", R.mipmap.ic_launcher_share);
        }
    }

    /**
     * Behaves exactly like onShareClick, but for the share button in the info panel.
     */
    private void onShareButtonClick(View view) {
        trackClick("Classroom_Home_Public_share");
        if (this.detail != null && this.detail.getInfo() != null && !TextUtils.isEmpty(this.detail.getInfo().getShareUrl())) {
            ShareHelper.share(getContext(), this.detail.getInfo().getShareUrl(), "我正在参加星辰课堂的免费公开课，满满全是干货！", "三分钟开口说日语，快来参加去为日语小讲堂吧~", R.mipmap.ic_launcher_share);
        }
    }

    private void onBuyClick(View view) {
        trackClick("Classroom_Home_Public_pay");
        if (this.detail != null && this.detail.getInfo() != null) {
            // Opens the detail's buy URL in the web view with an empty title, both flags false and
            // empty extras. Nothing opens until a detail has loaded.
            MvpWebViewActivity.start(getContext(), this.detail.getInfo().getBuyUrl(), "", false, false, "", "");
        }
    }

    private void onAdvisoryClick(View view) {
        trackClick("Classroom_Home_Public_Advisory");
        openAdvisory();
    }

    private void onBackToTopClick(View view) {
        // The listener stays active even while the title text is empty, so a tap on the title area
        // scrolls to the top in either sticky state.
        mStickyNestedScrollLayout.scrollToTop();
    }

    private void showClassList(final List<CatalogResponse.Group.Item> list) {
        // Each time the catalog arrives, a new adapter replaces any earlier one. The banner is
        // added as its header, which shifts every item's adapter position by one.
        this.classAdapter = new ClassAdapter(list);
        rvPublic.setAdapter(this.classAdapter);
        classAdapter.addHeaderView(setupBannerView());

        mStickyNestedScrollLayout.setOnStickyChangeListener(aBoolean -> updateTitleBar(aBoolean));

        classAdapter.setOnItemClickListener((adapter, view, i) -> {
            onClassItemClick(list, adapter, view, i);
        });
        // Handles only the first item whose id matches. If no item matches, nothing is selected
        // and targetId keeps its value.
        if (this.targetId != -1) {
            for (int i = 0; i < list.size(); i++) {
                if (this.targetId == list.get(i).getId()) {
                    final int index = i;
                    // Runs 300 ms later through the title view. Item 0 is neither selected nor
                    // scrolled to; any later item is selected and scrolled to at index + 1 to skip
                    // the header, so item 4 becomes adapter position 5. targetId is reset in both
                    // cases.
                    this.tvTitle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (index != 0) {
                                classAdapter.setSelectedPosition(index + 1);
                                scrollToPosition(index + 1);
                            }
                            targetId = -1;
                        }
                    }, 300);
                    return;
                }
            }
        }
    }

    /**
     * Returns a Kotlin Unit, which is always null here, so the method fits the sticky-change
     * callback. When the header becomes sticky, the bar and status bar take the title-bar color
     * and the title shows a back-to-top label with an icon. When it stops being sticky, both go
     * transparent and the label and icon are cleared.
     */
    private Unit updateTitleBar(Boolean bool) {
        Drawable drawable;
        if (this.stickyState == bool) {
            return null;
        }
        this.stickyState = bool;
        this.llTitle.setBackgroundColor(bool.booleanValue() ? getResources().getColor(R.color.public_title_bar_bg) : Color.parseColor("#00000000"));
        if (bool) {
            StatusBarUtil2.setColor(this, Boolean.valueOf(false), getResources().getColor(R.color.public_title_bar_bg));
            this.tvTitle.setText("回到顶部");
            drawable = getResources().getDrawable(R.drawable.ic_top_0310);
            // setCompoundDrawables uses the drawable's existing bounds, so the bounds are set to
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.tvTitle.setCompoundDrawables(drawable, null, null, null);
            return null;
        }
        StatusBarUtil2.setColor(this, Boolean.valueOf(false), getResources().getColor(R.color.transparent));
        this.tvTitle.setText("");
        this.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        return null;
    }

    private void onClassItemClick(List<CatalogResponse.Group.Item> list, BaseQuickAdapter adapter, View view, int i) {
        // The click reports the data index, so the selection moves to index + 1 to match the
        // header-shifted adapter position. The detail is then requested by that item's own id.
        classAdapter.setSelectedPosition(i + 1);
        ((PublicClassPresenter) presenter).loadDetail(list.get(i).getId());

    }

    /**
     * Creates the banner only once and then reuses it, so later calls, such as the one from
     * changeOnlineStatus, refresh the same header view. Live status 0 shows banner mode 1, status
     * 1 shows mode 2, and any other status shows mode 0.
     */
    private View setupBannerView() {
        if (this.bannerView == null) {
            this.bannerView = new OnlineBannerView(getContext());
        }
        if (getLiveStatus() == 0) {
            bannerView.showBanner(1, bannerClickListener);
        } else if (getLiveStatus() == 1) {
            bannerView.showBanner(2, bannerClickListener);
        } else {
            bannerView.showBanner(0, bannerClickListener);
        }
        return this.bannerView;
    }

    private void showVideoTags(List<VideoTag> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoTag.setLayoutManager(linearLayoutManager);
        // Tags scroll horizontally in their own list, and each detail load replaces the adapter
        // with a new one.
        rvVideoTag.setAdapter(new TagAdapter(list));
    }

    @Override
    public void initData() {
        // A value of -1 marks a launch without a specific class, and then only the catalog is
        // requested.
        this.targetId = getIntent().getIntExtra("id", -1);
        if (this.targetId != -1) {
            ((PublicClassPresenter) this.presenter).loadDetail(this.targetId);
        }
        ((PublicClassPresenter) this.presenter).loadCatalog();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * Called with each loaded detail, both for the id from the intent and for classes tapped in
     * the catalog. It stores the detail for the share and buy actions, then fills in the title,
     * tags, video and buy section.
     */
    @Override
    public void showDetail(ClassDetail classDetail) {
        List<VideoTag> arrayList;
        this.detail = classDetail;
        TextView textView = this.tvVideoTitle;
        if (textView != null) {
            textView.setText(classDetail.getInfo().getTitle());
        }
        if (!TextUtils.isEmpty(classDetail.getInfo().getTags())) {
            // Splits the comma-separated tags and flags the last one, so "a,b" gives two tags with
            // b marked last. String.split drops trailing empty strings, so a tag string of only
            // commas, such as ",,", yields no tags; in that case a single empty tag is shown
            // instead.
            List<String> asList = Arrays.asList(classDetail.getInfo().getTags().split(","));
            arrayList = new ArrayList<>();
            for (int i = 0; i < asList.size(); i++) {
                VideoTag videoTag = new VideoTag(asList.get(i));
                if (i == asList.size() - 1) {
                    videoTag.setLast(true);
                }
                arrayList.add(videoTag);
            }
            if (arrayList.size() == 0) {
                arrayList.add(new VideoTag(""));
            }
            showVideoTags(arrayList);
        }
        // When there is a video URL, the player is set up and started, its ad overlay is filled
        // from the same detail, and the scroll layout goes back to the top.
        if (classDetail.getInfo().getVideoUrl() != null) {
            this.videoPlayer.setUp(classDetail.getInfo().getVideoUrl(), true, "");
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Without a cover URL, the thumbnail is requested from the video URL with the
            // "?vframe/jpg/offset/1" suffix appended.
            ImageLoader.with(getContext()).load(imageView, TextUtils.isEmpty(classDetail.getInfo().getCoverUrl()) ? classDetail.getInfo().getVideoUrl() + "?vframe/jpg/offset/1" : classDetail.getInfo().getCoverUrl());
            this.videoPlayer.setThumbImageView(imageView);
            this.videoPlayer.startPlayLogic();
            this.videoPlayer.setAdInfo(classDetail.getInfo().getAdPicture(), classDetail.getInfo().getAdDescription(), classDetail.getInfo().getBuyUrl());
            mStickyNestedScrollLayout.scrollToTop();
        }
        // The buy section needs both an ad title and a buy URL. Without either one, the tag, ad
        // title and buy button are hidden and the mTopView and tvInfoLine heights become 25dp and
        // 75dp. When the section is shown they become 65dp and 105dp. In both cases the mTopView
        // height also adds the measured height of rlTitle.
        if (TextUtils.isEmpty(classDetail.getInfo().getAdTitle()) || TextUtils.isEmpty(classDetail.getInfo().getBuyUrl())) {
            this.tvBuyTag.setVisibility(View.GONE);
            this.tvAdTitle.setVisibility(View.GONE);
            this.tvInfoBuy.setVisibility(View.GONE);
            mTopView.getLayoutParams().height = DensityUtil.dp2px(getContext(), 25.0f) + ViewUtil.measureHeight(rlTitle);
            tvInfoLine.getLayoutParams().height = DensityUtil.dp2px(getContext(), 75.0f);
            return;
        }
        this.tvBuyTag.setVisibility(View.VISIBLE);
        this.tvAdTitle.setVisibility(View.VISIBLE);
        this.tvInfoBuy.setVisibility(View.VISIBLE);
        TextView textView2 = this.tvAdTitle;
        if (textView2 != null) {
            textView2.setText(classDetail.getInfo().getAdTitle());
        }
        mTopView.getLayoutParams().height = DensityUtil.dp2px(getContext(), 65.0f) + ViewUtil.measureHeight(rlTitle);
        this.tvInfoLine.getLayoutParams().height = DensityUtil.dp2px(getContext(), 105.0f);
    }

    @Override
    public void onCatalogLoaded(CatalogResponse catalogResponse) {
        // Flattens all groups into one list, keeping group order. For each non-empty group, the
        // inner loop marks its first item as first, so groups of 3 and 2 items give 5 rows with
        // rows 0 and 3 marked.
        List arrayList = new ArrayList();
        for (int i = 0; i < catalogResponse.getGroups().size(); i++) {
            for (int i2 = 0; i2 < catalogResponse.getGroups().get(i).getItems().size(); i2++) {
                catalogResponse.getGroups().get(i).getItems().get(0).setFirst(true);
            }
            arrayList.addAll(catalogResponse.getGroups().get(i).getItems());
        }
        showClassList(arrayList);
    }

    @Override
    public void onPayEvent(PayEvent payEvent) {
        // After a payment, the class is marked reserved and a live tip is shown. An
        // OnlineStatusEvent is then posted; changeOnlineStatus subscribes to that event type on
        // the main thread and refreshes the banner for the new status.
        setReserved(true);
        ReserveHelper.showLiveTip(getContext(), false, "");
        EventBus.getDefault().post(new OnlineStatusEvent());
    }

    @Override
    public void showToast(String str) {
        showMessage(str);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoManager.releaseAll();
    }

    @Override
    public void onBackPressed() {
        // A back press first leaves full-screen playback when VideoManager reports that it handled
        // one. Only otherwise does the activity go back.
        if (VideoManager.backFromFullScreen(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses together with the activity and is resumed in onResume, which passes
        // false to VideoManager.resume.
        VideoManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.resume(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOnlineStatus(OnlineStatusEvent onlineStatusEvent) {
        // Refreshes the existing header banner from the current live status without rebuilding the
        // list.
        setupBannerView();
    }

    /**
     * Brings adapter position i to the top of rvPublic. With rows 5 to 10 visible, i = 3 is above
     * them, so scrollToPosition shows it at the top. i = 8 is on screen, so scrolling by the top
     * of child 3 moves it there. i = 15 is below, so scrollToPosition only brings it to the bottom
     * edge, and needScroll asks the scroll listener to finish the move.
     */
    public void scrollToPosition(int i) {
        this.scrollPosition = i;
        RecyclerView recyclerView = this.rvPublic;
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            RecyclerView.LayoutManager layoutManager = this.rvPublic.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (i <= findFirstVisibleItemPosition) {
                    this.rvPublic.scrollToPosition(i);
                } else if (i <= findLastVisibleItemPosition) {
                    this.rvPublic.scrollBy(0, this.rvPublic.getChildAt(i - findFirstVisibleItemPosition).getTop());
                } else {
                    this.rvPublic.scrollToPosition(this.scrollPosition);
                    this.needScroll = true;
                }
            }
        }
    }
}
