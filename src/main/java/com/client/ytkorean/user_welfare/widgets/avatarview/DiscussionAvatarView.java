/*
 * Rebuilds a horizontal row of circle-cropped avatars, one per url, loaded through Glide, with
 * each avatar after the first pulled left to overlap its neighbour.
 */
package com.client.ytkorean.user_welfare.widgets.avatarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * A row of round avatars that overlap a little, as under a discussion: setAvatars(urls) shows one
 * per url.
 */
public class DiscussionAvatarView extends LinearLayout {

    private static final int SIZE_DP = 28;
    private static final int OVERLAP_DP = 8;

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAvatars(ArrayList<String> urls) {
        // Clearing first means each call replaces the row; a null list leaves it empty.
        removeAllViews();
        if (urls == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px: at density 3.0 an avatar is 84 px square and the overlap is 24 px.
        int size = (int) (SIZE_DP * density);
        for (int i = 0; i < urls.size(); i++) {
            ImageView avatar = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // A negative left margin draws this avatar over the right edge of the previous
                // one.
                params.leftMargin = -(int) (OVERLAP_DP * density);
            }
            addView(avatar, params);
            Glide.with(getContext()).load(urls.get(i)).apply(RequestOptions.circleCropTransform()).into(avatar);
        }
    }
}
