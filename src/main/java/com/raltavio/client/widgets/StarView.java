/*
 * onDraw paints COUNT stars side by side, each first in the empty colour and then again in the
 * fill colour, clipped to its filled fraction. setStar stores a clamped value and invalidates, and
 * each star's fill is derived from it at draw time.
 */
package com.raltavio.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three stars in a row, filled up to a rating of 0..3 (half stars fill half).
 */
public class StarView extends View {

    private static final int COUNT = 3;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private double star;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.parseColor("#E6E6E6"));
        fullPaint.setColor(Color.parseColor("#FFC23D"));
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each star cell is square, the smaller of the height and a third of the width; 300×120 px
        // gives 100 px cells.
        float size = Math.min(getHeight(), getWidth() / (float) COUNT);
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < COUNT; i++) {
            float left = i * size;
            starPath(left, size);
            canvas.drawPath(path, emptyPaint);
            // Star minus this star's index, clamped to 0..1; at 1.5 the three stars get 1, 0.5 and
            // 0.
            double fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps the left fraction of the cell, so a fill of 0.5 paints the star's
                // left half.
                canvas.clipRect(left, 0, left + (float) (size * fill), size);
                canvas.drawPath(path, fullPaint);
                canvas.restore();
            }
        }
    }

    private void starPath(float left, float size) {
        path.reset();
        // An inner radius of 0.4 of the outer one sets how deep the notches between points are.
        float cx = left + size / 2, cy = size / 2, outer = size * 0.45f, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten points 36° apart, starting at the top and alternating outer and inner radius,
            // trace a five-pointed star.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
