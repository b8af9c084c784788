package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page transformer: the page in the middle shows at full size, its neighbours shrink
 * towards MIN_SCALE the further they are from the middle.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
