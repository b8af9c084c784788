/*
 * A flow layout: onMeasure sums the rows to find the height, and onLayout works out the row breaks
 * again to place the children, so both must break rows by the same rule. grivate and isFull change
 * only horizontal placement, and each setter asks for a new layout.
 */
package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, starting a new row when one is full. With isFull set, the
 * children of a row share its width evenly; gravity 1 centres short rows (0 left, 2 right).
 */
public class WarpLinearLayout extends ViewGroup {
    /**
     * Values other than 1 and 2 leave rows left-aligned; it is ignored when isFull is set.
     */
    private int grivate;
    private boolean isFull;

    public WarpLinearLayout(Context context) {
        super(context);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGrivate(int grivate) {
        this.grivate = grivate;
        requestLayout();
    }

    public void setIsFull(boolean isFull) {
        this.isFull = isFull;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A new row starts only when the current row already holds something, so a child wider
            // than the row sits alone on it. Example: width 300, children 120, 120, 120: the third
            // would reach 360, so the rows are 240 and 120.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        int start = 0;
        while (start < getChildCount()) {
            int end = start;
            int used = 0;
            int rowHeight = 0;
            while (end < getChildCount()) {
                View child = getChildAt(end);
                // Gone children take zero width and height here, while onMeasure skips them.
                int w = child.getVisibility() == GONE ? 0 : child.getMeasuredWidth();
                if (end > start && used + w > width) {
                    break;
                }
                used += w;
                rowHeight = Math.max(rowHeight, child.getVisibility() == GONE ? 0 : child.getMeasuredHeight());
                end++;
            }
            int count = 0;
            for (int i = start; i < end; i++) {
                if (getChildAt(i).getVisibility() != GONE) {
                    count++;
                }
            }
            int x = getPaddingLeft();
            if (!isFull && grivate == 1) {
                // Example: a row of 240 in width 300 starts 30 px in when centred, and 60 px in
                // when right-aligned.
                x += (width - used) / 2;
            } else if (!isFull && grivate == 2) {
                x += width - used;
            }
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                // With isFull, each visible child gets width / count, whatever its measured width.
                // Integer division leaves the remainder at the row's right end; for example, 301
                // over 2 gives 150 each with 1 px spare.
                int w = isFull ? width / count : child.getMeasuredWidth();
                child.layout(x, y, x + w, y + child.getMeasuredHeight());
                x += w;
            }
            y += rowHeight;
            start = end;
        }
    }
}
