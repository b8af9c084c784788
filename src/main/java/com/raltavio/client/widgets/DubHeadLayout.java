/*
 * Lays children out left to right in rows, wrapping when one no longer fits, and treats the last
 * two children as a trailer: the final child is pinned to the right edge and the one before it is
 * shifted 10dp right. setText splits a string into TextViews that each fit a row and inserts them
 * after child 0, whose width narrows the first row. onMeasure estimates the height from child 1,
 * lineCount and the trailer, and onLayout then centres the first and last rows vertically.
 */
package com.raltavio.client.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltavio.client.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class DubHeadLayout extends ViewGroup {

    private String text, remainder;
    /**
     * lineCount starts at one and grows by one per split, feeding the height in onMeasure;
     * insertIndex is pre-incremented, so the first TextView lands at index 1, right after child 0.
     */
    private int lineCount = 1, insertIndex = 0;
    private List<Line> lines = new ArrayList<>();
    private List<View> rowViews = new ArrayList<>();

    public DubHeadLayout(Context context) {
        this(context, null);
    }

    public DubHeadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DubHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean isChanged, int l, int t, int r, int b) {
        rowViews.clear();
        lines.clear();
        int childCount = getChildCount();
        // The trailer logic reads the last two children, so with fewer than three nothing is
        // positioned.
        if (childCount < 3) return;


        int currentWidth = getPaddingLeft();
        int currentHeight = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int childMeasureWidth = childView.getMeasuredWidth();
            int childMeasureHeight = childView.getMeasuredHeight();
            // Rightmost start x at which this child still fits; e.g. width 1000, no padding and a
            // 200px child give 800, so a child at x 700 stays on the row.
            int maxChildX = getWidth() - getPaddingLeft() - getPaddingRight() - childMeasureWidth;
            if (i == childCount - 2) {
                View lastChild = getChildAt(childCount - 1);
                int lastChildWidth = lastChild.getMeasuredWidth();
                maxChildX -= lastChildWidth;
            }
            int cl = currentWidth;
            int ct = currentHeight;
            int cr = cl + childMeasureWidth;
            int cb = ct + childMeasureHeight;
            // Otherwise the current row closes with its tallest child's height, and the child
            // starts a new row at the left padding.
            if (currentWidth < maxChildX) {
                currentWidth += childMeasureWidth;
                rowViews.add(childView);
            } else {
                Line line = new Line();
                line.setViews(rowViews);
                line.setHeight(lineHeight);
                lines.add(line);
                rowViews.clear();
                currentWidth = getPaddingLeft();
                currentHeight += lineHeight;
                cl = currentWidth;
                ct = currentHeight;
                cr = cl + childMeasureWidth;
                cb = ct + childMeasureHeight;
                lineHeight = 0;

                currentWidth += childMeasureWidth;

                rowViews.add(childView);
            }
            // Right-aligned to the measured width, ignoring right padding, while its top stays on
            // the current row.
            if(i==childCount - 1){
                cr = getMeasuredWidth();
                cl = cr-childMeasureWidth;
            }
            // currentWidth advances by the same 10dp so any later child starts after the gap.
            if (i == childCount - 2) {
                cl += DensityUtils.dip2px(getContext(), 10);
                cr = cl + childMeasureWidth;
                currentWidth += DensityUtils.dip2px(getContext(), 10);
            }
            if (childMeasureHeight > lineHeight){
                lineHeight = childMeasureHeight;
            }
            childView.layout(cl, ct, cr, cb);
        }
        // The loop only closes a row when a child overflows, so the final row is closed here.
        if (!rowViews.isEmpty()) {
            Line line = new Line();
            line.setViews(rowViews);
            line.setHeight(lineHeight);
            lines.add(line);
            rowViews.clear();
        }
        if (lines.size() > 0) {
            List<View> headViews = lines.get(0).getViews();
            for (View view : headViews) {

                // E.g. a row height of 60 and a 40px view give top = padding + 10.
                int top = (lines.get(0).getHeight() - view.getMeasuredHeight()) / 2 + getPaddingTop();
                int bottom = top + view.getMeasuredHeight();
                view.layout(view.getLeft(), top, view.getRight(), bottom);
            }
            if (lines.size() > 1) {
                List<View> tailViews = lines.get(lines.size() - 1).getViews();
                for (View tailView : tailViews) {
                    int top = tailView.getTop() + (lines.get(lines.size() - 1).getHeight() - tailView.getMeasuredHeight()) / 2;
                    int bottom = top + tailView.getMeasuredHeight();
                    tailView.layout(tailView.getLeft(), top, tailView.getRight(), bottom);
                }
            }
        }
    }

    public void setText(String text) {
        this.text = text;
        // Splitting reads getMeasuredWidth and child 0's width, so it is posted to run later on
        // the UI thread, after a layout pass can have set them.
        this.post(() -> addTextDeferred(text));
    }

    private void addTextDeferred(String text) {
        addTextLine(text);
    }

    /**
     * If the string is wider than the available width less 6dp, it is cut right after the first
     * character whose inclusion makes the prefix exceed that width. The remainder is placed by a
     * recursive call. Only the first row is narrowed by child 0, because lineCount is incremented
     * before the recursion.
     */
    private void addTextLine(String text) {
        boolean isNewLine = false;
        TextView textView = new TextView(getContext());
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#1a1a1a"));
        int maxWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        maxWidth = lineCount == 1 ? maxWidth - getChildAt(0).getMeasuredWidth() : maxWidth;
        TextPaint paint = textView.getPaint();
        if (paint.measureText(text) > maxWidth - DensityUtils.dip2px(getContext(), 6)) {
            // E.g. with a 100px limit and 20px characters, six characters (120px) is the first
            // prefix over the limit, so six stay and the rest recurse.
            for (int i = 0; i < text.length(); i++) {
                this.text = text.substring(0, i + 1);
                if (paint.measureText(this.text) > maxWidth - DensityUtils.dip2px(getContext(), 6)) {
                    this.text = text.substring(0, i + 1);
                    remainder = text.substring(i + 1);
                    isNewLine = true;
                    lineCount++;
                    break;
                }
            }
        } else {
            this.text = text;
        }
        textView.setText(this.text);
        addView(textView, ++insertIndex);
        if (isNewLine) {
            addTextLine(remainder);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (modeWidth == MeasureSpec.AT_MOST && modeHeight == MeasureSpec.AT_MOST) {
            setMeasuredDimension(sizeWidth, sizeHeight);
        } else if (modeWidth == MeasureSpec.AT_MOST) {
            setMeasuredDimension(sizeWidth, sizeHeight);
        } else if (modeHeight == MeasureSpec.AT_MOST) {
            int height = 0;
            if (getChildCount() > 3) {
                View headView = getChildAt(1);
                View tailView = getChildAt(getChildCount() - 3);
                View lastView = getChildAt(getChildCount() - 2);
                View lastViewTail = getChildAt(getChildCount() - 1);
                int headHeight = headView.getMeasuredHeight();
                int lastViewHeight = lastView.getMeasuredHeight();
                int lastWidth = lastView.getMeasuredWidth() + lastViewTail.getMeasuredWidth();
                int tailWidth = tailView.getMeasuredWidth();
                height += Math.max(getChildAt(0).getMeasuredHeight(), headHeight);
                height += headView.getMeasuredHeight() * (lineCount - 1);
                // If the space after the last text row is narrower than the trailer, the trailer
                // takes a row of its own. E.g. width 1000, tail 600 and trailer 300 leave 400, so
                // only the amount by which the trailer is taller than child 1 is added.
                if ((getMeasuredWidth() - tailWidth) < lastWidth) {
                    height += lastViewHeight;
                } else {
                    height += Math.max(lastViewHeight, headHeight) - headHeight;
                }
                // Despite its name, this sums the top and bottom padding.
                int paddingHorizontal = getPaddingBottom() + getPaddingTop();
                height += paddingHorizontal;
            }
            setMeasuredDimension(sizeWidth, height);
        }
    }

    class Line {
        private List<View> views;

        private int height;

        public List<View> getViews() {
            return views;
        }

        /**
         * Copies the list, because the caller clears and reuses its row list right after.
         */
        public void setViews(List<View> views) {
            this.views = new ArrayList<>(views);
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
