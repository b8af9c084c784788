/*
 * Watches each gesture and takes it over from its child only when the finger moves mostly leftward
 * while the child can scroll no further right. From then on it reports the drag's progress to the
 * listener and, on release, fires the action if the drag was long enough. onInterceptTouchEvent
 * records the down point and makes the decision; onTouchEvent reads that same down point.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a horizontally paged content: pulling further left at its last page, by more than a
 * quarter of the width, triggers the listener's action (e.g. open the answer card).
 */
public class DragToActionLayout extends FrameLayout {

    public interface OnDragListener {
        void onDragging(float percentX, float percentY, float yDirectionDistance);

        void onDragAction();
    }

    private OnDragListener dragListener;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragToActionLayout(Context context) {
        super(context);
    }

    public DragToActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDragListener(OnDragListener listener) {
        this.dragListener = listener;
    }

    /**
     * An empty layout counts as being at its end.
     */
    private boolean contentAtEnd() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content == null || !content.canScrollHorizontally(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = downX - ev.getX();
                // dx is positive when the finger moves left. Example: down at x 500, move to 470
                // gives dx 30, past the 20 px threshold (raw pixels, not dp); the horizontal
                // travel must also beat the vertical.
                if (dx > 20 && Math.abs(dx) > Math.abs(ev.getY() - downY) && contentAtEnd()) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || !dragging) {
            return super.onTouchEvent(ev);
        }
        // At least 1, so the ratios never divide by zero before layout.
        float width = Math.max(1, getWidth());
        float dx = downX - ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragListener != null) {
                    dragListener.onDragging(dx / width, (ev.getY() - downY) / Math.max(1, getHeight()), ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // At width 1080 the release must land more than 270 px left of the down point.
                if (dx > width / 4 && dragListener != null) {
                    dragListener.onDragAction();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
