/*
 * Builds a full-window overlay through Builder, which show() attaches to the decor view of the
 * target's activity. show clears old children and lets placeGuide position the hint and custom
 * views from the target's window position, direction, offsets and margins. onDraw then paints
 * bgColor over everything except a hole cut around the target. Both read the target's size and
 * position when they run, so the target should already be laid out, since an unlaid view has width
 * and height 0.
 */
package com.raltavio.client.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A newbie guide: dims the whole window with bgColor, leaves a hole (rectangle with rounded
 * corners, circle or ellipse) over the target view, and shows the hint view (and an optional
 * custom view) next to the target on the chosen side. A tap anywhere calls the click callback,
 * or hides the guide when there is none. With showOnce, a guide already shown for the same
 * target id is not shown again.
 */
public class GuideView extends FrameLayout {

    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    public enum MyShape {
        CIRCULAR, ELLIPSE, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    /** The same callback under the name some screens use. */
    public interface OnGuideClickListener {
        void onGuideClick();
    }

    private static final String PREFS = "guide_view";

    private View targetView;
    private View hintView;
    private View customGuideView;
    private int offsetX;
    private int offsetY;
    /**
     * Left, top, right and bottom, in pixels; left and top shift the placed views, and right and
     * bottom become their layout margins.
     */
    private final int[] margins = new int[4];
    private Direction direction = Direction.BOTTOM;
    private MyShape shape = MyShape.RECTANGULAR;
    /**
     * Corner radius in pixels for the RECTANGULAR hole only; 0 gives sharp corners.
     */
    private int radius;
    private boolean showOnce;
    private boolean cancelable = true;
    private int bgColor = Color.parseColor("#cc000000");
    private OnClickCallback onClickCallback;
    private boolean shown;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();

    public GuideView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; without this the dimmed background and hole would
        // never be painted.
        setWillNotDraw(false);
        // Being clickable makes the overlay take every tap, so views beneath it get none while the
        // guide is up.
        setClickable(true);
        setOnClickListener(v -> {
            // A click callback wins over cancelable; cancelable only matters with no callback, and
            // with neither a tap does nothing.
            if (onClickCallback != null) {
                onClickCallback.onClickedGuideView();
            } else if (cancelable) {
                hide();
            }
        });
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    /** Replaces the hint shown beside the target. */
    public void setTextGuideView(View hintView) {
        this.hintView = hintView;
    }

    public void setCustomGuideView(View customGuideView) {
        this.customGuideView = customGuideView;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setShape(MyShape shape) {
        this.shape = shape;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public boolean isShowing() {
        return shown;
    }

    /** Adds the guide over the window of the target's activity. */
    public void show() {
        if (targetView == null) {
            return;
        }
        Activity activity = activityOf(getContext());
        if (activity == null) {
            return;
        }
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Keyed by the target's view id, so targets sharing an id share one shown-once flag.
        String key = "shown_" + targetView.getId();
        if (showOnce && prefs.getBoolean(key, false)) {
            return;
        }
        // Detaching and clearing first lets show run again without the overlay being added twice
        // or its views stacking up.
        hide();
        removeAllViews();
        placeGuide(hintView);
        placeGuide(customGuideView);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = true;
        if (showOnce) {
            // Recorded only after the overlay is attached, so an early return above never marks
            // the guide as shown.
            prefs.edit().putBoolean(key, true).apply();
        }
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        shown = false;
    }

    /**
     * Starts at the target's window position plus offset and the left/top margins, then moves to
     * the chosen side. Example: a 200×80 target at (100, 400) with direction BOTTOM and no offset
     * or margin gives leftMargin 100 and topMargin 480. Window coordinates serve as margins
     * because the overlay fills the decor view.
     */
    private void placeGuide(View view) {
        if (view == null) {
            return;
        }
        // A view can have only one parent, so it is detached from an earlier one before addView.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int left = location[0] + offsetX + margins[0];
        int top = location[1] + offsetY + margins[1];
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measured with no limits to learn its natural size, which the LEFT, TOP and LEFT_TOP
        // cases subtract.
        view.measure(unspecified, unspecified);
        switch (direction) {
            case BOTTOM:
            // LEFT_BOTTOM and RIGHT_BOTTOM only drop below the target and keep its left edge, the
            // same as BOTTOM.
            case LEFT_BOTTOM:
            case RIGHT_BOTTOM:
                top += targetView.getHeight();
                break;
            case RIGHT:
            // RIGHT and RIGHT_TOP sit past the target's right edge, level with its top.
            case RIGHT_TOP:
                left += targetView.getWidth();
                break;
            case LEFT:
                left -= view.getMeasuredWidth();
                break;
            case TOP:
                top -= view.getMeasuredHeight();
                break;
            case LEFT_TOP:
                left -= view.getMeasuredWidth();
                top -= view.getMeasuredHeight();
                break;
            default:
                break;
        }
        // Negative positions are clamped to the overlay's edge; e.g. LEFT with a 150 px view
        // beside a target at x 100 gives -50, placed at 0.
        lp.leftMargin = Math.max(0, left);
        lp.topMargin = Math.max(0, top);
        lp.rightMargin = margins[2];
        lp.bottomMargin = margins[3];
        addView(view, lp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        // With even-odd filling, the area covered by both the full rectangle and the hole shape
        // counts twice and is left unpainted, which cuts the hole.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (targetView != null) {
            int[] target = new int[2];
            int[] self = new int[2];
            targetView.getLocationInWindow(target);
            getLocationInWindow(self);
            // The overlay's window position is subtracted so the hole lands in this view's own
            // coordinates.
            hole.set(target[0] - self[0], target[1] - self[1], target[0] - self[0] + targetView.getWidth(),
                    target[1] - self[1] + targetView.getHeight());
            if (shape == MyShape.CIRCULAR) {
                // The radius is half the longer side, so the circle covers the whole target; a
                // 200×80 target gets a radius of 100 around its centre.
                path.addCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2f, Path.Direction.CW);
            } else if (shape == MyShape.ELLIPSE) {
                path.addOval(hole, Path.Direction.CW);
            } else {
                path.addRoundRect(hole, radius, radius, Path.Direction.CW);
            }
        }
        paint.setColor(bgColor);
        canvas.drawPath(path, paint);
    }

    private static Activity activityOf(Context context) {
        // Walks down the ContextWrapper chain to the first Activity; a context that is not a
        // wrapper ends the walk with null, and show then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Every setter writes to one GuideView, and build returns that same instance each time it is
     * called.
     */
    public static class Builder {
        private final GuideView guide;

        private Builder(Context context) {
            guide = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guide.setTargetView(target);
            return this;
        }

        /** The hint (usually an image) shown beside the target. */
        public Builder setHintView(View hint) {
            guide.setTextGuideView(hint);
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guide.setCustomGuideView(view);
            return this;
        }

        /** One more view shown with the guide. */
        public Builder setExtraView(View view) {
            // With no hint set, the current custom view moves into the hint slot before the new
            // view takes its place; e.g. setCustomGuideView(a) then setExtraView(b) shows a as
            // hint and b as custom. With a hint set, the custom view is just replaced.
            if (guide.hintView == null) {
                guide.setTextGuideView(guide.customGuideView);
            }
            guide.setCustomGuideView(view);
            return this;
        }

        public Builder setOffset(int x, int y) {
            guide.offsetX = x;
            guide.offsetY = y;
            return this;
        }

        public Builder setMargin(int left, int top, int right, int bottom) {
            guide.margins[0] = left;
            guide.margins[1] = top;
            guide.margins[2] = right;
            guide.margins[3] = bottom;
            return this;
        }

        public Builder setMargins(int left, int top, int right, int bottom) {
            return setMargin(left, top, right, bottom);
        }

        public Builder setDirection(Direction direction) {
            guide.setDirection(direction);
            return this;
        }

        public Builder setShape(MyShape shape) {
            guide.setShape(shape);
            return this;
        }

        public Builder setRadius(int radius) {
            guide.setRadius(radius);
            return this;
        }

        public Builder showOnce(boolean once) {
            guide.showOnce = once;
            return this;
        }

        /** Whether a tap hides a guide that has no click callback. */
        public Builder setCancelable(boolean cancelable) {
            guide.cancelable = cancelable;
            return this;
        }

        public Builder setBgColor(int color) {
            guide.setBgColor(color);
            return this;
        }

        public Builder setOnClickCallback(OnClickCallback callback) {
            guide.setOnClickCallback(callback);
            return this;
        }

        public Builder setOnGuideClickListener(OnClickCallback callback) {
            return setOnClickCallback(callback);
        }

        public Builder setOnGuideClickListener(final OnGuideClickListener listener) {
            // Adapts the other listener type to OnClickCallback; null clears the callback, so taps
            // fall back to cancelable.
            return setOnClickCallback(listener == null ? null : listener::onGuideClick);
        }

        public GuideView build() {
            return guide;
        }
    }
}
