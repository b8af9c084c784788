/*
 * Keeps a list of labels and one TextView per label. setData rebuilds both and applies the first
 * selection; each view's click handler calls select with its own index before telling the
 * listener. select restyles every child, so the row's look derives entirely from selectedIndex.
 */
package com.raltavio.client.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of choices (e.g. word counts "5".."50") of which one is selected; tapping a choice selects
 * it and tells the listener.
 */
public class HorizontalSelectedView extends LinearLayout {

    public interface OnSelectListener {
        void onSelected(String item, int index);
    }

    private final List<String> items = new ArrayList<>();
    private int selectedIndex = -1;
    private OnSelectListener listener;

    public HorizontalSelectedView(Context context) {
        this(context, null);
    }

    public HorizontalSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Shows the choices with the one at selectedIndex selected. */
    public void setData(List<String> data, int selectedIndex) {
        // The data is copied, so later changes to the caller's list do not reach items.
        items.clear();
        items.addAll(data);
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(items.get(i));
            tv.setGravity(Gravity.CENTER);
            // Zero width with weight 1 shares the row equally among the choices.
            tv.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (listener != null) {
                        // Reports the tapped label even when it was already selected.
                        listener.onSelected(items.get(index), index);
                    }
                }
            });
            addView(tv);
        }
        select(selectedIndex);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * An index of -1 or past the end matches no child, leaving every choice unselected and
     * unhighlighted.
     */
    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setSelected(i == index);
            tv.setTextColor(i == index ? Color.parseColor("#4772fe") : Color.parseColor("#999999"));
            // setTextSize without a unit takes scaled pixels, so the selected choice is 20 sp and
            // the others 15 sp.
            tv.setTextSize(i == index ? 20 : 15);
        }
    }
}
