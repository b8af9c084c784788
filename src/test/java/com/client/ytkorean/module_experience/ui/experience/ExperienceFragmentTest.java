/*
 * Robolectric tests for the course tab. Each test opens the fragment through its ARouter route
 * inside a plain FragmentActivity and loads the live class through ExperiencePresenter. It then
 * checks the rendered views, the started activity or the backend's db. setUp resets shared state
 * so tests do not see each other's results.
 */
package com.client.ytkorean.module_experience.ui.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.module_experience.ui.experience.pubclass.PublicClassActivity;
import com.client.ytkorean.module_experience.ui.experience.supervise.SuperviseActivity;
import com.google.gson.JsonArray;
import com.raltavio.client.Screens;
import com.ytejapanese.client.module_experience.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TimeZone;

import backend.BackendStandIn;
import unnamed.AppDataHolder;
import unnamed.ExperiencePresenter;

/** The course tab, reached by its route as MainActivity reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceFragmentTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
        // A fresh empty reservation array for each test, so the stored counts checked later start
        // at zero.
        backend.db.add("experienceReservations", new JsonArray());
        // Clearing the cached live info makes the checks read what this test's load stored.
        AppDataHolder.UserInfo.onlineInfo = null;
        BaseApplication.token = "";
    }

    private void login(String uid) {
        // Maps the token to the user id in the backend's sessions, then makes the app send it. For
        // example, login("1001") maps tok1001 to 1001.
        backend.db.getAsJsonObject("sessions").addProperty("tok" + uid, uid);
        BaseApplication.token = "tok" + uid;
    }

    /** Opens the tab by its route in a host screen; the live class is loaded as the tab's refresh loads it. */
    private ExperienceFragment open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExperienceFragment fragment = (ExperienceFragment) ARouter.getInstance().build("/experience/ExpMain").navigation();
        // commitNow adds the fragment at once, so its view exists before the presenter's answer
        // arrives.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.idle();
        // A new presenter built with this fragment, so its answers land in the fragment under
        // test.
        new ExperiencePresenter(fragment).getLiveInfo();
        Screens.idle();
        return fragment;
    }

    private String text(ExperienceFragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void routeOpensTheTabWithSectionsLiveClassAndSupervisedCourses() {
        ExperienceFragment f = open();
        List<String> texts = Screens.texts(f.getView());
        assertTrue(texts.toString(), texts.contains("新手入门"));
        assertTrue(texts.contains("直播公开课"));
        assertTrue(texts.contains("· 五十音图与发音\n· 零基础从这里开始"));
        assertEquals(2, ((RecyclerView) f.getView().findViewById(R.id.rv_self)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) f.getView().findViewById(R.id.rv_free)).getAdapter().getItemCount());
        // the supervised courses: one page each, and the live class 90 minutes ahead, not reserved
        assertEquals(2, ((ViewPager) f.getView().findViewById(R.id.vp_class_three)).getAdapter().getCount());
        assertEquals("可预约", text(f, R.id.tv_order));
        assertTrue(text(f, R.id.tv_online_time), text(f, R.id.tv_online_time).endsWith("后直播"));
        // State 0 is what a live class the user has not reserved is expected to carry.
        assertEquals(0, AppDataHolder.UserInfo.onlineInfo.getState().getState());

        // a self-study course opens its public class page
        RecyclerView self = f.getView().findViewById(R.id.rv_self);
        // Measuring and laying out the list creates its row holders. Without this,
        // findViewHolderForAdapterPosition would return null.
        self.measure(0, 0);
        self.layout(0, 0, 1000, 1000);
        // the tap as the list adapter hands it on (its own click dispatch needs recyclerview 1.2)
        BaseQuickAdapter adapter = (BaseQuickAdapter) self.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, self.findViewHolderForAdapterPosition(1).itemView, 1);
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(PublicClassActivity.class.getName(), next.getComponent().getClassName());
        // The self-study course at position 1 carries id 604 and type 2 in the intent.
        assertEquals(604, next.getIntExtra("id", 0));
        assertEquals(2, next.getIntExtra("type", 0));
    }

    @Test
    public void theLiveClassCountdownShowsTheHoursAndMinutesLeftInAnyZone() {
        TimeZone zone = TimeZone.getDefault();
        // The zone is switched to one other than the usual default to show the countdown does not
        // depend on it. It is restored in finally for the other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
        try {
            // The start is 5,400,000 plus 30,000 ms ahead. The extra 30 seconds keep the time left
            // above 90 minutes while the tab loads, so it reads 1h30m, not 1h29m.
            backend.db.getAsJsonObject("experienceLive").addProperty("startTime", System.currentTimeMillis() + 90 * 60000L + 30000L);
            assertEquals("1h30m  后直播", text(open(), R.id.tv_online_time));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void reservingTheLiveClassIsStoredForTheUserAndShownAsReserved() {
        login("1001");
        ExperienceFragment f = open();
        // A logged-in tap posts the reservation, and after idling both the label and the stored
        // entry reflect it.
        f.getView().findViewById(R.id.tv_order).performClick();
        Screens.idle();
        assertEquals("已预约", text(f, R.id.tv_order));
        JsonArray stored = backend.db.getAsJsonArray("experienceReservations");
        assertEquals(1, stored.size());
        assertEquals("1001", stored.get(0).getAsJsonObject().get("uid").getAsString());
        // the next load reads the reservation back
        assertTrue(open().isReserved());
    }

    @Test
    public void aGuestTappingReserveIsSentToLoginAndNothingIsStored() {
        ExperienceFragment f = open();
        f.getView().findViewById(R.id.tv_order).performClick();
        Screens.idle();
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(BaseApplication.LOGIN_ACTIVITY, next.getComponent().getClassName());
        // The empty store and the unchanged label both show the guest's tap made no reservation.
        assertEquals(0, backend.db.getAsJsonArray("experienceReservations").size());
        assertEquals("可预约", text(f, R.id.tv_order));
    }

    @Test
    public void aSupervisedCourseCardOpensItsCourseById() {
        ExperienceFragment f = open();
        ViewPager pager = f.getView().findViewById(R.id.vp_class_three);
        // The second card's fragment is taken straight from the pager adapter, and its cover click
        // is expected to open course 302.
        SuperviseFragment card = (SuperviseFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        Screens.idle();
        card.getView().findViewById(R.id.rl_cover).performClick();
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(SuperviseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(302, next.getIntExtra("id", 0));
        // Opening a course does not reserve the live class; no user logged in here.
        assertFalse(f.isReserved());
        assertNull(ARouter.getInstance().build("/practice/RAAAActivity").navigation());
    }
}
