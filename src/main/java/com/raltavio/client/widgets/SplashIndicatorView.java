/*
 * Shows one square dot per adapter page of the pager and colours them from the pager's current
 * page, once in setViewPager and again on each onPageSelected. The pager stays the source of
 * truth, and getSelected reads it back.
 */
package com.raltavio.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The guide pages' dots: one per page of the pager it follows, the current one highlighted.
 */
public class SplashIndicatorView extends LinearLayout {

    private ViewPager viewPager;

    public SplashIndicatorView(Context context) {
        this(context, null);
    }

    public SplashIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        removeAllViews();
        // A pager with no adapter gets no dots.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            // 8 dp dots with half a dot of space on each side, so their centres are 16 dp apart.
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /** The page shown now. */
    public int getSelected() {
        // -1 until a pager is set.
        return viewPager == null ? -1 : viewPager.getCurrentItem();
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position with no dot leaves every dot in the plain colour.
            getChildAt(i).setBackgroundColor(i == position ? 0xFF3D7EFF : 0xFFCCCCCC);
        }
    }
}
