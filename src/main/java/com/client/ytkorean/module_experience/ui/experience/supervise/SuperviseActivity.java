/*
 * Shows a supervised-course detail page: a video player at the top, a sticky title bar, a two-tab
 * pager backed by a schedule fragment and a service fragment, and share, buy, ad and ask actions.
 * initView wires the click handlers, the video helper and the sticky listener, then initTabs
 * builds the pager and asks the presenter for the course detail using the "id" intent extra.
 * onDataLoaded stores the result in detail and pushes it to the player, the ad image and both
 * fragments, so the share, buy and ad handlers return early until it has arrived. Pause, resume,
 * destroy and back press are forwarded to VideoManager.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity;
import com.client.ytkorean.module_experience.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.module_experience.widgets.StickyNestedScrollLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.ytejapanese.client.module_experience.R;
import com.ytejapanese.client.module_experience.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseFragment;
import com.flyco.tablayout.listener.CustomTabEntity;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import com.flyco.tablayout.listener.OnTabSelectListener;
import unnamed.ShareHelper;
import unnamed.StatusBarUtil2;
import unnamed.SuperviseContract;
import unnamed.SuperviseDetail;
import unnamed.SupervisePresenter;
import unnamed.TabItem;
import unnamed.TabPagerAdapter;
import unnamed.VideoHelper;
import unnamed.VideoManager;
import unnamed.ViewUtil;
import kotlin.Unit;

public class SuperviseActivity extends BaseActivity implements SuperviseContract.View {

    @BindView(R2.id.video_player)
    NormalGSYVideoPlayer videoPlayer;
    @BindView(R2.id.iv_ad)
    ImageView ivAd;
    @BindView(R2.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R2.id.iv_self_ad)
    ImageView ivSelfAd;
    @BindView(R2.id.tv_self_ask)
    TextView tvSelfAsk;
    @BindView(R2.id.tv_self_buy)
    TextView tvSelfBuy;
    @BindView(R2.id.rl_menu)
    FrameLayout rlMenu;
    @BindView(R2.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.ll_title)
    FrameLayout llTitle;
    @BindView(R2.id.mTopView)
    View mTopView;
    @BindView(R2.id.mCustomSlidingTabLayout)
    CommonTabLayout mCustomSlidingTabLayout;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R2.id.mStickyNestedScrollLayout)
    StickyNestedScrollLayout mStickyNestedScrollLayout;
    /**
     * Last sticky state applied to the title bar; it starts false, so the first non-sticky
     * callback changes nothing.
     */
    private Boolean isSticky = false;

    @Override
    public int getLayoutId() {

        return R.layout.activity_supervise;
    }


    @Override
    public void initView() {

        StatusBarUtil2.init(getActivity());
        // Each handler receives the clicked view only to match the click-listener signature; none
        // of them reads it.
        ivCancel.setOnClickListener(this::onCloseClick);
        ivShare.setOnClickListener(this::onShareClick);
        tvSelfBuy.setOnClickListener(this::onBuyClick);
        ivSelfAd.setOnClickListener(this::onAdClick);
        tvSelfAsk.setOnClickListener(this::onAskClick);
        // The title doubles as a back-to-top control; it carries text and an icon only while the
        // header is sticky.
        tvTitle.setOnClickListener(this::onBackToTopClick);
        new VideoHelper().init(videoPlayer, getActivity());
        // 吸顶状态监听
        mStickyNestedScrollLayout.setOnStickyChangeListener((sticky) ->
                setTitleSticky(sticky));
        // Runs last because it also triggers the detail load, and the response writes to views and
        // fragments set up above.
        initTabs();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onShareClick(View view) {
        // The event is recorded before the checks, so taps are counted even when nothing is
        // shared.
        trackEvent("Classroom_Home_Duxueke_banner", "分享");
        // Sharing needs a loaded detail with a non-empty share URL; otherwise the tap does nothing
        // visible.
        if (detail == null || detail.getInfo() == null ||
                TextUtils.isEmpty(detail.getInfo().getShareUrl())) {

            return;
        }
        ShareHelper.share(getActivity(), detail.getInfo().getShareUrl(),
                "发现一节日语督学课，灵活高效学日语！", "不要放弃这份梦想！",
                R.mipmap.ic_launcher);
    }

    /**
     * 购买
     */
    private void onBuyClick(View view) {
        trackEvent("Classroom_Home_Duxueke_banner", "购买按钮");
        if (detail == null || detail.getInfo() == null) return;

        // Opens the course's buy URL in the in-app web activity; the ad click below opens the same
        // URL.
        MvpWebViewActivity.start(getActivity(), detail.getInfo().getBuyUrl(), "", false, false, "", "");
    }

    /**
     * 广告点击事件
     */
    private void onAdClick(View view) {
        trackEvent("Classroom_Home_Duxueke_banner", "广告图点击");
        if (detail == null || detail.getInfo() == null) return;
        MvpWebViewActivity.start(getActivity(), detail.getInfo().getBuyUrl(), "", false, false, "", "");
    }

    private void onAskClick(View view) {
        trackEvent("Classroom_Home_Duxueke_banner", "咨询");
        // startConsult is not defined here and is reached through the base activity.
        startConsult();
    }

    private void onBackToTopClick(View view) {
        mStickyNestedScrollLayout.scrollToTop();
    }

    // 视频详情
    private SuperviseDetail detail;

    /**
     * The result is always null; the Unit return type only lets this method serve as the body of
     * the sticky listener lambda.
     */
    private Unit setTitleSticky(Boolean sticky) {
        // Skips work when the state has not changed, so colours, text and drawables are not
        // reapplied on repeated callbacks with the same value.
        if (isSticky == sticky) return null;

        isSticky = sticky;
        // While sticky the title bar is painted with the title colour; otherwise it is fully
        // transparent so the video shows through.
        llTitle.setBackgroundColor(sticky ? getResources().getColor(R.color.public_title_bar_bg) :
                Color.parseColor("#00000000"));
        if (sticky) {
            StatusBarUtil2.setColor(this, Boolean.valueOf(false),
                    getResources().getColor(R.color.public_title_bar_bg));
            tvTitle.setText("回到顶部");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_top_0310);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(drawable, null, null, null);
        } else {
            StatusBarUtil2.setColor(this, Boolean.valueOf(false),
                    getResources().getColor(R.color.transparent));
            tvTitle.setText("");
            // Passing four nulls removes the back-to-top icon set in the sticky branch.
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    null, null,null);
        }
        return null;
    }

    /**
     * Order matters: index 0 is the schedule fragment and index 1 the service fragment, and the
     * tab entries, pager fragments and adapter titles are all built from this array in the same
     * order.
     */
    private String[] tabTitles = new String[]{"课表", "服务"};
    private SuperviseTabFragment tabFragment;
    private SuperviseServiceFragment serviceFragment;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    private void initTabs() {
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabItem(tabTitles[i]));
        }
        tabFragment = SuperviseTabFragment.newInstance();
        serviceFragment = SuperviseServiceFragment.newInstance();
        fragments.add(tabFragment);
        fragments.add(serviceFragment);

        ArrayList<String> titles = new ArrayList<>(Arrays.asList(tabTitles));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),
                (ArrayList) fragments, titles);
        mViewPager.setAdapter(adapter);
        // Tab taps move the pager here and page swipes move the tab strip below, which keeps the
        // two in step in both directions.
        mCustomSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mCustomSlidingTabLayout.setTabData(tabEntities);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCustomSlidingTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // -1 marks a missing extra; in that case nothing is loaded, detail stays null and the
        // share, buy and ad handlers do nothing.
        int id = getIntent().getIntExtra("id", -1);
        if (id != -1) {
            ((SupervisePresenter) presenter).loadDetail(id);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; the handlers and callbacks in this
        // class read those fields.
        ButterKnife.bind(this);
    }

    @Override
    public void onDataLoaded(SuperviseDetail data) {
        this.detail = data;
        // The player, thumbnail and top spacer are configured only when the detail has a video
        // URL; the ad image and fragments are updated in either case.
        if (data.getInfo().getVideoUrl() != null) {
            videoPlayer.setUp(data.getInfo().getVideoUrl(), true, "");
            ImageView thumb = new ImageView(getActivity());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The thumbnail is loaded from the video URL with a fixed query suffix appended rather
            // than from a separate image field.
            ImageLoader.with(getActivity()).load(thumb,
                    data.getInfo().getVideoUrl() + "?vframe/jpg/offset/1");
            videoPlayer.setThumbImageView(thumb);
            videoPlayer.startPlayLogic();
            videoPlayer.setBuyInfo(data.getInfo().getTitle(),
                    data.getInfo().getSubtitle(),  data.getInfo().getBuyUrl());
            // The spacer height is 30 dp plus the measured title height; at a density of 2 with an
            // 88 px title that gives 60 + 88 = 148 px.
            mTopView.getLayoutParams().height =
                    DensityUtil.dp2px(getActivity(), 30.0F) +
                            ViewUtil.measureHeight(rlTitle);
        }
        // The ad image is loaded only when an image URL is present; otherwise the view keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(data.getInfo().getAdImage())) {
            ImageLoader.with(getActivity()).load(ivSelfAd, data.getInfo().getAdImage());
        }
        // Both fragments were created in initTabs, so they exist here; the service fragment
        // buffers the data if its own view is not built yet.
        tabFragment.setTabData(data.getInfo());
        serviceFragment.showImages(data.getInfo());
    }

    @Override
    public void onToast(String message) {
        showToast(message);
    }

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    protected SupervisePresenter createPresenter() {
        return new SupervisePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all players held by VideoManager once the activity is gone.
        VideoManager.releaseAll();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video; only when that returns false does the activity
        // handle it normally.
        if (VideoManager.backFromFullScreen(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the activity pauses playback, and onResume resumes it.
        VideoManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.resume(false);
    }
}
