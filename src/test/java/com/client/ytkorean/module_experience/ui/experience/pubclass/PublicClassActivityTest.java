/*
 * Drives the public-class screen with Robolectric: the title, tags, ad and catalog it shows, the
 * class that a catalog tap loads, and the banner's reserve button for a logged-in user and for a
 * guest. Each test first fetches the live-class countdown through ExperiencePresenter into
 * AppDataHolder.UserInfo.onlineInfo. It then starts the activity with an id and a type extra.
 * setUp empties the stored reservations and the token, so no test sees another's state.
 */
package com.client.ytkorean.module_experience.ui.experience.pubclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity;
import com.google.gson.JsonArray;
import com.raltavio.client.Screens;
import com.ytejapanese.client.module_experience.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import unnamed.AppDataHolder;
import unnamed.ClassData;
import unnamed.CountdownInfo;
import unnamed.ExperienceContract;
import unnamed.ExperiencePresenter;
import unnamed.ReserveResult;

/** A public class: detail, catalog, reserving the live class on its banner, its links. */
@RunWith(RobolectricTestRunner.class)
public class PublicClassActivityTest {
    /**
     * Backend handle shared by every test; its db JsonObject holds the data the screens read, and
     * the tests seed and inspect it.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
        // Replaces the reservations array with an empty one before every test, so later get(0) and
        // size() checks see only this test's reservation.
        backend.db.add("experienceReservations", new JsonArray());
        // An empty token makes the user a guest; the reserve test sets its own token after this.
        BaseApplication.token = "";
    }

    /** The live class as the course tab loads it into the app's state. */
    private void loadLiveClass() {
        // Only showCountdownInfo does anything: it stores the fetched countdown in the app-wide
        // holder, the one value the screen's banner needs here.
        new ExperiencePresenter(new ExperienceContract.View() {
            public void showClassData(ClassData classData) {
            }

            public void showCountdownInfo(CountdownInfo info) {
                AppDataHolder.UserInfo.onlineInfo = info;
            }

            public void showReserveResult(ReserveResult result) {
            }

            public void showError(String err) {
            }
        }).getLiveInfo();
        // The reply to getLiveInfo arrives asynchronously; idle() returns only once no call is
        // pending, so onlineInfo is set before the screen starts.
        Screens.idle();
    }

    private PublicClassActivity open(int id) {
        loadLiveClass();
        // The id selects which class the screen loads; type is 1 in every test of this class.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicClassActivity.class).putExtra("id", id).putExtra("type", 1);
        return Screens.start(PublicClassActivity.class, intent);
    }

    private RecyclerView catalog(PublicClassActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv_public);
        // Measuring and laying out at 1000x4000 makes the list bind its rows, including the banner
        // header. Tests call this again after a change so the header rebinds.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    private String text(PublicClassActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheClassAndItsCatalogAndACatalogTapLoadsThatClass() {
        // Opened as a guest; class 601 has tags, an ad and a two-group catalog.
        PublicClassActivity a = open(601);
        assertEquals("新手入门：五十音", text(a, R.id.tv_video_title));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_video_tag)).getAdapter().getItemCount());
        assertEquals("零基础到N4全程班", text(a, R.id.tv_ad_title));
        RecyclerView rv = catalog(a);
        assertEquals(5, rv.getAdapter().getItemCount()); // banner header + 4 classes in 2 groups
        // the tap on the third class as the list adapter hands it on (header not counted)
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // Adapter position 3 holds the third class because position 0 is the banner header
        // (positions 1, 2, 3 are classes), so the listener gets 3 - 1 = 2.
        adapter.getOnItemClickListener().onItemClick(adapter, rv.findViewHolderForAdapterPosition(3).itemView, 2);
        Screens.idle();
        assertEquals("日语发音要点", text(a, R.id.tv_video_title));
        // Visible because the newly loaded class has an ad; class 602, which has none, leaves it
        // GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_info_buy).getVisibility());

        a.findViewById(R.id.tv_info_buy).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(MvpWebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the path suffix is checked, since the host part is the backend's local address and
        // port.
        assertTrue(web.getStringExtra("webUrl").endsWith("page/exp_buy_public.html"));
    }

    @Test
    public void reservingOnTheBannerIsStoredAndShown() {
        // Registers token tok1002 as a session of user 1002, so the backend stores the reservation
        // under that uid.
        backend.db.getAsJsonObject("sessions").addProperty("tok1002", "1002");
        BaseApplication.token = "tok1002";
        PublicClassActivity a = open(602);
        assertEquals(View.GONE, a.findViewById(R.id.tv_info_buy).getVisibility()); // no ad for this class
        catalog(a);
        // Before the tap the banner shows the not-yet-reserved label.
        assertEquals("预约", text(a, R.id.tv_orader));
        a.findViewById(R.id.rl_order).performClick();
        Screens.idle();
        // The reservation reaches the backend under the session's uid, and the refreshed countdown
        // in the app-wide holder marks the live class ordered.
        assertEquals("1002", backend.db.getAsJsonArray("experienceReservations").get(0).getAsJsonObject().get("uid").getAsString());
        assertTrue(AppDataHolder.UserInfo.onlineInfo.getLive().isOrdered());
        // Laying out again rebinds the header, so its label reflects the new state.
        catalog(a);
        assertEquals("已预约", text(a, R.id.tv_orader));
    }

    @Test
    public void aGuestReservingIsSentToLoginAndNothingIsStored() {
        // No token was set, so this user is a guest.
        PublicClassActivity a = open(601);
        catalog(a);
        a.findViewById(R.id.rl_order).performClick();
        Screens.idle();
        assertEquals(BaseApplication.LOGIN_ACTIVITY, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The guest's tap stores nothing: the reservations array stays empty.
        assertEquals(0, backend.db.getAsJsonArray("experienceReservations").size());
    }
}
