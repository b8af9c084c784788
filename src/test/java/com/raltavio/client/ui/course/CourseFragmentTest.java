/*
 * Tests the course tab and its parts against the backend. CourseFragment and its banner fragments
 * are hosted in a bare AppCompatActivity. Banner arguments are built from JSON fetched over HTTP,
 * as the app would receive it. Sign-ups start empty in each test, taps are followed by a looper
 * run, and tearDown logs out. The tall-screen qualifier gives the list room to lay out every row,
 * so view holders exist up to the footer.
 */
package com.raltavio.client.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.module.course.CourseListData;
import com.raltavio.client.ui.course.midbanner.MidBannerFragment;
import com.raltavio.client.ui.course.publicclasses.PublicClassesActivity;
import com.raltavio.client.ui.course.topbanner.TopBannerFragment;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.widgets.CustomViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

/**
 * Course tab (CourseFragment, started on its own), its live-class and middle banner pages, and
 * the public classes screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CourseFragmentTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
        // The session maps this token to user 1001. Only tests that call logIn use it, so the rest
        // run logged out.
        backend.db.getAsJsonObject("sessions").addProperty("tok-course", "1001");
        // Adding under an existing name replaces it, so each test starts with no sign-ups.
        backend.db.add("courseSignUps", new com.google.gson.JsonObject());
    }

    @After
    public void tearDown() {
        // Each test ends logged out, whichever token it used.
        logIn(null);
    }

    private void logIn(String token) {
        // A null token is stored as "", the logged-out value. updateLoginState then re-reads the
        // store.
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "token", token == null ? "" : token);
        ((BaseApplication) RuntimeEnvironment.getApplication()).updateLoginState();
    }

    /** A tap, then the main looper runs (ButterKnife re-enables taps from a posted task). */
    private static void click(View view) {
        view.performClick();
        Screens.idle();
    }

    private AppCompatActivity host(Fragment fragment) {
        // setup() brings the activity to resumed. commitNow attaches the fragment at once, and the
        // idle afterwards lets its posted loading finish before the test looks at views.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.idle();
        return activity;
    }

    /** The data of a stand-in answer, fetched as the app would (with the logged-in token). */
    private JsonElement fetch(String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + path).openConnection();
        // Sends the current token, so answers that depend on the user, such as isApply, match what
        // the app would see.
        c.setRequestProperty("token", BaseApplication.token);
        try (java.io.InputStreamReader in = new java.io.InputStreamReader(c.getInputStream(), "UTF-8")) {
            // Only the response's "data" member is returned. A body that is not a JSON object
            // makes getAsJsonObject throw.
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    private TopBannerFragment topBanner(int liveId) throws Exception {
        // Searches the live list for the id and converts the match with Gson into the same bean
        // the app uses, as the fragment's argument.
        for (JsonElement e : fetch("api/course/live").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == liveId) {
                com.raltavio.client.module.course.LiveVideoData.DataBean bean = new com.google.gson.Gson()
                        .fromJson(e, com.raltavio.client.module.course.LiveVideoData.DataBean.class);
                return TopBannerFragment.newInstance(bean);
            }
        }
        // An id missing from the live list fails the test instead of building an empty banner.
        throw new AssertionError("no live " + liveId);
    }

    @Test
    public void courseListShowsBannersAndCoursesAndOpensTheClickedClass() {
        AppCompatActivity activity = host(new CourseFragment());
        RecyclerView list = activity.findViewById(R.id.rv_course_list);
        // banner row + 3 courses + footer
        assertEquals(5, list.getAdapter().getItemCount());
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.contains("五十音图速记") && texts.contains("王老师") && texts.contains("2210"));
        // Three top banner pages and two middle banner pages come from the backend's banner data.
        assertEquals(3, ((CustomViewPager) activity.findViewById(R.id.vp_topbannner)).getAdapter().getCount());
        assertEquals(2, ((CustomViewPager) activity.findViewById(R.id.vp_midbannner)).getAdapter().getCount());
        assertTrue(Screens.texts(activity.findViewById(R.id.vp_midbannner)).contains("1280人已学"));

        // Row 0 is the banner row, so row 2 is the second course, id 702. Row 4 is the footer,
        // whose load-more opens course 701.
        click(list.findViewHolderForAdapterPosition(2).itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublicClassesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(702, ((CourseListData.DataBean.ListBean) next.getSerializableExtra("videoData")).getId());

        click(list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_loadmore));
        assertEquals(701, ((CourseListData.DataBean.ListBean) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("videoData")).getId());
    }

    @Test
    public void aFailedBannerCallStillLoadsTheRestAndHidesTheLiveBanner() {
        // The lives are removed so their call fails, and kept so the finally block can put them
        // back even when an assertion fails.
        JsonArray lives = backend.db.getAsJsonArray("courseLives");
        backend.db.remove("courseLives");
        try {
            AppCompatActivity activity = host(new CourseFragment());
            RecyclerView list = activity.findViewById(R.id.rv_course_list);
            assertEquals(5, list.getAdapter().getItemCount());
            assertEquals(View.GONE, activity.findViewById(R.id.vp_topbannner).getVisibility());
            assertEquals(2, ((CustomViewPager) activity.findViewById(R.id.vp_midbannner)).getAdapter().getCount());
        } finally {
            backend.db.add("courseLives", lives);
        }
    }

    @Test
    public void signingUpForALiveClassIsStoredAndShown() throws Exception {
        logIn("tok-course");
        // Live 501 has not begun. Live 503 (ended) and live 502 (login check) are used by the
        // tests below.
        AppCompatActivity activity = host(topBanner(501));
        assertTrue(((TextView) activity.findViewById(R.id.tv_live_time)).getText().toString().startsWith("直播时间："));
        click(activity.findViewById(R.id.iv_post_sign));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.db.getAsJsonObject("courseSignUps").getAsJsonArray("1001").toString().contains("501"));
        // The shadow records which resource the sign icon's drawable was made from, showing it
        // switched to the success image.
        assertEquals(R.drawable.sign_success, shadowOf(((ImageView) activity.findViewById(R.id.iv_post_sign)).getDrawable()).getCreatedFromResId());

        // the live list now answers the sign-up for this user
        assertTrue(fetch("api/course/live").getAsJsonArray().get(0).getAsJsonObject().get("isApply").getAsBoolean());
        // Only the signed-up class reports isApply. The class at index 1 stays false for the same
        // user.
        assertFalse(fetch("api/course/live").getAsJsonArray().get(1).getAsJsonObject().get("isApply").getAsBoolean());

        // the banner opens the class's share page while the class has not begun
        click(activity.findViewById(R.id.iv_topbanner));
        Intent web = shadowOf(activity).getNextStartedActivity();
        // The tap may start other screens first, so intents are skipped until the WebViewActivity
        // one.
        while (web != null && !WebViewActivity.class.getName().equals(web.getComponent().getClassName())) {
            web = shadowOf(activity).getNextStartedActivity();
        }
        assertTrue(web.getStringExtra("webUrl").endsWith("courseShare.html?id=501"));

        // sharing: the share sheet's copy option copies the class's share link
        click(activity.findViewById(R.id.iv_sign_more));
        // The share sheet is a PopupWindow, so it is read from the application shadow rather than
        // the activity.
        android.widget.PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sheet.getContentView().findViewById(R.id.rl_copy));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getText().toString().endsWith("courseShare.html?id=501"));
        assertEquals("复制成功，可以发给朋友们了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEndedClassRefusesTheBannerAndTheSignUp() throws Exception {
        logIn("tok-course");
        AppCompatActivity activity = host(topBanner(503));
        assertEquals("已结束", ((TextView) activity.findViewById(R.id.tv_stop_time)).getText().toString());
        click(activity.findViewById(R.id.iv_topbanner));
        assertEquals("该课程预约已结束", ShadowToast.getTextOfLatestToast());
        // An ended class opens nothing; only the toast is shown.
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity.findViewById(R.id.iv_post_sign));
        assertEquals("该课程预约已结束", ShadowToast.getTextOfLatestToast());
        // The refused sign-up leaves no entry for user 1001.
        assertFalse(backend.db.getAsJsonObject("courseSignUps").has("1001"));
    }

    @Test
    public void signingUpNeedsALogin() throws Exception {
        // No logIn call here, so the tap runs logged out.
        AppCompatActivity activity = host(topBanner(502));
        click(activity.findViewById(R.id.iv_post_sign));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.db.getAsJsonObject("courseSignUps").has("1001"));
    }

    @Test
    public void midBannerShowsItsCountAndOpensItsPage() throws Exception {
        // fetch yields only the data array, so it is wrapped in {"data": ...} to let Gson fill
        // MidBannerData as from a full response.
        com.raltavio.client.module.course.MidBannerData data = new com.google.gson.Gson().fromJson(
                "{\"data\":" + fetch("api/course/banner?type=3") + "}", com.raltavio.client.module.course.MidBannerData.class);
        // The second middle banner has its people-count row hidden.
        AppCompatActivity activity = host(MidBannerFragment.newInstance(data.getData().get(1)));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_people_count).getVisibility());
        click(activity.findViewById(R.id.iv_topbanner));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.url() + "page/course-n1.html", web.getStringExtra("webUrl"));
        assertEquals("定制学习", web.getStringExtra("webTitle"));
    }

    @Test
    public void publicClassesListsTheClassesAndPlaysThePickedOne() {
        // The first db course is converted to ListBean and passed as the Serializable "videoData"
        // extra, as the course list does.
        CourseListData.DataBean.ListBean first = new com.google.gson.Gson().fromJson(
                backend.db.getAsJsonArray("courses").get(0), CourseListData.DataBean.ListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicClassesActivity.class).putExtra("videoData", first);
        PublicClassesActivity activity = Screens.start(PublicClassesActivity.class, intent);
        assertEquals("零基础学五十音", ((TextView) activity.findViewById(R.id.tv_video_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_video_list);
        assertEquals(3, list.getAdapter().getItemCount());

        // Picking row 2 switches the header to that class's title and teacher without leaving the
        // screen.
        click(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("N3词汇串讲", ((TextView) activity.findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals("陈老师", ((TextView) activity.findViewById(R.id.tv_video_teacher)).getText().toString());
        click(activity.findViewById(R.id.rl_video_play));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(backend.url() + "page/video-703.html", web.getStringExtra("webUrl"));

        // The back button finishes the activity.
        click(activity.findViewById(R.id.iv_left));
        assertTrue(activity.isFinishing());
    }
}
