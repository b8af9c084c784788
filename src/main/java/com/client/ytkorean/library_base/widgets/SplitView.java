/*
 * A vertical LinearLayout that treats its first child as a resizable top pane and its second as
 * the handle. A press on the handle claims the gesture, and each move adds the finger's vertical
 * step to the top pane's height.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical split: the first child on top, then a handle, then the rest. The top part's height
 * is set with setSplitHeight or by dragging the handle (the child with id inner_handle, else the
 * second child).
 */
public class SplitView extends LinearLayout {

    private float lastY;
    private boolean draggingHandle;

    public SplitView(Context context) {
        this(context, null);
    }

    public SplitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Negative heights clamp to 0, and the weight is cleared so the fixed height is used rather
     * than a share of spare space. Does nothing when there are no children.
     */
    public void setSplitHeight(int height) {
        if (getChildCount() == 0) {
            return;
        }
        View top = getChildAt(0);
        ViewGroup.LayoutParams lp = top.getLayoutParams();
        lp.height = Math.max(0, height);
        if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).weight = 0;
        }
        top.setLayoutParams(lp);
    }

    private View handle() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a down event on a visible handle, between its top and bottom, claims the gesture;
        // the handle itself then gets none of those touches.
        View handle = handle();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && handle != null && handle.getVisibility() == VISIBLE
                && ev.getY() >= handle.getTop() && ev.getY() <= handle.getBottom()) {
            draggingHandle = true;
            lastY = ev.getY();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!draggingHandle) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Example: top pane 400 px, finger moves from y 500 to 530, giving 430. lastY then
            // moves on, so each event adds only its own step.
            setSplitHeight(getChildAt(0).getHeight() + (int) (ev.getY() - lastY));
            lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            draggingHandle = false;
        }
        return true;
    }
}
