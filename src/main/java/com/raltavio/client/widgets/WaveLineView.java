/*
 * Draws three stacked sine curves across the view whose height scales with the clamped volume, and
 * animates them by advancing a shared phase. startAnim posts the frame runnable, which bumps
 * phase, invalidates and reposts itself every 16 ms while running stays true. stopAnim clears the
 * flag and removes the pending post, and detaching from the window calls stopAnim so no frame
 * chain outlives the view. onDraw reuses one Path and one Paint for all lines, changing only alpha
 * and the path per line.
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
 * Recording waveform: a few sine lines whose height follows the last volume (0-100 dB) and which
 * move while the animation runs.
 */
public class WaveLineView extends View {

    private static final int LINE_COUNT = 3;
    /**
     * Delay between frames, giving roughly 60 frames a second.
     */
    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume;
    private float phase;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // A frame already queued when stopAnim ran returns here without invalidating or
            // reposting, so the chain ends.
            if (!running) {
                return;
            }
            phase += 0.15f;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#4c88ff"));
    }

    /**
     * The volume in dB; values outside 0-100 are clamped.
     */
    public void setVolume(int volume) {
        // postInvalidate rather than invalidate lets this be called from a thread other than the
        // UI thread.
        this.volume = Math.max(0, Math.min(100, volume));
        postInvalidate();
    }

    public void startAnim() {
        // A second start would post a second runnable, doubling both the redraw rate and the speed
        // of the phase.
        if (running) {
            return;
        }
        running = true;
        post(frame);
    }

    public void stopAnim() {
        running = false;
        removeCallbacks(frame);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // Half the height less the stroke width keeps peaks inside the view; for height 200 at
        // volume 50 the amplitude is (100 - 3) * 0.5 = 48.5 px, and at volume 0 it is still 97 *
        // 0.05 = 4.85 px.
        float centerY = height / 2f;
        // A quiet room still shows a thin line.
        float amplitude = (height / 2f - paint.getStrokeWidth()) * Math.max(0.05f, volume / 100f);
        for (int line = 0; line < LINE_COUNT; line++) {
            float lineAmplitude = amplitude * (1f - line * 0.3f);
            paint.setAlpha(255 - line * 70);
            path.reset();
            // Samples every 4 px; since x may equal width, the right end is reached exactly when
            // width is a multiple of 4.
            for (int x = 0; x <= width; x += 4) {
                // The envelope keeps both ends of each line at the centre.
                double envelope = Math.sin(Math.PI * x / width);
                // The inner factor 2 fits two full waves across the width; phase moves them over
                // time and the line index offsets each line so they do not coincide.
                float y = (float) (centerY + lineAmplitude * envelope * Math.sin(2 * Math.PI * x / width * 2 + phase + line));
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
