/*
 * Exercises the profile screen, UserInfoActivity, against the test backend for a user created in
 * setUp. The user has their own uid and a token in the sessions object, and the screen is opened
 * with the same user passed in as a serializable extra. Tests act through clicks, real touch
 * events and EventBus events, then read the user back from backend.db with user() to check what
 * was stored. The nickname test also drives EditNameActivity from the intent the profile starts,
 * and the avatar test fetches the uploaded file over HTTP.
 */
package com.raltavio.client.ui.my.userinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.user.UserDetailBean;
import com.raltavio.client.ui.my.feedback.FeedBackActivity;
import com.raltavio.client.ui.my.username.EditNameActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import backend.BackendStandIn;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.AppDataHolder;
import unnamed.IconChangedEvent;
import unnamed.SexChangedEvent;

/** The profile: nickname, sex, avatar, feedback entry and account deletion, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private BackendStandIn backend;
    private MyApplication app;
    private String uid;

    @Before
    public void logIn() throws Exception {
        backend = Screens.backend();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // The "19" prefix and the nanoTime digits give a uid not used by other tests or runs in
        // the shared users array.
        uid = "19" + System.nanoTime() % 100000;
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("nickName", "小明");
        user.addProperty("icon", "");
        user.addProperty("sex", 1);
        user.addProperty("createTime", 1700000000000L);
        backend.db.getAsJsonArray("users").add(user);
        backend.db.getAsJsonObject("sessions").addProperty("t-my-" + uid, uid);
        SharedPreferenceUtil.put(app, "token", "t-my-" + uid);
        app.updateLoginState();
        AppDataHolder.UserInfo.nickName = "小明";
    }

    /**
     * Finds this test's user in the backend by uid. It returns null once the user is gone, which
     * the account-deletion test relies on.
     */
    private JsonObject user() {
        for (JsonElement u : backend.db.getAsJsonArray("users")) {
            if (uid.equals(u.getAsJsonObject().get("uid").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private ActivityController<UserInfoActivity> open() {
        Bundle extras = new Bundle();
        extras.putSerializable("userData", new Gson().fromJson(
                "{\"data\":{\"uid\":\"" + uid + "\",\"nickName\":\"小明\",\"icon\":\"\",\"sex\":1}}", UserDetailBean.class));
        Intent intent = new Intent(app, UserInfoActivity.class).putExtras(extras);
        // Screens.idle after setup lets the screen's first backend calls finish before a test
        // reads it.
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
        Screens.idle();
        return controller;
    }

    /** A finger on the view's on-screen centre: touch down and up sent through the activity's window. */
    private static void touch(UserInfoActivity screen, View view) {
        // Lays the window out at 720 × 1280, so views have a size and position. Without a layout,
        // getWidth would be 0 and the touch would miss the view.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch point is the view's centre in window coordinates: its left position plus half
        // its width, and the same for height.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is 50 ms after the down event, and both are sent through
        // dispatchTouchEvent, so the view's own touch handling runs rather than a direct click.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
    }

    @Test
    public void aTouchOnTheLogoutRowAsksToLogOutAndOneOnTheBackArrowCloses() {
        UserInfoActivity screen = open().get();
        View exit = screen.findViewById(R.id.user_exit);
        assertEquals(Arrays.asList("退出登录"), Screens.texts(exit));
        touch(screen, exit);
        // The confirm popup is found through the application's shadow, as the latest popup window
        // shown.
        PopupWindow asked = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("是否注销登录", ((TextView) asked.getContentView().findViewById(R.id.dialog_tv)).getText().toString());
        // The popup is dismissed, so it doesn't cover the back arrow for the next touch.
        asked.dismiss();
        touch(screen, screen.findViewById(R.id.iv_left));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nicknameIsSavedOnTheStandInAndShownBackWhenAtLeastThreeCharacters() {
        ActivityController<UserInfoActivity> controller = open();
        UserInfoActivity screen = controller.get();
        Screens.click(screen.findViewById(R.id.edit_user_name));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditNameActivity.class.getName(), next.getComponent().getClassName());
        EditNameActivity edit = Screens.start(EditNameActivity.class, next);
        EditText name = edit.findViewById(R.id.edit_name);
        assertEquals("小明", name.getText().toString());

        // Surrounding spaces are trimmed before the length check, so "  ab " counts as two
        // characters and is refused; the stored name stays "小明".
        name.setText("  ab ");
        Screens.click(edit.findViewById(R.id.tv_right));
        assertEquals("请输入至少3个字符哦~", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", user().get("nickName").getAsString());

        // " 小明同学 " trims to four characters, so it passes the check and is saved without the
        // spaces.
        name.setText(" 小明同学 ");
        Screens.click(edit.findViewById(R.id.tv_right));
        assertEquals("小明同学", user().get("nickName").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());

        // Pausing and resuming makes the profile refresh, so the new name appears on the first
        // screen too.
        controller.pause().resume();
        assertEquals("小明同学", ((TextView) screen.findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void sexAndPickedAvatarAreStoredOnTheUser() throws Exception {
        UserInfoActivity screen = open().get();
        // Sex 2 is shown as "女生" and stored on the user in the backend as 2.
        EventBus.getDefault().post(new SexChangedEvent(2));
        Screens.idle();
        assertEquals("女生", ((TextView) screen.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals(2, user().get("sex").getAsInt());

        File picked = File.createTempFile("avatar", ".png");
        // Seven arbitrary bytes are written to the temp file; the fetch below must return exactly
        // these bytes.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picked.toPath(), bytes);
        EventBus.getDefault().post(new IconChangedEvent(picked.getPath()));
        Screens.idle();
        String icon = user().get("icon").getAsString();
        assertTrue(icon, icon.endsWith(".png"));
        assertEquals(icon, AppDataHolder.UserInfo.icon);
        assertEquals("修改头像成功", ShadowToast.getTextOfLatestToast());
        // The stored icon is a URL the backend serves, so fetching it with OkHttp proves the
        // upload kept the file's content.
        assertArrayEquals(bytes, new OkHttpClient().newCall(new Request.Builder().url(icon).build()).execute().body().bytes());

        // An empty file is rejected with "请选择图片", and the previous icon stays on the user.
        File empty = File.createTempFile("empty", ".png");
        EventBus.getDefault().post(new IconChangedEvent(empty.getPath()));
        Screens.idle();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(icon, user().get("icon").getAsString());
    }

    @Test
    public void feedbackOpensItsPageForALoggedInUser() {
        UserInfoActivity screen = open().get();
        Screens.click(screen.findViewById(R.id.rl_feedback));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
        FeedBackActivity feedback = Screens.start(FeedBackActivity.class, next);
        assertEquals("意见反馈", ((TextView) feedback.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void deletingTheAccountAfterTwoConfirmationsRemovesItAndEndsTheLogin() {
        UserInfoActivity screen = open().get();
        Screens.click(screen.findViewById(R.id.user_clear));
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The first confirmation leads to a second, different popup; only its confirm button
        // deletes the account.
        Screens.click(first.getContentView().findViewById(R.id.dialog_right));
        PopupWindow second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(second != first);
        Screens.click(second.getContentView().findViewById(R.id.dialog_right));

        // Deletion removes the user record and its session token from the backend, ends the app's
        // login state and closes the screen.
        assertEquals(null, user());
        assertFalse(backend.db.getAsJsonObject("sessions").has("t-my-" + uid));
        assertFalse(MyApplication.isLogin());
        assertTrue(screen.isFinishing());
    }
}
