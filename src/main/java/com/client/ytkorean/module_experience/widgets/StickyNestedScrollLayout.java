package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Scrolling page whose content is a header (its first child's first view: the player) above a
 * sticky part. Once the header has scrolled away the part sticks to the top, and the listener
 * hears each change of that state.
 */
public class StickyNestedScrollLayout extends NestedScrollView {
    private Function1<Boolean, Unit> stickyListener;
    private boolean sticky;

    public StickyNestedScrollLayout(Context context) {
        super(context);
    }

    public StickyNestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStickyChangeListener(Function1<Boolean, Unit> listener) {
        this.stickyListener = listener;
    }

    private int headerHeight() {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            return ((ViewGroup) getChildAt(0)).getChildAt(0).getHeight();
        }
        return 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean nowSticky = t > 0 && t >= headerHeight();
        if (nowSticky != sticky) {
            sticky = nowSticky;
            if (stickyListener != null) {
                stickyListener.invoke(nowSticky);
            }
        }
    }

    public void scrollToTop() {
        fullScroll(FOCUS_UP);
        scrollTo(0, 0);
    }

    /** Opens the header again (the page back at its top). */
    public void collapse() {
        scrollToTop();
    }
}
