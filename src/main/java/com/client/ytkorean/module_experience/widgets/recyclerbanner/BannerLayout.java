package com.client.ytkorean.module_experience.widgets.recyclerbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner view; its adapters report taps on a banner page through OnBannerItemClickListener.
 */
public class BannerLayout extends FrameLayout {

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
