// Stand-in for limuyang2 shadowlayout (top.limuyang2.shadowlayoutlib), which no registry serves:
// a plain RelativeLayout whose corner radius rounds its outline; no shadow is drawn.
package top.limuyang2.shadowlayoutlib;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class ShadowRelativeLayout extends RelativeLayout {

    private float radius;

    public ShadowRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ShadowRelativeLayout.this.radius);
            }
        });
        setClipToOutline(radius > 0);
        invalidate();
    }

    public float getRadius() {
        return radius;
    }
}
