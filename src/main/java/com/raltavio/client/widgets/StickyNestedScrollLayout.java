package com.raltavio.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.functions.Function1;
import unnamed.VoidResult;

/**
 * A scroll view whose top part scrolls away: once it has (the inner content's first child is
 * out of sight) the layout is "sticky" and its listener is told, and again when it comes back.
 */
public class StickyNestedScrollLayout extends NestedScrollView {

    private Function1<Boolean, VoidResult> onStickyChangeListener;
    private boolean sticky;

    public StickyNestedScrollLayout(Context context) {
        super(context);
    }

    public StickyNestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStickyChangeListener(Function1<Boolean, VoidResult> listener) {
        this.onStickyChangeListener = listener;
    }

    /** Height scrolled off before the layout is sticky. */
    private int stickyOffset() {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup && ((ViewGroup) getChildAt(0)).getChildCount() > 1) {
            return Math.max(1, ((ViewGroup) getChildAt(0)).getChildAt(0).getHeight());
        }
        return 1;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean now = t >= stickyOffset();
        if (now != sticky) {
            sticky = now;
            if (onStickyChangeListener != null) {
                onStickyChangeListener.invoke(sticky);
            }
        }
    }

    public boolean isSticky() {
        return sticky;
    }

    public void scrollToTop() {
        fullScroll(FOCUS_UP);
        scrollTo(0, 0);
    }

    public boolean isScrolledToTop() {
        return getScrollY() <= 0;
    }

    public boolean isAtTop() {
        return isScrolledToTop();
    }

    /** Scrolls the top part back into sight. */
    public void collapse() {
        scrollToTop();
    }
}
