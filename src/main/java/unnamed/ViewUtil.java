package unnamed;

import android.view.View;

/**
 * View sizes before layout.
 */
public class ViewUtil {

    private ViewUtil() {
    }

    /** The height the view wants with its content (measured when it has not been laid out yet). */
    public static int measureHeight(View view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
