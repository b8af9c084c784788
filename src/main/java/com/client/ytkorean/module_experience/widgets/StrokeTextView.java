/*
 * Draws text with an outline by keeping a second TextView, never attached to the hierarchy, whose
 * paint strokes the glyphs. Layout params, measuring, layout and drawing are each forwarded to
 * that copy. It is drawn first in onDraw, so this view's filled text sits on top of a white 2dp
 * outline.
 */
package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.DensityUtil;

public class StrokeTextView extends AppCompatTextView {

    // Outlined copy of the text, drawn underneath this view's own text
    private TextView strokeView = null;

    public StrokeTextView(Context context) {
        super(context);
        strokeView = new TextView(context);
        initStroke();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeView = new TextView(context, attrs);
        initStroke();

    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokeView = new TextView(context, attrs, defStyle);
        initStroke();

    }

    /**
     * The 2dp stroke width is converted to pixels. Gravity is copied only here, so later
     * setGravity calls on this view are not mirrored to the copy.
     */
    public void initStroke() {
        TextPaint tp = strokeView.getPaint();
        tp.setStrokeWidth(DensityUtil.dp2px(getContext(), 2.0F));
        tp.setStyle(Paint.Style.STROKE);
        strokeView.setTextColor(Color.parseColor("#ffffff"));
        strokeView.setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text is synced during measurement, so the copy picks up text changes whenever this view
        // is measured.
        CharSequence contentDescription = strokeView.getText();
        if (contentDescription == null || !contentDescription.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measuring with the same specs keeps the copy's text wrapping identical to this view's.
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke copy must be drawn before super.onDraw, or the outline would cover the fill.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }


}
