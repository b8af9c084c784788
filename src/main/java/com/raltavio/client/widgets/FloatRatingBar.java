/*
 * Shows five stars, each a RelativeLayout holding an empty-star image under a full-star image. A
 * rating is expressed by setting drawable levels from 0 to 10000 on the full-star images. How much
 * of a star a partial level reveals depends on how the full-star drawable responds to its level.
 */
package com.raltavio.client.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltavio.client.R;

public class FloatRatingBar extends LinearLayout {

    private float rating;

    private int starWidth;
    private int starHeight;
    private int fullStarResId;
    private int emptyStarResId;
    private int starSpacing;

    public FloatRatingBar(Context context) {
        super(context);
        starWidth = 50;
        starHeight = 50;
        fullStarResId = R.drawable.ic_star_1231;
        emptyStarResId = R.drawable.ic_star_grey_1231;
        starSpacing = 10;
        initStars();
    }

    public FloatRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StyleFloatRatingBar);
        // Sizes and spacing fall back to 50, 50 and 10 px, matching the plain constructor, and the
        // rating falls back to 0.
        starWidth = (int) typedArray.getDimension(5, 50);
        starHeight = (int) typedArray.getDimension(3, 50);
        fullStarResId = typedArray.getResourceId(2, R.drawable.ic_star_1231);
        emptyStarResId = typedArray.getResourceId(0, R.drawable.ic_star_grey_1231);
        starSpacing = (int) typedArray.getDimension(1, 10);
        rating = typedArray.getFloat(4, 0);
        typedArray.recycle();
        initStars();
        setRate(rating);
    }

    private void initStars() {
        setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 5; i++) {
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            ImageView emptyImageView = new ImageView(getContext());
            emptyImageView.setImageResource(emptyStarResId);
            relativeLayout.addView(emptyImageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView fullImageView = new ImageView(getContext());
            fullImageView.setImageResource(fullStarResId);
            relativeLayout.addView(fullImageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LinearLayout.LayoutParams layoutParams = new LayoutParams(starWidth, starHeight);
            if (i != 0) {
                layoutParams.leftMargin = starSpacing;
            }
            // Stars start empty until setRate runs; the plain constructor never calls it.
            fullImageView.getDrawable().setLevel(0);
            addView(relativeLayout, layoutParams);
        }
    }

    public void setRate(float rating) {
        // Out-of-range ratings are ignored, leaving the previous levels.
        if (rating < 0 || rating > 5) return;
        for (int i = 0; i < 5; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) getChildAt(i);
            // Index 1 is the full-star image because initStars adds it after the empty one.
            ImageView fullImageView = (ImageView) relativeLayout.getChildAt(1);
            Drawable drawable = fullImageView.getDrawable();
            // Stars below the rating get the full level. The first star with rating ≤ i + 1 gets
            // the fraction, and every later star is cleared. E.g. 3.4 fills stars 0 to 2, sets
            // star 3 to 4000 and star 4 to 0, while exactly 3 leaves star 2 at 10000.
            if (!(rating > i + 1)){
                drawable.setLevel((int) ((rating - i) * 10000));
                for (int j = i + 1; j < 5; j++) {
                    ((ImageView) ((RelativeLayout) getChildAt(j)).getChildAt(1)).getDrawable().setLevel(0);
                }
                break;
            }else{
                drawable.setLevel(10000);
            }

        }
    }
}
