/*
 * Hosts a BannerViewPager filling the frame and a horizontal dot strip pinned to the bottom edge.
 * The setters only store configuration and return this for chaining; nothing is built until
 * start(), which installs a fresh adapter, rebuilds the dots from the current image list and
 * schedules auto play, so images and loader must be set before it. The page-change listener
 * recolours the dots on every page change. Auto play is one runnable on a main-thread Handler that
 * moves one page forward and reposts itself; it is cancelled on detach and rescheduled on attach.
 */
package com.raltavio.client.widgets.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltavio.client.widgets.banner.loader.ImageLoaderInterface;
import com.raltavio.client.widgets.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerClickListener;

/**
 * Image carousel: one page per image (each made and filled by the image loader), dot indicators,
 * optional auto play every delay ms, and a click listener told the clicked position.
 */
public class CustomBanner extends FrameLayout {

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    private final List<Object> images = new ArrayList<>();
    /**
     * Bound to the main looper so autoTask changes the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoaderInterface imageLoader;
    private BannerClickListener listener;
    private int bannerStyle = 1;
    private boolean autoPlay = true;
    private int delayTime = 3000;
    private int indicatorGravity = Gravity.CENTER;

    private final Runnable autoTask = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1 && autoPlay) {
                // Wraps from the last page to the first: with 3 images, page 2 goes to (2 + 1) % 3
                // = 0. The repost only happens while the check above holds, so turning autoPlay
                // off or dropping below two images ends the chain.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public CustomBanner(Context context) {
        this(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        // The pager is added first so the indicator, added after it, is drawn over the pages.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    /** 0 no indicator, 1 dot indicator. */
    public CustomBanner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public CustomBanner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public CustomBanner setImages(List<?> imageList) {
        // The list's elements are copied into images, so later changes to the caller's list do not
        // reach the pager; null leaves the banner empty. Either way the change shows only after
        // the next start().
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
        return this;
    }

    public CustomBanner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public CustomBanner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** 5 left, 6 centre, 7 right (of the bottom edge). */
    public CustomBanner setIndicatorGravity(int type) {
        // Any value other than 5 or 7 centres the dots. The existing layout params are changed and
        // set again so the strip is laid out anew.
        indicatorGravity = type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | indicatorGravity;
        indicator.setLayoutParams(lp);
        return this;
    }

    public CustomBanner setOnBannerListener(BannerClickListener listener) {
        this.listener = listener;
        return this;
    }

    public int getCount() {
        return images.size();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** Builds the pages from the images set and starts auto play. */
    public CustomBanner start() {
        // Cancels a chain left by an earlier start or attach, so calling start twice does not run
        // two auto-play loops.
        handler.removeCallbacks(autoTask);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is its own key object, since instantiateItem returns the view it
                // added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // The loader builds a new page view every time the pager instantiates a position;
                // imageLoader must already be set or this call fails with a NullPointerException.
                LinearLayout page = imageLoader.createImageView(getContext());
                imageLoader.displayImage(getContext(), images.get(position), page);
                // position is captured per page, so the listener gets the index into images;
                // listener is read at click time, so it may be set after start.
                page.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onBannerClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        // Highlights the first dot to match page 0 of the new adapter.
        showIndicator(0);
        if (autoPlay && images.size() > 1) {
            handler.postDelayed(autoTask, delayTime);
        }
        return this;
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoTask);
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        // No dots for style 0 or fewer than two images; showIndicator then finds no children and
        // does nothing.
        if (bannerStyle == 0 || images.size() < 2) {
            return;
        }
        // 6 dp in pixels; at density 2 this gives 12 px dots with 6 px side margins and 12 px
        // above and below.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, lp);
        }
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // The dot of the current page is opaque white, the others half-transparent white.
            indicator.getChildAt(i).setBackgroundColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears any pending post first so repeated attaches do not stack auto-play loops.
        handler.removeCallbacks(autoTask);
        if (autoPlay && images.size() > 1) {
            handler.postDelayed(autoTask, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(autoTask);
    }
}
