/*
 * Drives the message centre and message list screens against the backend's in-memory JSON db,
 * checking the unread count, the texts of the list rows and the read flag written back when a row
 * is tapped. The @Before hook creates a user with a run-dependent uid and maps a session token to
 * it. It then logs the app in and starts the centre once, and only after that stores this user's
 * three messages, two of them unread. Each test starts screens through Screens and loads the list
 * through pull. It lays the RecyclerView out so the rows exist as children, then reads both the
 * views and the db (through stored).
 */
package com.raltavio.client.ui.my.usermessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.user.UserMessageData;
import com.raltavio.client.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;
import unnamed.UnreadCount;

/** The message centre and list: unread count, reading a message of a thread, the count going down. */
@RunWith(RobolectricTestRunner.class)
public class UserMessageListActivityTest {

    private BackendStandIn backend;
    private MyApplication app;
    private String uid;

    @Before
    public void threeMessagesTwoUnread() throws Exception {
        backend = Screens.backend();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // The uid is "16" followed by nanoTime modulo 100000, so it changes from run to run; for
        // example, a nanoTime ending in 12345 gives "1612345".
        uid = "16" + System.nanoTime() % 100000;
        // Messages 801 and 802 have isRead 0 and 803 has 1, which gives the unread count of 2. 802
        // answers 801 (parentId 801) and has the latest createTime, so it is the row the first
        // test expects at the top. 801, the next newest, follows it.
        JsonArray mine = JsonParser.parseString("["
                + "{\"id\":801,\"title\":\"评论\",\"type\":1,\"parentType\":1,\"parentId\":801,\"content\":\"好听\",\"isRead\":0,\"createTime\":1700000000000,"
                + "\"senderUser\":{\"nickName\":\"小红\",\"icon\":\"\"},\"videoUserWork\":{\"title\":\"龙猫\"}},"
                + "{\"id\":802,\"title\":\"回复\",\"type\":2,\"parentType\":2,\"parentId\":801,\"content\":\"谢谢\",\"isRead\":0,\"createTime\":1700100000000,"
                + "\"senderUser\":{\"nickName\":\"小明\",\"icon\":\"\"},\"parentComment\":{\"content\":\"好听\"}},"
                + "{\"id\":803,\"title\":\"活动通知\",\"content\":\"打卡活动开始了\",\"isRead\":1,\"createTime\":1699000000000}]").getAsJsonArray();
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("nickName", "测试");
        backend.db.getAsJsonArray("users").add(user);
        // The session maps the token to the uid. Storing the same token in the preferences and
        // calling updateLoginState makes the app's calls act as this user.
        backend.db.getAsJsonObject("sessions").addProperty("t-msg-" + uid, uid);
        SharedPreferenceUtil.put(app, "token", "t-msg-" + uid);
        app.updateLoginState();
        // the first message call joins the stand-in's comment messages; this user's come after it
        Screens.start(UserMessageActivity.class, new Intent(app, UserMessageActivity.class));
        backend.db.getAsJsonObject("userMessages").add(uid, mine);
    }

    /**
     * Searches this user's stored array by id and returns the live JsonObject, so later reads see
     * what the screen wrote. It returns null when no id matches, and the caller's get then throws.
     */
    private JsonObject stored(int id) {
        for (JsonElement m : backend.db.getAsJsonObject("userMessages").getAsJsonArray(uid)) {
            if (m.getAsJsonObject().get("id").getAsInt() == id) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** A pull on the list: the refresh handler the screen gave its PtrFrameLayout. */
    private static void pull(android.app.Activity screen) throws Exception {
        in.srain.cube.views.ptr.PtrFrameLayout frame = screen.findViewById(R.id.ptrframe);
        // mPtrHandler is private to PtrFrameLayout, so it is read by reflection and onRefreshBegin
        // is called directly instead of simulating a drag. Screens.idle then lets the load and its
        // answer finish.
        java.lang.reflect.Field handler = in.srain.cube.views.ptr.PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((in.srain.cube.views.ptr.PtrHandler) handler.get(frame)).onRefreshBegin(frame);
        Screens.idle();
    }

    @Test
    public void readingAMessageMarksItReadAndLowersTheUnreadCount() throws Exception {
        UserMessageActivity centre = Screens.start(UserMessageActivity.class, new Intent(app, UserMessageActivity.class));
        // Two unread messages, 801 and 802, give the count of 2 that the centre reports.
        assertEquals(2, UnreadCount.get(app));
        Screens.click(centre.findViewById(R.id.rl_comment));
        // The tap only records the intent. The test starts the list from that same intent, so the
        // list gets whatever extras the centre put in.
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(UserMessageListActivity.class.getName(), next.getComponent().getClassName());

        UserMessageListActivity list = Screens.start(UserMessageListActivity.class, next);
        pull(list);
        RecyclerView rows = list.findViewById(R.id.rv_message);
        List<UserMessageData.DataBean> data = ((UserMessageAdapter) rows.getAdapter()).getData();
        assertEquals(3, data.size());
        assertEquals(802, data.get(0).getId());
        // Without an exact measure and layout the RecyclerView creates no child views, and
        // getChildAt(0) would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        View first = rows.getChildAt(0);
        // The top row (802, a reply) shows the parent comment's content and the reply's content,
        // each with its own prefix.
        assertEquals("我的评论：好听", ((TextView) first.findViewById(R.id.me_msg_content)).getText().toString());
        assertEquals("回复我：谢谢", ((TextView) first.findViewById(R.id.me_msg_tv)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_unread).getVisibility());

        // The item animator is removed so that, when the list is laid out again, the tapped row is
        // shown in its changed state without an animation pending.
        rows.setItemAnimator(null);
        Screens.click(first);
        // Only the tapped message is marked read. Its parent 801 stays unread even though both are
        // in one thread, so the count goes from 2 to 1.
        assertEquals(1, stored(802).get("isRead").getAsInt());
        assertEquals(0, stored(801).get("isRead").getAsInt());
        assertEquals(1, UnreadCount.get(app));
        // The adapter's own bean is updated too, and that drives the hidden dot after the
        // relayout.
        assertEquals(1, data.get(0).getStatus());
        rows.layout(0, 0, 720, 1280);
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.iv_unread).getVisibility());
    }

    @Test
    public void tappingACommentMessageClosesItsLoadingOnceItsThreadArrives() throws Exception {
        UserMessageListActivity list = Screens.start(UserMessageListActivity.class, new Intent(app, UserMessageListActivity.class));
        pull(list);
        RecyclerView rows = list.findViewById(R.id.rv_message);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        // In createTime order the rows are 802, 801 and 803, so child 1 is 801, the comment on a
        // work.
        Screens.click(rows.getChildAt(1));
        assertEquals(1, stored(801).get("isRead").getAsInt());
        // The tap shows a loading dialog while the thread is fetched. The test requires that
        // dialog to be dismissed once the data arrives; if no dialog was ever shown,
        // getLatestDialog is null and this line throws.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutALoginTheListIsRefused() throws Exception {
        // An empty token followed by updateLoginState leaves the app logged out before the list is
        // opened.
        SharedPreferenceUtil.put(app, "token", "");
        app.updateLoginState();
        pull(Screens.start(UserMessageListActivity.class, new Intent(app, UserMessageListActivity.class)));
        // The refresh is refused with the login toast rather than a request being made.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
