/*
 * Implements the pull-to-refresh library's UI callbacks by rewriting one centred TextView. Reset
 * and prepare show the pull text, begin and complete show the refreshing and finished texts, and
 * onUIPositionChange switches between the pull and release texts while the finger drags.
 */
package com.raltavio.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The app's pull-to-refresh header: one line of text that follows the pull (pull, release,
 * refreshing, done).
 */
public class MyCustomHeader extends FrameLayout implements PtrUIHandler {

    private final TextView textView;

    public MyCustomHeader(Context context) {
        this(context, null);
    }

    public MyCustomHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        // 12 dp turned into pixels by the screen density, e.g. 36 px at density 3.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, pad, 0, pad);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        textView.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        textView.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Only while dragging in the prepare state; after release, the begin and complete
        // callbacks set the text.
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE && isUnderTouch) {
            // Crossing the refresh offset swaps in the release text, and pulling back above it
            // restores the pull text.
            textView.setText(ptrIndicator.isOverOffsetToRefresh() ? "释放刷新" : "下拉刷新");
        }
    }
}
