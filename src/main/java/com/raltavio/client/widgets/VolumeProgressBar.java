/*
 * Draws a dial made of a 270 degree arc, tick marks, MIN and MAX labels, the current value as
 * centred text and a dot placed from that value, using fixed pixel sizes. Colours come from styled
 * attributes, while maxValue stays 200. onSizeChanged stores the centre and a fixed radius. Each
 * onDraw keeps its canvas in a field before drawArcs, drawLabels, drawTicks and drawDot paint in
 * that order. Touch events record where a drag started and, on moves, compute and log the angle
 * swept around the centre; currentValue changes only through setCurrentValue.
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

public class VolumeProgressBar extends View {
    private Paint arcPaint;
    private Paint fillPaint;
    private Paint labelPaint;
    private Paint valuePaint;
    private Paint tickPaint;

    private int radius;
    private int arcGap;
    private Canvas canvas;
    private float offsetX;
    /**
     * centerX and centerY are filled in by onSizeChanged for calcAngle.
     */
    private int currentValue = 0, maxValue = 200, centerX, centerY;

    private int arcColor, trackColor, tickColor, labelColor;

    public VolumeProgressBar(Context context) {
        this(context, null);
    }

    public VolumeProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VolumeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VolumeProgressBar,0,0);

        // Colours are read by index, falling back to the given defaults; all four are read before
        // the array is recycled.
        arcColor= a.getColor(0, Color.parseColor("#224455"));
        tickColor = a.getColor(3, Color.parseColor("#553366"));
        trackColor = a.getColor(1, Color.parseColor("#778899"));
        labelColor = a.getColor(2, Color.parseColor("#aa5577"));


        a.recycle();

        initPaints();
    }

    private void initPaints() {
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStyle(Paint.Style.STROKE);
        // Stroke widths here are raw pixels, not converted from dp.
        tickPaint.setStrokeWidth(5);
        tickPaint.setColor(tickColor);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(15);
        arcPaint.setColor(arcColor);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(trackColor);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(dp2px(20));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(labelColor);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextSize(dp2px(20));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.BLUE);
    }

    /**
     * onMeasure中设置自身绘制后的尺寸
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureDimension(widthMeasureSpec), measureDimension(heightMeasureSpec));
    }

    /**
     * The preferred size is 200 px per axis: EXACTLY keeps the parent's size, AT_MOST takes the
     * smaller of 200 and the limit, and UNSPECIFIED gives 200.
     */
    private int measureDimension(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                return 200;
            case MeasureSpec.AT_MOST:
                return Math.min(200, specSize);
            case MeasureSpec.EXACTLY:
                return specSize;
        }
        return 200;
    }

    /**
     * onSizeChanged中获取自身的大小以及相关坐标
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // These are fixed pixel values and do not depend on the view size; radius is the inset of
        // the outer arc and also sets where the ticks and dot are drawn.
        radius = 50;
        arcGap = 5;
        offsetX = getWidth() / 2 - radius;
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
        drawDot();
    }

    private void drawDot() {
        canvas.save();
        float y, x;
        // The value is mapped onto 0..180 degrees. The dot is then offset from the bottom-right
        // corner by cosine and sine times the half size minus three radii. At 600 x 600 px that
        // factor is 150, so a value of 100 gives 90 degrees, x about 0 and y 150, and the circle
        // is drawn at (600, 450).
        double nearA = ((float) currentValue / maxValue) * 180;
        Log.i("DialView", "drawDot: " + Math.toRadians(nearA));
        Log.i("DialView", "drawDot: " + Math.cos(Math.toRadians(nearA)));
        x = (float) ((getWidth() / 2 - radius - radius * 2) * Math.cos(Math.toRadians(nearA)));
        y = (float) ((getHeight() / 2 - radius - radius * 2) * Math.sin(Math.toRadians(nearA)));
        Log.i("DialView", "drawDot: " + getWidth() + ", " + getHeight());
        Log.i("DialView", "drawDot: x: " + x + ", y: " + y);
        // radius / 4 is integer division, 12 for radius 50, and arcPaint strokes the circle
        // instead of filling it.
        canvas.drawCircle(getWidth() - x, getHeight() - y, radius / 4, arcPaint);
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

        float current = (float) currentValue / (float) maxValue * smallTickCount;

        // Only multiples of 9 draw, giving 21 ticks. Each is a line from x = 35 to x = 10 on the
        // vertical centre, after which the canvas turns 9 degrees clockwise about the centre,
        // sweeping the ticks over the top half.
        for (int i = 0; i <= smallTickCount; i += perSmallTickDegree) {
            if (i % perBigTickDegree == 0) {
                if (currentValue != 0 && i <= (int) current) {
                    // Only the last highlighted tick gets the small circle at x = 90.
                    if (i + perBigTickDegree > (int) current) {
                        canvas.drawCircle(radius + 40, getHeight() / 2, 5, arcPaint);
                    }
                    canvas.drawLine(radius - 15, getHeight() / 2, radius - 40, getHeight() / 2, arcPaint);
                    canvas.rotate(perBigTickDegree, getWidth() / 2, getHeight() / 2);
                } else {

                    canvas.drawLine(radius - 15, getHeight() / 2, radius - 40, getHeight() / 2, tickPaint);
                    canvas.rotate(perBigTickDegree, getWidth() / 2, getHeight() / 2);
                }
            }
        }
    }

    private void drawLabels() {
        canvas.save();
        // The labels sit at one quarter and three quarters of the width, 50 px above the bottom.
        canvas.drawText("MIN", getWidth() / 4, getHeight() - 50, labelPaint);
        canvas.drawText("MAX", getWidth() / 4 * 3, getHeight() - 50, labelPaint);

        Rect rect = new Rect();
        valuePaint.getTextBounds(String.valueOf(currentValue), 0, String.valueOf(currentValue).length(), rect);
        // Subtracting bottom and adding half the bounds height puts the glyphs' vertical middle on
        // the view's centre.
        canvas.drawText(String.valueOf(currentValue), getWidth() / 2, getHeight() / 2 - rect.bottom + rect.height() / 2, valuePaint);
    }

    /**
     * 绘制两个弧度
     */
    private void drawArcs() {
        canvas.save();
        // Both ovals are inset by radius, and the inner one by arcGap more. The stroked arc is
        // drawn first and the filled track over it, each from 135 degrees through 270 degrees
        // clockwise.
        RectF oval = new RectF(radius, radius, getWidth() - radius, getHeight() - radius);
        RectF trackOval = new RectF(radius + arcGap, radius + arcGap, getWidth() - radius - arcGap, getHeight() - radius - arcGap);

        canvas.drawArc(oval, 135, 270, false, arcPaint);
        canvas.drawArc(trackOval, 135, 270, false, fillPaint);
    }

    /**
     * dp转为px
     */
    private int dp2px(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 20 dp at density 1.5 is 30.5, which becomes 30.
        return (int) (dp * scale + 0.5);
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    float touchStartX, touchStartY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float curX = event.getX();
        float curY = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:

                // (0, 0) means no drag, so only the first DOWN or MOVE of a drag records the start
                // point, and only ACTION_UP clears it.
                if (touchStartX == 0 && touchStartY == 0) {
                    touchStartX = curX;
                    touchStartY = curY;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchStartX == 0 && touchStartY == 0) {
                    touchStartX = curX;
                    touchStartY = curY;
                } else {
                    calcAngle(curX, curY);

                    if (curX > touchStartX) {
                        int max = maxValue;
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                touchStartX = 0;
                touchStartY = 0;

                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Uses the law of cosines on centre, start point and current point: cos = (B squared + A
     * squared - C squared) / (2AB), where A and B are the distances to the centre and C is the
     * distance between the points. Points 100 px above and 100 px right of the centre give cos 0,
     * or 90 degrees; the result is truncated to whole degrees in 0..180.
     */
    private int calcAngle(float curX, float curY) {
        double lengthA = Math.sqrt((curX - centerX) * (curX - centerX) + (curY - centerY) * (curY - centerY));
        double lengthB = Math.sqrt((touchStartX - centerX) * (touchStartX - centerX) + (touchStartY - centerY) * (touchStartY - centerY));
        double lengthC = Math.sqrt((touchStartX - curX) * (touchStartX - curX) + (touchStartY - curY) * (touchStartY - curY));
        double cosA = (lengthB * lengthB + lengthA * lengthA - lengthC * lengthC) / (2 * lengthB * lengthA);
        double arcA = Math.acos(cosA);
        double angleA = 180 * arcA / Math.PI;
        Log.i("DialView", "calcDegree: angleA" + angleA + ", arcA:" + arcA + ", cosA:" + cosA);
        return (int) angleA;
    }

}
