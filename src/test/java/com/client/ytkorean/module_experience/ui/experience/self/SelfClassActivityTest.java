/*
 * Exercises the self-study list screen with Robolectric. It covers the ad on the first page going
 * to the video player, the sub-type popup narrowing the list, a free class playing on tap, and a
 * paid class sending a guest to login. It also checks that an id extra limits the list to that one
 * class. Every test starts as a guest, with an empty token, against the backend that Screens
 * starts once per run.
 */
package com.client.ytkorean.module_experience.ui.experience.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.module_experience.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.module_experience.widgets.WarpLinearLayout;
import com.raltavio.client.Screens;
import com.ytejapanese.client.module_experience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The self-study classes: the list, its filters, playing a class, a class by id. */
@RunWith(RobolectricTestRunner.class)
public class SelfClassActivityTest {

    private SelfClassActivity open(Intent intent) throws Exception {
        // Called for its side effect: the backend is listening before the activity makes its first
        // request.
        Screens.backend();
        BaseApplication.token = "";
        return Screens.start(SelfClassActivity.class, intent);
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), SelfClassActivity.class);
    }

    private RecyclerView list(SelfClassActivity a) {
        RecyclerView rv = a.findViewById(R.id.mRecycle);
        // Laying out at 1000x3000 binds the rows, so view holders can be fetched by adapter
        // position.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    /** A tap on a row as the list adapter hands it on (its own click dispatch needs recyclerview 1.2). */
    private static void tap(RecyclerView rv, int position) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // The same number serves as view-holder position and listener position because this list
        // has no header row, unlike the public-class catalog.
        adapter.getOnItemClickListener().onItemClick(adapter, rv.findViewHolderForAdapterPosition(position).itemView, position);
    }

    @Test
    public void listsClassesFiltersBySubTypeAndPlaysAFreeClass() throws Exception {
        SelfClassActivity a = open(intent());
        NormalGSYVideoPlayer player = a.findViewById(R.id.video_player);
        // the ad arrives with the first page; its video and title go to the player
        assertTrue(Screens.texts(player).toString(), Screens.texts(player).contains("自学课专题  03:20"));
        // The first page holds five classes.
        assertEquals(5, list(a).getAdapter().getItemCount());
        // Hidden, yet the next test's direct performClick still reaches its handler and gets the
        // no-question-type toast.
        assertEquals(View.GONE, a.findViewById(R.id.filter_btn4).getVisibility());

        a.findViewById(R.id.filter_btn2).performClick();
        WarpLinearLayout popup = a.findViewById(R.id.pop22_rv);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("复述", ((TextView) popup.getChildAt(1).findViewById(R.id.item_tv)).getText().toString());
        // Choosing popup entry 1 applies that sub-type. The filter button takes its label, and the
        // reloaded list holds a single class.
        popup.getChildAt(1).findViewById(R.id.pop22_all).performClick();
        Screens.idle();
        assertEquals("复述", ((RadioButton) a.findViewById(R.id.filter_btn2)).getText().toString());
        assertEquals(1, list(a).getAdapter().getItemCount());

        // After the first filter is tapped and the reply lands, row 2 is a free class, and tapping
        // it loads that class's video into the player.
        a.findViewById(R.id.filter_btn1).performClick();
        Screens.idle();
        tap(list(a), 2);
        assertTrue(player.getUrl().endsWith("media/self_703.mp4"));
    }

    @Test
    public void aPaidClassAsksAGuestToLogInAndAnUnknownPracticeRouteOpensNothing() throws Exception {
        SelfClassActivity a = open(intent());
        a.findViewById(R.id.filter_btn4).performClick();
        assertEquals("暂无对应题型", ShadowToast.getTextOfLatestToast());

        // Row 1 is a paid class; for a guest the tap opens the login screen named by
        // BaseApplication.LOGIN_ACTIVITY.
        tap(list(a), 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseApplication.LOGIN_ACTIVITY, next.getComponent().getClassName());

        // this program has no practice screens: the route is not matched and nothing opens
        list(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_go_practice).performClick();
        // getNextStartedActivity removed the login intent above, so null here means the practice
        // button started nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aClassOpenedByIdIsTheOneListed() throws Exception {
        // With id 704 the screen lists only that class.
        SelfClassActivity a = open(intent().putExtra("id", 704));
        RecyclerView rv = list(a);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("听力填空", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_self_title)).getText().toString());
    }
}
