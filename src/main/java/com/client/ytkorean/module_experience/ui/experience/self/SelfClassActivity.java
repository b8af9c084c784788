/*
 * Shows a practice-class screen: a sticky header with a video player and an ad banner, five filter
 * tabs with a pop-up grid of sub-types, and a paged list of practice items. The presenter delivers
 * list pages through onDataLoaded and the ad through onAdLoaded. Both callbacks can load a video
 * into the same player and resize the header spacer. The shared filter state (typeFilter, the page
 * in pageLoader, and classData) drives loadItems, which every reload path goes through. Tapping an
 * item either plays its video, routes to a practice screen by question-type code, or opens the VIP
 * flow.
 */
package com.client.ytkorean.module_experience.ui.experience.self;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity;
import com.client.ytkorean.module_experience.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.module_experience.widgets.StickyNestedScrollLayout;
import com.client.ytkorean.module_experience.widgets.WarpLinearLayout;
import com.ytejapanese.client.module_experience.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BasePresenter;
import unnamed.DensityUtil;
import unnamed.AdInfo;
import unnamed.ImageLoader;
import unnamed.PageLoader;
import unnamed.SelfClassAdapter;
import unnamed.SelfClassContract;
import unnamed.SelfClassData;
import unnamed.SelfClassPresenter;
import unnamed.StatusBarUtil2;
import unnamed.ViewUtil;
import unnamed.VideoHelper;
import unnamed.VideoManager;
import kotlin.Unit;

public class SelfClassActivity extends BaseActivity implements SelfClassContract.View2 {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_title)
    FrameLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_self_ad)
    ImageView ivSelfAd;
    @BindView(R.id.tv_self_buy)
    TextView tvSelfBuy;
    @BindView(R.id.tv_self_ask)
    TextView tvSelfAsk;
    @BindView(R.id.rl_menu)
    FrameLayout rlMenu;
    @BindView(R.id.m_tab_layout)
    RadioGroup mTabLayout;
    @BindView(R.id.filter_btn1)
    RadioButton filterBtn1;
    @BindView(R.id.filter_btn2)
    RadioButton filterBtn2;
    @BindView(R.id.filter_btn3)
    RadioButton filterBtn3;
    @BindView(R.id.filter_btn4)
    RadioButton filterBtn4;
    @BindView(R.id.filter_btn5)
    RadioButton filterBtn5;
    @BindView(R.id.pop22_rv)
    WarpLinearLayout pop22Rv;
    @BindView(R.id.m_recycle)
    RecyclerView mRecycle;
    @BindView(R.id.m_top_view)
    View mTopView;
    @BindView(R.id.m_sticky_nested_scroll_layout)
    StickyNestedScrollLayout mStickyNestedScrollLayout;
    @BindView(R.id.video_player)
    NormalGSYVideoPlayer videoPlayer;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    /**
     * Tracks the current page and page size; loadItems reads both, and the filter handlers reset
     * the page to 1 before reloading.
     */
    private PageLoader pageLoader;
    private SelfClassAdapter classAdapter;
    /**
     * Latest response from the presenter, kept so getItemsByType can read the tag groups when a
     * filter tab is tapped.
     */
    private SelfClassData classData;
    /**
     * Sub-type filter sent with each list request; null or empty means unfiltered. It is seeded
     * from the "type" intent extra, replaced by a popup pick, and cleared by the first tab.
     */
    private String typeFilter = null;
    private boolean popupShown = false;
    /**
     * Last sticky state applied to the title bar, so updateTitleBar can skip repeated identical
     * notifications.
     */
    private Boolean topBarShown = false;
    /**
     * Class id from the "id" intent extra, or -1 when none was passed; -1 also suppresses autoplay
     * in onDataLoaded.
     */
    private int typeId;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Any override must still return a SelfClassPresenter, which the return type enforces, so the
     * casts in loadItems and initData stay valid.
     */
    protected SelfClassPresenter buildPresenter() {
        return new SelfClassPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_class;
    }

    @Override
    public void initView() {
        StatusBarUtil2.init(getContext());
        // Read before setupList triggers the first request, so the initial page is already
        // filtered by the caller's type.
        typeFilter = getIntent().getStringExtra("type");
        ivCancel.setOnClickListener(ob -> onCloseClick(ob));
        ivShare.setVisibility(View.INVISIBLE);
        ivShare.setOnClickListener(ob -> onShareClick(ob));
        ivSelfAd.setOnClickListener(ob -> onAdClick(ob));
        tvSelfBuy.setOnClickListener(ob -> onBuyClick(ob));
        tvSelfAsk.setOnClickListener(ob -> onAskClick(ob));
        tvTitle.setOnClickListener(ob -> onTitleClick(ob));
        new VideoHelper().init(videoPlayer, getContext());
        // The sticky layout reports whether the header has stuck; that flag switches the title bar
        // between its solid and transparent looks.
        mStickyNestedScrollLayout.setOnStickyChangeListener(isTop -> updateTitleBar(isTop));
        pageLoader = new PageLoader();
        setupList();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onShareClick(View view) {
        // Records a tracking event only; the share icon is also hidden just above, in initView.
        trackEvent("Classroom_Home_Signup_Advisory");
    }

    private void onAdClick(View view) {
        trackEvent("Classroom_Home_Signup_banner");
        // adInfo is set only once onAdLoaded has run, so taps before the ad arrives do nothing
        // beyond tracking.
        if (adInfo != null && adInfo.getData() != null) {
            MvpWebViewActivity.start(getContext(), adInfo.getData().getLink(), "", false, false, "", "");
        }
    }

    private void onBuyClick(View view) {
        trackEvent("Classroom_Home_Signup_pay");
        if (adInfo != null && adInfo.getData() != null) {
            MvpWebViewActivity.start(getContext(), adInfo.getData().getLink(), "", false, false, "", "");
        }
    }

    private void onAskClick(View view) {
        openVip();
    }

    private void onTitleClick(View view) {
        mStickyNestedScrollLayout.collapse();
    }


    /**
     * Returns Unit because the listener is a Kotlin function type; the value returned is null.
     * When shown, it paints the title bar and status bar with the title colour and shows a "回到顶部"
     * label with an icon. That label's click collapses the sticky layout. Otherwise both bars go
     * transparent and the label is cleared.
     */
    private Unit updateTitleBar(Boolean shown) {
        // Boolean values from true/false autoboxing are the cached instances, so this identity
        // check detects an unchanged state.
        if (topBarShown == shown) return null;
        topBarShown = shown;
        llTitle.setBackgroundColor(shown ? getResources().getColor(R.color.public_title_bar_bg) : Color.parseColor("#00000000"));
        if (shown) {
            StatusBarUtil2.setColor(this, false, getResources().getColor(R.color.public_title_bar_bg));
            tvTitle.setText("回到顶部");
            Drawable clear = getResources().getDrawable(R.drawable.ic_top_0310);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds come from
            // the drawable's minimum size.
            clear.setBounds(0, 0, clear.getMinimumWidth(), clear.getMinimumHeight());
            tvTitle.setCompoundDrawables(clear, null, null, null);
        } else {
            StatusBarUtil2.setColor(this, false, getResources().getColor(R.color.transparent));
            tvTitle.setText("");
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        return null;
    }

    /**
     * Order matters here: the adapter must be attached and the loader bound before loadItems fires
     * the first request for page 1.
     */
    private void setupList() {
        pageLoader.setPageSize(20);
        filterBtn5.setVisibility(View.VISIBLE);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        classAdapter = new SelfClassAdapter(new ArrayList<>());
        classAdapter.setOnItemClickListener((adapter, view, i) -> onItemClick(adapter, view, i));
        mRecycle.setAdapter(classAdapter);
        pop22Rv.setGrivate(1);
        pop22Rv.setIsFull(true);
        filterBtn1.setChecked(true);
        // The loader is handed a callback that re-requests using its own current page, so further
        // pages load through the same path as the first one.
        pageLoader.bind(mRecycle, classAdapter, () -> reloadData());
        loadItems();
    }

    /**
     * When the sub-type popup is open, any tap on the list only closes it and does not act on the
     * item.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (pop22Rv.getVisibility() == View.VISIBLE) {
            pop22Rv.setVisibility(View.GONE);
        } else {
            SelfClassData.FilterSection.PracticeItem item = (SelfClassData.FilterSection.PracticeItem) classAdapter.getItem(i);
            // The practice button inside a row routes by question-type code; a tap elsewhere on
            // the row plays the item's video.
            if (view.getId() == R.id.tv_go_practice) {
                Bundle mbundle = new Bundle();
                mbundle.putString("id", item.getId() + "");
                mbundle.putString("questionsTypeCode", item.getCode());
                navigatePractice(item.getCode(), mbundle);
            } else if (BaseApplication.isLogin() || item.getType() == 0) {
                if (item.getVideo() != null) {
                    videoPlayer.setUp(item.getVideo(), true, "");
                    ImageView imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // without a thumbnail, a frame of the video is used as cover
                    ImageLoader.with(getContext()).load(imageView, TextUtils.isEmpty(item.getThumb()) ? item.getVideo() + "?vframe/jpg/offset/1" : item.getThumb());
                    videoPlayer.setThumbImageView(imageView);
                    videoPlayer.startPlayLogic();
                    // Collapsing the sticky layout brings the player back into view.
                    mStickyNestedScrollLayout.collapse();
                    // Sizes the header spacer to 30dp plus the title bar's measured height, e.g.
                    // at density 3 with a 150px title bar that is 90 + 150 = 240px.
                    mTopView.getLayoutParams().height = DensityUtil.dip2px(getContext(), 30.0F) + ViewUtil.measureHeight(rlTitle);
                }
            } else {
                openVip();
            }
        }
    }

    /**
     * Returns Unit for the loader's Kotlin callback; the value returned is null.
     */
    private Unit reloadData() {
        loadItems();
        return null;
    }

    /**
     * Sends the current page, page size and typeFilter to the presenter; the result comes back
     * through onDataLoaded.
     */
    private void loadItems() {
        ((SelfClassPresenter) presenter).loadClassList(pageLoader.getPage(), pageLoader.getPageSize(), typeFilter);
    }

    @Override
    public void initData() {
        // A missing extra yields -1, which skips the by-id request and leaves only the paged list
        // loading.
        typeId = getIntent().getIntExtra("id", -1);
        if (typeId != -1) {
            ((SelfClassPresenter) presenter).loadClassById(typeId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound only after the base onCreate returns, so the @BindView fields are null
        // before this point.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Set by the first tap on any filter tab; after that, incoming pages no longer re-select tabs
     * from typeFilter.
     */
    private boolean clicked;

    /**
     * Runs once per loaded page. It may autoplay the first item, hands the items to pageLoader,
     * toggles the "写作" tab, and, until a tab is tapped, selects the tab that matches typeFilter.
     */
    @Override
    public void onDataLoaded(SelfClassData data) {
        // Autoplay only happens on the first page of an unfiltered screen opened without an id,
        // and only with a non-empty item list.
        if (TextUtils.isEmpty(typeFilter) && typeId == -1 && pageLoader.getPage() == 1 && data != null && data.getSection() != null && data.getSection().getItems() != null && data.getSection().getItems().size() > 0) {
            if (data.getSection().getItems().get(0).getVideo() != null) {
                videoPlayer.setUp(data.getSection().getItems().get(0).getVideo(), true, "");
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.with(getContext()).load(imageView, TextUtils.isEmpty(data.getSection().getItems().get(0).getThumb()) ? data.getSection().getItems().get(0).getVideo() + "?vframe/jpg/offset/1" : data.getSection().getItems().get(0).getThumb());
                videoPlayer.setThumbImageView(imageView);
                videoPlayer.startPlayLogic();
                mTopView.getLayoutParams().height = DensityUtil.dip2px(getContext(), 30.0F) + ViewUtil.measureHeight(rlTitle);
            }
        }
        classData = data;
        // PageLoader gets the page's item count and two callbacks: one replaces the adapter's
        // list, one appends to it. The loader decides which runs.
        pageLoader.setData(data.getSection().getItems().size(), () -> replaceItems(data), () -> appendItems(data));
        // The writing tab is visible only when the latest response has values under the "写作" tag.
        if (getItemsByType("写作").size() > 0) {
            filterBtn4.setVisibility(View.VISIBLE);
        } else {
            filterBtn4.setVisibility(View.GONE);
        }
        if (clicked) return;
        if (!TextUtils.isEmpty(typeFilter)) {
            // Finds the first tag group whose values contain typeFilter. It checks that group's
            // tab and labels it with the filter; for example, a filter found under "听力" checks
            // filterBtn3 and shows the filter text. The break stops at the first match.
            for (int i = 0; i < data.getSection().getTags().size(); i++) {
                if (data.getSection().getTags().get(i).getValues().contains(typeFilter)) {
                    if ("口语".equals(data.getSection().getTags().get(i).getName())) {
                        filterBtn2.setChecked(true);
                        filterBtn2.setText(typeFilter);
                    } else if ("阅读".equals(data.getSection().getTags().get(i).getName())) {
                        filterBtn5.setChecked(true);
                        filterBtn5.setText(typeFilter);
                    } else if ("听力".equals(data.getSection().getTags().get(i).getName())) {
                        filterBtn3.setChecked(true);
                        filterBtn3.setText(typeFilter);
                    } else if ("写作".equals(data.getSection().getTags().get(i).getName())) {
                        filterBtn4.setChecked(true);
                        filterBtn4.setText(typeFilter);
                    }
                    break;
                }
            }
        } else {
            // Without a filter the first, unfiltered tab stays selected.
            filterBtn1.setChecked(true);
        }
    }

    /**
     * Replaces the adapter's whole list with this page's items.
     */
    private Unit replaceItems(SelfClassData data) {
        classAdapter.setData(data.getSection().getItems());
        return null;
    }

    /**
     * Appends this page's items after the ones already shown.
     */
    private Unit appendItems(SelfClassData data) {
        classAdapter.addData(data.getSection().getItems());
        return null;
    }

    /**
     * Ad from the presenter; the banner and buy taps read its link, and they stay inert while it
     * is null.
     */
    private AdInfo adInfo;

    /**
     * Shows the banner image and passes title, duration and link to the player. When the ad has a
     * video URL it loads and starts that video; onDataLoaded and onItemClick use the same player.
     * The header spacer is resized whether or not a video is present.
     */
    @Override
    public void onAdLoaded(AdInfo ad) {
        adInfo = ad;
        ImageLoader.with(getContext()).load(ivSelfAd, ad.getData().getImage());
        videoPlayer.setTitleInfo(ad.getData().getTitle(), ad.getData().getDuration(), ad.getData().getLink());
        if (ad.getData().getVideo().getUrl() != null) {
            videoPlayer.setUp(ad.getData().getVideo().getUrl(), true, "");
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.with(getContext()).load(imageView, ad.getData().getVideo().getUrl() + "?vframe/jpg/offset/1");
            videoPlayer.setThumbImageView(imageView);
            videoPlayer.startPlayLogic();
        }
        mTopView.getLayoutParams().height = DensityUtil.dip2px(getContext(), 30.0F) + ViewUtil.measureHeight(rlTitle);
    }

    @Override
    public void onToast(String string) {
        showToast(string);
    }

    /**
     * Maps each question-type code to its practice route and puts the code itself into the bundle
     * as "videoIntentTag". The bundle already carries the item id and code from onItemClick. A
     * code not listed here matches no case, and nothing is opened.
     */
    private void navigatePractice(String code, Bundle bundle) {
        switch (code) {
            case "readAloud":
                bundle.putString("videoIntentTag", "readAloud");
                ARouter.getInstance().build("/practice/RAAAActivity").with(bundle).navigation();
                break;
            case "repeatSentence":
                bundle.putString("videoIntentTag", "repeatSentence");
                ARouter.getInstance().build("/practice/RSSActivity").with(bundle).navigation();
                break;
            case "describeImage":
                bundle.putString("videoIntentTag", "describeImage");
                ARouter.getInstance().build("/practice/DIIActivity").with(bundle).navigation();
                break;
            case "retellLecture":
                bundle.putString("videoIntentTag", "retellLecture");
                ARouter.getInstance().build("/practice/RLLActivity").with(bundle).navigation();
                break;
            case "answerShortQuestion":
                bundle.putString("videoIntentTag", "answerShortQuestion");
                ARouter.getInstance().build("/practice/ASQQActivity").with(bundle).navigation();
                break;
            case "rFillInTheBlanks":
                bundle.putString("videoIntentTag", "rFillInTheBlanks");
                ARouter.getInstance().build("/practice/RFIBActivity").with(bundle).navigation();
                break;
            case "rwFillInTheBlanks":
                bundle.putString("videoIntentTag", "rwFillInTheBlanks");
                ARouter.getInstance().build("/practice/RWFIBActivity").with(bundle).navigation();
                break;
            case "reOrderParagraphs":
                bundle.putString("videoIntentTag", "reOrderParagraphs");
                ARouter.getInstance().build("/practice/ROPActivity").with(bundle).navigation();
                break;
            case "readingSingleChose":
                bundle.putString("videoIntentTag", "readingSingleChose");
                ARouter.getInstance().build("/practice/CSAActivity").with(bundle).navigation();
                break;
            case "readingMultipleChose":
                bundle.putString("videoIntentTag", "readingMultipleChose");
                ARouter.getInstance().build("/practice/CMAActivity").with(bundle).navigation();
                break;
            case "summarizeSpokenText":
                bundle.putString("videoIntentTag", "summarizeSpokenText");
                ARouter.getInstance().build("/practice/SSTActivity").with(bundle).navigation();
                break;
            case "highlightIncorrectWords":
                bundle.putString("videoIntentTag", "highlightIncorrectWords");
                ARouter.getInstance().build("/practice/HIWActivity").with(bundle).navigation();
                break;
            case "writeFromDictation":
                bundle.putString("videoIntentTag", "writeFromDictation");
                ARouter.getInstance().build("/practice/WFDActivity").with(bundle).navigation();
                break;
            case "lFillInTheBlanks":
                bundle.putString("videoIntentTag", "lFillInTheBlanks");
                ARouter.getInstance().build("/practice/FIBActivity").with(bundle).navigation();
                break;
            case "listeningMultipleChoose":
                bundle.putString("videoIntentTag", "listeningMultipleChoose");
                ARouter.getInstance().build("/practice/MCMActivity").with(bundle).navigation();
                break;
            case "highlightCorrectSummary":
                bundle.putString("videoIntentTag", "highlightCorrectSummary");
                ARouter.getInstance().build("/practice/HCSActivity").with(bundle).navigation();
                break;
            case "listeningSingleChose":
                bundle.putString("videoIntentTag", "listeningSingleChose");
                ARouter.getInstance().build("/practice/MCSActivity").with(bundle).navigation();
                break;
            case "selectMissingWords":
                bundle.putString("videoIntentTag", "selectMissingWords");
                ARouter.getInstance().build("/practice/SMWActivity").with(bundle).navigation();
                break;
            case "writeEssay":
                bundle.putString("videoIntentTag", "writeEssay");
                ARouter.getInstance().build("/practice/WEActivity").with(bundle).navigation();
                break;
            case "summarizeWrittenText":
                bundle.putString("videoIntentTag", "summarizeWrittenText");
                ARouter.getInstance().build("/practice/SWTActivity").with(bundle).navigation();
                break;
        }
    }

    /**
     * Any tap on a tab sets clicked, so later pages stop re-selecting tabs. The first tab clears
     * the filter and reloads from page 1. Each other tab opens the popup with its tag's values, or
     * hides it and toasts "暂无对应题型" when the tag has none.
     */
    @OnClick({R.id.filter_btn1, R.id.filter_btn2, R.id.filter_btn3, R.id.filter_btn4, R.id.filter_btn5})
    public void onClick(View view) {
        clicked = true;
        switch (view.getId()) {
            case R.id.filter_btn1:
                typeFilter = null;
                // Resets to page 1 so the unfiltered result replaces the list rather than being
                // appended.
                pageLoader.setPage(1);
                loadItems();
                pop22Rv.setVisibility(View.GONE);
                break;
            case R.id.filter_btn2:
                // filterBtn2 maps to the "口语" tag, filterBtn3 to "听力", filterBtn4 to "写作" and
                // filterBtn5 to "阅读"; the second argument tells fillPopup which tab to relabel.
                if (getItemsByType("口语").size() > 0) {
                    showFilterPopup(getItemsByType("口语"), "speak");
                } else {
                    pop22Rv.setVisibility(View.GONE);
                    showToast("暂无对应题型");
                }
                break;
            case R.id.filter_btn3:
                if (getItemsByType("听力").size() > 0) {
                    showFilterPopup(getItemsByType("听力"), "hearing");
                } else {
                    pop22Rv.setVisibility(View.GONE);
                    showToast("暂无对应题型");
                }
                break;
            case R.id.filter_btn4:
                if (getItemsByType("写作").size() > 0) {
                    showFilterPopup(getItemsByType("写作"), "writing");
                } else {
                    pop22Rv.setVisibility(View.GONE);
                    showToast("暂无对应题型");
                }
                break;
            case R.id.filter_btn5:
                if (getItemsByType("阅读").size() > 0) {
                    showFilterPopup(getItemsByType("阅读"), "read");
                } else {
                    pop22Rv.setVisibility(View.GONE);
                    showToast("暂无对应题型");
                }
                break;
        }
    }

    /**
     * Returns the values of the tag whose name equals the argument. If several tags share the name
     * the last one wins. The result is an empty new list when nothing matches or classData is not
     * loaded yet.
     */
    private List<String> getItemsByType(String name) {
        List<String> values = new ArrayList<>();
        if (classData != null && classData.getSection().getTags() != null && classData.getSection().getTags().size() > 0) {
            for (int i = 0; i < classData.getSection().getTags().size(); i++) {
                if (classData.getSection().getTags().get(i).getName().equals(name)) {
                    // This is the list held by classData itself, not a copy made here.
                    values = classData.getSection().getTags().get(i).getValues();
                }
            }
        }
        return values;
    }

    /**
     * Makes the popup visible and refills it; both branches rebuild its contents from scratch.
     */
    private void showFilterPopup(List<String> items, String filterType) {
        if (popupShown) {
            fillPopup(getContext(), items, pop22Rv, filterType);
        } else {
            pop22Rv.setVisibility(View.VISIBLE);
            fillPopup(getContext(), items, pop22Rv, filterType);
        }
    }

    /**
     * Rebuilds the popup grid: one cell per value, then invisible cells to fill the last row. A
     * cell tap relabels the tabs, sets the filter and reloads page 1.
     */
    public void fillPopup(Context context, final List<String> items, WarpLinearLayout layout, String filterType) {
        // Old cells are removed first, so switching between tabs never mixes their values.
        layout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (items != null && items.size() != 0) {
            for (int i = 0; i < items.size(); i++) {
                View view = inflater.inflate(R.layout.item_self_type_rv, layout, false);
                TextView tvItem = view.findViewById(R.id.item_tv);
                TextView tvNum = view.findViewById(R.id.item_num);
                RelativeLayout rlAll = view.findViewById(R.id.pop22_all);
                tvItem.setText(items.get(i));
                // Copied into a final local so each anonymous listener keeps its own index.
                final int position = i;
                rlAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen tab shows the picked value while the other three go back to
                        // their string-resource labels, so at most one tab shows a sub-type at a
                        // time.
                        if ("speak".equals(filterType)) {
                            filterBtn2.setText(items.get(position));
                            filterBtn3.setText(R.string.hearing);
                            filterBtn4.setText(R.string.written);
                            filterBtn5.setText(R.string.read);
                        } else if ("hearing".equals(filterType)) {
                            filterBtn3.setText(items.get(position));
                            filterBtn2.setText(R.string.oral);
                            filterBtn4.setText(R.string.written);
                            filterBtn5.setText(R.string.read);
                        } else if ("writing".equals(filterType)) {
                            filterBtn4.setText(items.get(position));
                            filterBtn2.setText(R.string.oral);
                            filterBtn3.setText(R.string.hearing);
                            filterBtn5.setText(R.string.read);
                        } else if ("read".equals(filterType)) {
                            filterBtn5.setText(items.get(position));
                            filterBtn2.setText(R.string.oral);
                            filterBtn3.setText(R.string.hearing);
                            filterBtn4.setText(R.string.written);
                        }
                        // Page is reset before typeFilter changes and the request is sent, so the
                        // filtered result starts again at page 1.
                        pageLoader.setPage(1);
                        typeFilter = items.get(position);
                        loadItems();
                        pop22Rv.setVisibility(View.GONE);
                        popupShown = false;
                    }

                });
                layout.addView(view);
            }
        }
        // pad the last row with invisible placeholders so each row holds four cells
        if (items != null && items.size() % 4 != 0) {
            // Adds 4 minus the remainder in placeholders; for example 6 values leave remainder 2,
            // so 2 placeholders make 8 cells. With 8 values, or an empty list, none are added.
            for (int i = 0; i < 4 - items.size() % 4; i++) {
                View view = inflater.inflate(R.layout.item_self_type_rv, layout, false);
                TextView tvItem = view.findViewById(R.id.item_tv);
                TextView tvNum = view.findViewById(R.id.item_num);
                RelativeLayout rlAll = view.findViewById(R.id.pop22_all);
                tvItem.setVisibility(View.INVISIBLE);
                tvNum.setVisibility(View.INVISIBLE);
                // The empty listener makes a tap on a placeholder do nothing.
                rlAll.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                });
                layout.addView(view);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all players held by VideoManager when the screen is destroyed.
        VideoManager.releaseAll();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video, then closes an open popup, and only then finishes
        // the screen.
        if (VideoManager.backFromFullScreen(this)) {
            return;
        } else {
            if (pop22Rv.getVisibility() == View.VISIBLE) {
                pop22Rv.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The popup is hidden on pause so it is closed when the screen returns, and playback is
        // paused until onResume.
        pop22Rv.setVisibility(View.GONE);
        VideoManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.resume(false);
    }
}
