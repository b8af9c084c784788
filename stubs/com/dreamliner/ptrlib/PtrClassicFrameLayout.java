// Stand-in for dreamliner ptrlib (com.dreamliner.ptrlib), which no registry serves: the classic frame,
// whose header shows the last update time of the object it is related to.
package com.dreamliner.ptrlib;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    private Object lastUpdateTimeRelateObject;

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        lastUpdateTimeRelateObject = object;
    }
}
