// Stand-in for com.victor.loading.rotate.RotateLoading, which no registry serves: a plain
// indeterminate ProgressBar that is shown while started and hidden when stopped.
package com.victor.loading.rotate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class RotateLoading extends ProgressBar {

    private boolean started;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        setVisibility(View.INVISIBLE);
    }

    public void start() {
        started = true;
        setVisibility(View.VISIBLE);
    }

    public void stop() {
        started = false;
        setVisibility(View.INVISIBLE);
    }

    public boolean isStart() {
        return started;
    }
}
