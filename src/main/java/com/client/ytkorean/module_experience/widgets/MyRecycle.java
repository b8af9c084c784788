package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The class list inside the supervise tab: a RecyclerView that does not scroll on its own, the
 * page around it scrolls instead.
 */
public class MyRecycle extends RecyclerView {

    public MyRecycle(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public MyRecycle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
