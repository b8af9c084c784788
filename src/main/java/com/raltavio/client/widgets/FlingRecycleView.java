/*
 * Scales the vertical fling velocity by a settable factor before RecyclerView handles it;
 * horizontal velocity passes unchanged.
 */
package com.raltavio.client.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FlingRecycleView extends RecyclerView {

    private double scale;

    public void setScale(double scale) {
        this.scale = scale;
    }

    public FlingRecycleView(Context context) {
        super(context);
    }

    public FlingRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The result is truncated to int; an unset scale is 0.0, which cancels vertical flings.
        velocityY *= scale;
        return super.fling(velocityX, velocityY);

    }
}
