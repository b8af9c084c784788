/*
 * A centred text header that the pull-to-refresh frame drives through its PtrUIHandler callbacks.
 * It shows a fixed prompt for each phase: cleared on reset, then prepare, refreshing and complete.
 */
package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header of the course tab: a line of text that follows the pull.
 */
public class MyCustomRefHeadView extends TextView implements PtrUIHandler {

    public MyCustomRefHeadView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The padding is 30 raw pixels above and below, not scaled by density.
        setPadding(0, 30, 0, 30);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setText("");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // Acts only while the finger is down in the prepare state; the prompt flips once the pull
        // reaches the frame's refresh offset, and flips back below it.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            setText(indicator.getCurrentPosY() >= frame.getOffsetToRefresh() ? "松开刷新" : "下拉刷新");
        }
    }
}
