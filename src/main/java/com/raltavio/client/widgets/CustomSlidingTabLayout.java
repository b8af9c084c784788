/*
 * Keeps a row of equal-width text tabs and a ViewPager on the same index. setViewPager builds one
 * TextView per title and registers a page listener. A tap either reports a reselect or goes
 * through setCurrentTab, which moves the pager; a swipe reaches the page listener, which sets
 * currentTab. Both paths end in updateTabs, which recolours every tab from currentTab, the one
 * piece of state they share.
 */
package com.raltavio.client.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import unnamed.OnTabSelectListener;

/**
 * A row of text tabs tied to a ViewPager: a tap selects the page, a page change selects the tab.
 */
public class CustomSlidingTabLayout extends HorizontalScrollView {

    /**
     * Holds only the tab TextViews, in title order, so a child's index equals its page position.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Not range-checked, so an index past the last tab leaves every tab unselected.
     */
    private int currentTab;
    private OnTabSelectListener listener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int selectedColor = Color.parseColor("#333333");
    private int unselectedColor = Color.parseColor("#999999");

    public CustomSlidingTabLayout(Context context) {
        this(context, null);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        // Unhooks the old pager's listener first, so after a rebind only the new pager drives the
        // tabs.
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = vp;
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 0, 30, 0);
            final int position = i;
            tab.setOnClickListener(v -> {
                // Tapping the tab already shown only reports a reselect and leaves the pager and
                // colours alone.
                if (currentTab == position) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            // Zero width with weight 1 gives each tab an equal share of the row; fillViewport lets
            // the container span the scroll view, e.g. four tabs on 1080 px get 270 px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs();
            }
        };
        vp.addOnPageChangeListener(pageChangeListener);
        // Starts from the pager's own page rather than 0, so the highlight matches a pager that
        // was already moved.
        currentTab = vp.getCurrentItem();
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        // When the page does change, the pager's onPageSelected runs updateTabs once more.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == currentTab ? selectedColor : unselectedColor);
            // Selected state lets state-list drawables or colours on the tab react too.
            tab.setSelected(i == currentTab);
        }
    }
}
