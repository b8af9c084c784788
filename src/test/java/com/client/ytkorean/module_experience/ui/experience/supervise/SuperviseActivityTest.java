/*
 * Checks the supervised-course page: its intro video playing, the stage tabs with their class
 * list, the service pictures, the buy link, and an unknown course id. open lays the window out
 * before it waits for the course request. After that, fragment 0 in the fragment manager is the
 * stage-tab page and fragment 1 is the service page, and the tests cast them by those indexes.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity;
import com.client.ytkorean.module_experience.widgets.NormalGSYVideoPlayer;
import com.raltavio.client.Screens;
import com.ytejapanese.client.module_experience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A supervised course's page, opened by its id as the course tab's card opens it. */
@RunWith(RobolectricTestRunner.class)
public class SuperviseActivityTest {

    private SuperviseActivity open(int id) throws Exception {
        Screens.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuperviseActivity.class).putExtra("id", id);
        // laid out at once, as a device lays out the page before the course arrives: the tab pages then exist
        SuperviseActivity a = Robolectric.buildActivity(SuperviseActivity.class, intent).setup().get();
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        // Waits for the course request, so its data reaches fragments whose views already exist.
        Screens.idle();
        return a;
    }

    @Test
    public void showsTheCourseVideoChapterTabsAndServicePictures() throws Exception {
        SuperviseActivity a = open(301);
        NormalGSYVideoPlayer player = a.findViewById(R.id.video_player);
        assertTrue(player.getUrl(), player.getUrl().endsWith("media/n5_intro.mp4"));
        // The intro video is already playing without any tap.
        assertTrue(player.isPlaying());
        assertTrue(Screens.texts(a.findViewById(R.id.mCustomSlidingTabLayout)).contains("课表"));

        // A change in page order would make this cast fail.
        SuperviseTabFragment tabs = (SuperviseTabFragment) a.getSupportFragmentManager().getFragments().get(0);
        assertEquals("入门", ((RadioButton) tabs.getView().findViewById(R.id.rb_tab1)).getText().toString());
        assertEquals("进阶", ((RadioButton) tabs.getView().findViewById(R.id.rb_tab2)).getText().toString());
        // The first stage, checked by default, lists three classes.
        assertEquals(3, ((RecyclerView) tabs.getView().findViewById(R.id.rv_tab_class)).getAdapter().getItemCount());
        SuperviseServiceFragment service = (SuperviseServiceFragment) a.getSupportFragmentManager().getFragments().get(1);
        // Each service picture is a child of rl_image, so two children mean two pictures.
        assertEquals(2, ((LinearLayout) service.getView().findViewById(R.id.rl_image)).getChildCount());

        a.findViewById(R.id.tv_self_buy).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(MvpWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The buy button opens the web screen on the course's own page; only the path suffix is
        // compared.
        assertTrue(web.getStringExtra("webUrl").endsWith("page/exp_buy_n5.html"));
    }

    @Test
    public void aCourseOfTwoStagesChecksTheFirstAndItsSpareTabsDoNothing() throws Exception {
        SuperviseActivity a = open(301);
        View tabs = a.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = tabs.findViewById(R.id.rv_tab_class);
        // A one-pixel scroll must leave the first stage's button checked.
        list.scrollBy(0, 1);
        assertTrue(((RadioButton) tabs.findViewById(R.id.rb_tab1)).isChecked());
        // the layout's third and fourth tabs stay on screen with no stage behind them: a tap does nothing
        tabs.findViewById(R.id.rb_tab3).performClick();
        tabs.findViewById(R.id.rb_tab4).performClick();
        // The test passes as long as nothing throws while the looper runs after those taps.
        Screens.idle();
    }

    @Test
    public void anUnknownCourseIsToldAndItsButtonsStayInert() throws Exception {
        SuperviseActivity a = open(999);
        // With no such course the screen shows a toast, and the player never gets a URL.
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
        assertNull(((NormalGSYVideoPlayer) a.findViewById(R.id.video_player)).getUrl());
        a.findViewById(R.id.tv_self_buy).performClick();
        a.findViewById(R.id.iv_self_ad).performClick();
        // With no course loaded, neither the buy button nor the ad image starts a screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
