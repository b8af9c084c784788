/*
 * Builds five empty star ImageViews once, in the constructor. setRating later swaps their
 * drawables and can run a staggered scale animation on the filled ones; rating keeps the clamped
 * value for getRating.
 */
package com.raltavio.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltavio.client.R;

/**
 * A row of five stars, the first {@link #setRating} of them filled.
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private int rating;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Stars are 24 dp square and spaced a quarter of that apart, with no gap before the first.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i == 0 ? 0 : size / 4;
            star.setLayoutParams(params);
            star.setImageResource(R.drawable.rating_star_empty);
            addView(star);
        }
    }

    /**
     * Fills the first rating stars (0 to 5) and empties the rest; with animate the filled stars
     * pop in.
     */
    public void setRating(int rating, boolean animate) {
        // Out-of-range input is clamped: 7 becomes 5 and -2 becomes 0.
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            boolean filled = i < this.rating;
            star.setImageResource(filled ? R.drawable.rating_star_fill : R.drawable.rating_star_empty);
            if (filled && animate) {
                // Grows each filled star from nothing to full size around its own centre.
                ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scale.setDuration(200);
                // Each star starts 100 ms after the one before, so with rating 3 the third begins
                // at 200 ms and ends at 400 ms.
                scale.setStartOffset(i * 100L);
                star.startAnimation(scale);
            }
        }
    }

    public int getRating() {
        return rating;
    }
}
