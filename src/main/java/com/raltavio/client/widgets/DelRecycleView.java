package com.raltavio.client.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The study screen's card list: a RecyclerView whose cards are swiped up to be taken out (the
 * swipe itself is the screen's ItemTouchHelper).
 */
public class DelRecycleView extends RecyclerView {

    public DelRecycleView(Context context) {
        super(context);
    }

    public DelRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DelRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
