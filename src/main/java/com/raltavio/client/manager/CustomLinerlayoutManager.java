/*
 * Changes the speed of vertical scrolling in a RecyclerView list by multiplying each requested
 * scroll distance by a factor before the normal linear layout applies it.
 */
package com.raltavio.client.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinerlayoutManager extends LinearLayoutManager {

    private double scrollFactor;

    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    public CustomLinerlayoutManager(Context context) {
        super(context);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The int cast truncates toward zero, and an unset factor of 0.0 makes every scaledDy 0.
        int scaledDy = (int) (scrollFactor*dy);
        int consumed = super.scrollVerticallyBy(scaledDy,recycler,state);
        // Returns the caller's dy whenever the whole scaled amount was applied, else the distance
        // actually moved; e.g. factor 0.5 and dy 40 give scaledDy 20, and a full move returns 40
        // while a move cut to 8 by an edge returns 8.
        return consumed == scaledDy ? dy : consumed;
    }
}
