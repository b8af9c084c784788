/*
 * Flows children into rows like wrapped text. onMeasure groups children into FlowLine objects and
 * sizes the view from them. onLayout then places each stored line under the previous one, so it
 * depends on the lines filled by the latest measure. With an AT_MOST width every child goes into
 * one row; otherwise rows wrap at the content width, and maxLines caps the row count.
 */
package com.raltavio.client.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltavio.client.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContextColors;

public class FlowLayout extends ViewGroup {
    private List<FlowLine> lines = new ArrayList<>();
    private float horizontalSpacing;    // 水平间距
    private float verticalSpacing;      // 垂直间距
    private float itemSpacing = 10;     // 同一行Child之间的间距
    private float lineSpacing = 10;     // 行间距
    private Context context;

    private OnTextClickListener textClickListener;
    private List<TextView> textViews = new ArrayList<>();
    private float textSize;
    private int textColor;
    private int textBackgroundResId;
    private int maxLines;               // 最大展开行数

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        textSize = typedArray.getDimension(8, 12);
        textColor = typedArray.getColor(7, ContextColors.getColor(context, R.color.tv_color_33));
        textBackgroundResId = typedArray.getResourceId(6, R.color.white);
        horizontalSpacing = typedArray.getDimension(4, 10);
        verticalSpacing = typedArray.getDimension(5, 10);
        lineSpacing = typedArray.getDimension(9, 10);
        itemSpacing = typedArray.getDimension(0, 10);
        // -1, the default, means no row limit.
        maxLines = typedArray.getInteger(3, -1);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeHeight;
        int sizeWidth;
        // 测量所有子view的大小
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // 父view传递过来的宽度模式
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        // 宽度为 AT_MOST 时所有子view排成一行
        if (modeWidth == MeasureSpec.AT_MOST) {
            FlowLine line;
            this.lines.clear();
            int i = 0;
            int childCount = getChildCount();
            // This single row never checks whether a child fits, so its width limit is 0.
            line = new FlowLine(0, (int) itemSpacing);
            sizeHeight = 0;
            sizeWidth = 0;
            for (; i < childCount; ++i) {
                // GONE children count here too. Width sums each child's width plus
                // horizontalSpacing, with no padding; e.g. three 100px children with spacing 10
                // give 330. Height is the tallest child.
                sizeWidth += getChildAt(i).getMeasuredWidth() + horizontalSpacing;
                sizeHeight = Math.max(sizeHeight, getChildAt(i).getMeasuredHeight());
                line.addChild(getChildAt(i));
            }
            this.lines.add(line);
        } else {
            int lineWidth; // 每一行最大宽度
            FlowLine line = null;
            sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
            sizeHeight = 0;
            this.lines.clear();

            // E.g. a 300px content width with item spacing 10 and children of 120, 120 and 80
            // gives widths of 120 and then 250, and 250 + 10 + 80 = 340 opens a new row.
            lineWidth = sizeWidth - this.getPaddingLeft() - this.getPaddingRight();
            int count = this.getChildCount();
            View child;
            for (int i = 0; i < count; i++) {
                child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    if (null == line) {
                        line = new FlowLine(lineWidth, (int) itemSpacing);
                        lines.add(line);
                        line.addChild(child);
                    } else if (line.canAddChild(child)) {
                        line.addChild(child);
                    } else {
                        // 最大行数
                        if (lines.size() < maxLines || maxLines == -1) {
                            line = new FlowLine(lineWidth, (int) itemSpacing);
                            lines.add(line);
                            line.addChild(child);
                        }
                    }
                }
            }
            float height = 0;
            for (int i = 0; i < lines.size(); ++i) {
                line = lines.get(i);
                height += line.lineHeight;
                if (i != 0) {
                    height += lineSpacing;
                }
            }
            // E.g. rows of 40 and 50 with line spacing 10 and padding 8 on each side give 116;
            // adding 0.5 rounds to the nearest pixel.
            sizeHeight = (int) (height + getPaddingTop() + getPaddingBottom() + 0.5f);
        }
        this.setMeasuredDimension(sizeWidth, sizeHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 在此处完成自定义的layout过程
        int left = getPaddingLeft();
        int top = getPaddingTop();
        FlowLine line;
        for (int i = 0; i < lines.size(); ++i) {
            line = lines.get(i);
            // Every row starts at the left padding, and top advances by the row height plus
            // lineSpacing.
            line.layoutChildren(left, top);
            top += line.lineHeight + lineSpacing;
        }
    }

    class FlowLine {
        private List<View> children = new ArrayList<>();
        private float lineWidth;
        private float lineHeight;
        private float maxWidth;
        private float spacing;

        private FlowLine(int width, int spacing) {
            this.maxWidth = width;
            this.spacing = spacing;
        }

        /**
         * The first child's width is capped at maxWidth, so an over-wide child still forms a row
         * of that width. Later children add spacing plus their own width, and the row height is
         * the tallest child.
         */
        public void addChild(View child) {
            int cCount = children.size();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (0 == cCount) {
                if ((float) childWidth > maxWidth) {
                    lineWidth = maxWidth;
                } else {
                    lineWidth = childWidth;
                }
                lineHeight = childHeight;
            } else {
                lineWidth += spacing + childWidth;
                lineHeight = (lineHeight < childHeight) ? childHeight : lineHeight;
            }
            children.add(child);
        }

        private boolean canAddChild(View child) {
            // An empty row accepts any child, so a child wider than the row gets a row of its own.
            if (0 == children.size()) {
                return true;
            }
            int childWidth = child.getMeasuredWidth();

            if (lineWidth + spacing + childWidth > maxWidth) {
                return false;
            }
            return true;
        }

        /**
         * Places children left to right separated by spacing, each centred vertically in the row
         * height and rounded to the nearest pixel.
         */
        public void layoutChildren(int left, int top) {
            int childCount = children.size();
            boolean bAlignLeft = maxWidth > lineWidth;

            for (int i = 0; i < childCount; ++i) {
                View child = children.get(i);

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                // 在行内垂直居中
                float heightDiff = lineHeight - childHeight;
                int childTop = (int) (top + heightDiff / 2 + 0.5f);
                child.layout(left, childTop, left + childWidth, childTop + childHeight);
                left += childWidth;
                left += spacing;
            }
        }
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.textClickListener = listener;
    }

    public interface OnTextClickListener {
    }

    public List<TextView> getTextViewList() {
        // Returns the internal list itself, so callers see and can change the same list.
        return textViews;
    }
}
