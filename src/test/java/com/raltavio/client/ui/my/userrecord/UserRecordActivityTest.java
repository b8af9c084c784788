/*
 * Checks the recordings list screen against the backend's in-memory JSON db. The @Before hook
 * stores two recordings for a user with a run-dependent uid and logs that user in by session
 * token. The test then loads the list by pull and checks the row order and the texts of the top
 * row. It appends a third recording straight to the db and pulls again to see it at the top. pull
 * calls the PtrFrameLayout's private refresh handler directly, and rows returns the adapter's data
 * list.
 */
package com.raltavio.client.ui.my.userrecord;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.user.UserRecordBean;
import com.raltavio.client.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendStandIn;

/** The user's recordings from the stand-in: listed newest first and refreshed by a pull. */
@RunWith(RobolectricTestRunner.class)
public class UserRecordActivityTest {

    private BackendStandIn backend;
    private String uid;

    @Before
    public void twoRecordings() throws Exception {
        backend = Screens.backend();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The uid is "17" followed by nanoTime modulo 100000, so each run stores its recordings
        // under a new key.
        uid = "17" + System.nanoTime() % 100000;
        JsonArray mine = new JsonArray();
        // The older recording is added first, so the order checked below comes from createTime
        // (702 is newer) and not from insertion order.
        mine.add(record(701, "旧作品", 1700000000000L));
        mine.add(record(702, "新作品", 1700900000000L));
        backend.db.getAsJsonObject("userRecords").add(uid, mine);
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("nickName", "测试");
        backend.db.getAsJsonArray("users").add(user);
        backend.db.getAsJsonObject("sessions").addProperty("t-rec-" + uid, uid);
        SharedPreferenceUtil.put(app, "token", "t-rec-" + uid);
        app.updateLoginState();
    }

    /**
     * Every recording has commentCount 3 and playNum 0, and these produce the "3条" and "0" texts
     * the test reads from the top row.
     */
    private static JsonObject record(int id, String title, long time) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("title", title);
        r.addProperty("userVideoUrl", "video/w" + id + ".mp4");
        r.addProperty("commentCount", 3);
        r.addProperty("playNum", 0);
        r.addProperty("createTime", time);
        return r;
    }

    /** A pull on the list: the refresh handler the screen gave its PtrFrameLayout. */
    private static void pull(android.app.Activity screen) throws Exception {
        in.srain.cube.views.ptr.PtrFrameLayout frame = screen.findViewById(R.id.ptrframe);
        // The refresh handler is a private field of PtrFrameLayout, so it is fetched by reflection
        // and invoked, followed by Screens.idle so the reload completes.
        java.lang.reflect.Field handler = in.srain.cube.views.ptr.PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((in.srain.cube.views.ptr.PtrHandler) handler.get(frame)).onRefreshBegin(frame);
        Screens.idle();
    }

    @SuppressWarnings("unchecked")
    private static List<UserRecordBean.DataBean> rows(UserRecordActivity screen) {
        return ((UserRecordAdapter) ((RecyclerView) screen.findViewById(R.id.rv_record)).getAdapter()).getData();
    }

    @Test
    public void recordingsAreListedNewestFirstAndRefreshed() throws Exception {
        UserRecordActivity screen = Screens.start(UserRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserRecordActivity.class));
        pull(screen);
        assertEquals(2, rows(screen).size());
        assertEquals("新作品", rows(screen).get(0).getTitle());
        RecyclerView list = screen.findViewById(R.id.rv_record);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // The list needs an exact measure and a layout before getChildAt returns row views.
        list.layout(0, 0, 720, 1280);
        View first = list.getChildAt(0);
        assertEquals("3条", ((TextView) first.findViewById(R.id.tv_comment_num)).getText().toString());
        assertEquals("0", ((TextView) first.findViewById(R.id.tv_play_count)).getText().toString());

        // The new recording is only written to the db; the screen shows it only after the pull
        // that follows.
        backend.db.getAsJsonObject("userRecords").getAsJsonArray(uid).add(record(703, "最新作品", 1701000000000L));
        pull(screen);
        assertEquals(3, rows(screen).size());
        // 703 has the latest createTime (1701000000000), so it moves to row 0 and the list grows
        // to 3.
        assertEquals("最新作品", rows(screen).get(0).getTitle());
    }
}
