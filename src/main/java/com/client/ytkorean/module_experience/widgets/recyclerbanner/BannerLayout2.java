/*
 * Shows an adapter's items as full-width horizontal pages. A PagerSnapHelper snaps each swipe to
 * one page, a scroll listener reports the page once scrolling stops, and a self-reposting Runnable
 * moves one page on every four seconds. currentPage is shared by the listener and the Runnable.
 * setAutoPlaying, setAdapter and attaching to a window each post the Runnable again, and detaching
 * removes it.
 */
package com.client.ytkorean.module_experience.widgets.recyclerbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal banner: one page of the adapter at a time, swiped or auto-played. The callback hears
 * the page that settles.
 */
public class BannerLayout2 extends FrameLayout {
    private static final long AUTO_PLAY_DELAY = 4000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private boolean showIndicator = true;
    private boolean autoPlaying = true;
    private OnPageChangeCallback callback;
    /**
     * Stays -1 until a page settles after a scroll, and setAdapter puts it back to -1, so the next
     * settled page is always reported.
     */
    private int currentPage = -1;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (autoPlaying && adapter != null && adapter.getItemCount() > 1) {
                // The next page wraps to the start: with 3 items, page 2 goes to 0. Before any
                // page has settled, -1 counts as 0, so the first step goes to page 1.
                recyclerView.smoothScrollToPosition((Math.max(currentPage, 0) + 1) % adapter.getItemCount());
                // Reposts only while playing with more than one item; otherwise the loop stops
                // until setAutoPlaying, setAdapter or attaching posts it again.
                postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    public BannerLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Returns NO_POSITION when no item is fully visible, and pageSettled ignores
                    // that value.
                    pageSettled(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        // Removing first keeps repeated calls from running two loops at once.
        removeCallbacks(autoPlay);
        if (autoPlaying) {
            postDelayed(autoPlay, AUTO_PLAY_DELAY);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        currentPage = -1;
        recyclerView.setAdapter(adapter);
        setAutoPlaying(autoPlaying);
    }

    public void setCallback(OnPageChangeCallback callback) {
        this.callback = callback;
    }

    private void pageSettled(int page) {
        if (page != RecyclerView.NO_POSITION && page != currentPage) {
            currentPage = page;
            if (callback != null) {
                callback.onPageChanged(page);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoPlaying(autoPlaying);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    public interface OnPageChangeCallback {
        void onPageChanged(int tag);
    }
}
