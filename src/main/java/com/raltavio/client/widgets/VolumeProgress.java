/*
 * Draws a dial-style volume control and lets the user drag it to set an integer value between 0
 * and maxValue. The constructor reads colours and the maximum from styled attributes and converts
 * fixed dp sizes to pixels before building the paints. onSizeChanged stores the centre, which
 * touch handling reads. Each onDraw keeps its canvas in a field, then drawArcs, drawLabels and
 * drawTicks paint onto it in that order. A drag measures the angle swept around the centre since
 * the drag began and turns it into an offset from the value held at that moment; lifting the
 * finger reports the final value to the listener.
 */
package com.raltavio.client.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.raltavio.client.R;
import com.raltavio.client.utils.DensityUtils;

public class VolumeProgress extends View {
    private Paint progressPaint;
    private Paint trackPaint;
    private Paint labelPaint;
    private Paint valuePaint;
    private Paint tickPaint;
    private Paint dotPaint;

    private float radius;
    private int tickStrokeWidth, tickLength, tickGap, dotRadius, dotOffset, tickOffset;
    /**
     * Set at the start of each onDraw and used by the draw helpers, so they are called only from
     * onDraw after it is assigned.
     */
    private Canvas canvas;
    /**
     * startValue is currentValue captured when a drag begins; each move sets the value relative to
     * it, not relative to the previous move.
     */
    private int currentValue = 0, maxValue, startValue = 0, centerX, centerY, arcStrokeWidth;
    private int progressColor, trackColor, tickColor, valueColor;

    public VolumeProgress(Context context) {
        this(context, null);
    }

    public VolumeProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VolumeProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index, with the given defaults when one is absent, and maxValue
        // falls back to 200; all of them are read before the array is recycled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VolumeProgressBar, 0, 0);

        progressColor = a.getColor(0, Color.parseColor("#FFCCDD"));
        tickColor = a.getColor(3, Color.parseColor("#fff7fa"));
        trackColor = a.getColor(1, Color.parseColor("#fff5f8"));
        valueColor = a.getColor(2, Color.parseColor("#ff5991"));
        maxValue = a.getInteger(4, 200);

        a.recycle();

        tickStrokeWidth = DensityUtils.dip2px(context, 1);
        tickLength = DensityUtils.dip2px(context, 8);
        tickGap = DensityUtils.dip2px(context, 4);
        dotRadius = DensityUtils.dip2px(context, 3);
        dotOffset = DensityUtils.dip2px(context, 10);
        arcStrokeWidth = DensityUtils.dip2px(getContext(), 2);
        // The margin between the view edge and the arc, reserved for ticks: a tick runs from x =
        // tickLength to x = 0, leaving tickGap before the arc. At density 2 this is 16 + 8 = 24
        // px.
        tickOffset = tickLength + tickGap;

        initPaints();
    }

    private void initPaints() {
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(tickStrokeWidth);
        tickPaint.setColor(tickColor);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(progressColor);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(arcStrokeWidth);
        progressPaint.setColor(progressColor);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(trackColor);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(dp2px(10));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.parseColor("#FFCCDD"));

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextSize(dp2px(30));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(valueColor);
    }

    /**
     * onMeasure中设置自身绘制后的尺寸
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureDimension(widthMeasureSpec), measureDimension(heightMeasureSpec));
    }

    /**
     * Each axis is measured on its own, with 800 px as the preferred size: EXACTLY keeps the
     * parent's size, AT_MOST takes the smaller of 800 and the limit (a limit of 1080 gives 800),
     * and UNSPECIFIED gives 800. Drawing uses getWidth and getHeight, so unequal sides stretch the
     * arc into an ellipse.
     */
    private int measureDimension(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                return 800;
            case MeasureSpec.AT_MOST:
                return Math.min(800, specSize);
            case MeasureSpec.EXACTLY:
                return specSize;
        }
        return 800;
    }

    /**
     * onSizeChanged中获取自身的大小以及相关坐标
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        radius = getWidth() / 2 - tickOffset;
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
    }

    /**
     * onDraw中进行绘制过程
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.canvas = canvas;

        drawArcs();
        drawLabels();
        drawTicks();
    }


    /**
     * 绘制刻度
     */
    private void drawTicks() {
        canvas.save();
        int smallTickCount = 180;
        int perSmallTickDegree = 1;
        int bigTickCount = 20;
        int perBigTickDegree = smallTickCount / bigTickCount;

        // Maps the value onto the 0..180 tick scale; with maxValue 200, a value of 100 gives 90.
        float current = (float) currentValue / (float) maxValue * smallTickCount;

        // Only multiples of 9 draw, giving 21 ticks at 0, 9, ..., 180. Each tick is a horizontal
        // line at the left edge on the vertical centre. The rotation after it turns the canvas 9
        // degrees clockwise about the centre, so the ticks sweep over the top half from left to
        // right.
        for (int i = 0; i <= smallTickCount; i += perSmallTickDegree) {
            if (i % perBigTickDegree == 0) {
                // A value of 0 leaves every tick in the plain paint and draws no dot.
                if (currentValue != 0 && i <= (int) current) {
                    // True only for the last highlighted tick: with current 90, i = 90 passes
                    // because 99 > 90, while i = 81 fails.
                    if (i + perBigTickDegree > (int) current) {
                        //画圆点
                        canvas.drawCircle(tickOffset + dotOffset, getHeight() / 2, dotRadius, dotPaint);
                    }

                    //画刻度
                    canvas.drawLine(tickOffset - tickGap, getHeight() / 2, tickOffset - tickGap - tickLength, getHeight() / 2, progressPaint);
                    canvas.rotate(perBigTickDegree, getWidth() / 2, getHeight() / 2);
                } else {
                    canvas.drawLine(tickOffset - tickGap, getHeight() / 2, tickOffset - tickGap - tickLength, getHeight() / 2, tickPaint);
                    canvas.rotate(perBigTickDegree, getWidth() / 2, getHeight() / 2);
                }
            }
        }
    }

    private void drawLabels() {
        canvas.save();
        canvas.drawText("MIN", getWidth() / 4, getHeight() - 50, labelPaint);
        canvas.drawText("MAX", getWidth() / 4 * 3, getHeight() - 50, labelPaint);

        Rect rect = new Rect();
        valuePaint.getTextBounds(String.valueOf(currentValue), 0, String.valueOf(currentValue).length(), rect);
        // Text bounds are relative to the baseline, so this puts the glyphs' vertical middle on
        // the centre: top -22 and bottom 0 at centre 400 give baseline 411.
        canvas.drawText(String.valueOf(currentValue), getWidth() / 2, getHeight() / 2 - rect.bottom + rect.height() / 2, valuePaint);
    }

    /**
     * 绘制弧度轨道
     */
    private void drawArcs() {
        canvas.save();
        // The outer oval is stroked, then the inner oval, one stroke width smaller, is filled over
        // it. Starting at 135 degrees and sweeping 270 clockwise leaves the bottom quarter open.
        RectF oval = new RectF(tickOffset, tickOffset, getWidth() - tickOffset, getHeight() - tickOffset);
        RectF trackOval = new RectF(tickOffset + arcStrokeWidth, tickOffset + arcStrokeWidth,
                getWidth() - tickOffset - arcStrokeWidth, getHeight() - tickOffset - arcStrokeWidth);

        canvas.drawArc(oval, 135, 270, false, progressPaint);
        canvas.drawArc(trackOval, 135, 270, false, trackPaint);
    }

    /**
     * dp转为px
     */
    private int dp2px(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dp * scale + 0.5);
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        // The value is stored as given, without the 0..maxValue limits that dragging applies, and
        // invalidate schedules a redraw.
        this.currentValue = currentValue;
        invalidate();
    }

    /**
     * (0, 0) means no drag is in progress, and ACTION_UP or ACTION_CANCEL resets to it.
     */
    float touchStartX, touchStartY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float curX = event.getX();
        float curY = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only while the start point is (0, 0), so a repeated DOWN keeps the
                // first start point and start value.
                if (touchStartX == 0 && touchStartY == 0) {
                    touchStartX = curX;
                    touchStartY = curY;

                    startValue = currentValue;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchStartX == 0 && touchStartY == 0) {
                    touchStartX = curX;
                    touchStartY = curY;

                    startValue = currentValue;
                } else {
                    int angle;
                    angle = calcAngle(curX, curY);
                    // A 180 degree sweep equals 1.2 times maxValue; with maxValue 200, 45 degrees
                    // gives 0.3 * 200 = 60.
                    float scale = (float) angle * 1.2f / 180;
                    float value = scale * maxValue;

                    Log.i("DialView", "onTouchEvent: " + value);

                    // The angle has no sign, so moving right of the start point raises the value
                    // and anything else lowers it, capped at maxValue or floored at 0.
                    if (curX > touchStartX) {
                        currentValue = (int) (startValue + value);
                        if (currentValue >= maxValue) {
                            currentValue = maxValue;
                        }
                    } else {
                        currentValue = (int) (startValue - value);
                        if (currentValue <= 0) {
                            currentValue = 0;
                        }
                    }
                    Log.i("DialView", "onTouchEvent: " + currentValue);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the drag without notifying the listener.
                touchStartX = 0;
                touchStartY = 0;
                break;
            case MotionEvent.ACTION_UP:
                touchStartX = 0;
                touchStartY = 0;
                if (volumeListener != null) {
                    volumeListener.onVolumeChosen(currentValue);
                }

                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view after
        // DOWN.
        return true;
    }

    /**
     * Uses the law of cosines on centre, start point and current point: A and B are their
     * distances to the centre and C is the distance between them. A start 100 px above the centre
     * and a point 100 px to its right give C of about 141.4, cos 0 and 90 degrees. Acos yields
     * 0..180, truncated to whole degrees; if either point is the centre the ratio is 0/0, and the
     * NaN casts to 0.
     */
    private int calcAngle(float curX, float curY) {
        double lengthA = Math.sqrt((curX - centerX) * (curX - centerX) + (curY - centerY) * (curY - centerY));
        double lengthB = Math.sqrt((touchStartX - centerX) * (touchStartX - centerX) + (touchStartY - centerY) * (touchStartY - centerY));
        double lengthC = Math.sqrt((touchStartX - curX) * (touchStartX - curX) + (touchStartY - curY) * (touchStartY - curY));

        double cosA = (lengthB * lengthB + lengthA * lengthA - lengthC * lengthC) / (2 * lengthB * lengthA);
        double arcA = Math.acos(cosA);
        double angleA = arcA * 180 / Math.PI;

        return (int) angleA;
    }

    public void setOnVolumeChooseLinstener(OnVolumeChooseListener lisn) {
        volumeListener = lisn;
    }

    /**
     * Null until setOnVolumeChooseLinstener is called; only ACTION_UP reads it.
     */
    private OnVolumeChooseListener volumeListener;

    public interface OnVolumeChooseListener {
        void onVolumeChosen(int value);
    }

}
