package com.raltavio.client.widgets.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A scrolling wheel of numbers (the reminder's hours and minutes), shown two digits wide.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Offers min..max, each shown as two digits ("08"). */
    public void setRange(int min, int max) {
        setMinValue(min);
        setMaxValue(max);
        setFormatter(value -> String.format(java.util.Locale.US, "%02d", value));
    }

    public int getSelected() {
        return getValue();
    }

    public void setSelected(int value) {
        setValue(value);
    }
}
