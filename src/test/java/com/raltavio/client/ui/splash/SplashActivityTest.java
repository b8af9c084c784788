/*
 * Checks the guide pager and its begin button. There are four pages with a matching dot indicator,
 * and the begin button is hidden on the first page. Tapping the visible button on the last page
 * stores 1 under SPLASH_VERSION and starts MainActivity.
 */
package com.raltavio.client.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.ui.main.MainActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.widgets.SplashIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide pages: only the last one has the button, which stores SPLASH_VERSION and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void guidePages_lastButtonOpensMain() throws Exception {
        Screens.backend();
        SplashActivity screen = Screens.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        ViewPager pager = screen.findViewById(R.id.mViewPager);
        SplashIndicatorView dots = screen.findViewById(R.id.mSplashIndicatorView);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.tv_begin).getVisibility());

        // Jumps to the last page without animation. Idling lets the indicator's page listener move
        // its selection to index 3.
        pager.setCurrentItem(3, false);
        Screens.idle();
        assertEquals(3, dots.getSelected());
        // ViewPager children are not kept in page order and only nearby pages exist, so the button
        // is found by scanning the children for the one that is visible, not by index.
        View begin = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.tv_begin);
            if (b.getVisibility() == View.VISIBLE) {
                begin = b;
            }
        }
        // Before the tap nothing is stored, so the read falls back to the default 0.
        assertEquals(0, (int) SharedPreferenceUtil.get(screen, "SPLASH_VERSION", 0));
        Screens.click(begin);
        assertEquals(1, (int) SharedPreferenceUtil.get(screen, "SPLASH_VERSION", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
