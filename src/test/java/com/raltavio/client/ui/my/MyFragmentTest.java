/*
 * Checks the My tab of MainActivity, reached with MainActivityTest.open followed by a tap on the
 * bottom-bar My button. One test runs as user 1001 and checks the profile texts, which come from
 * that user's data in the backend, then the unread badge, each entry's target activity, and the
 * reset after a LoginExitEvent. The other test runs with an empty token and checks which entries
 * redirect to LoginActivity. setUp advances the clock and clears static user fields that other
 * tests may have set.
 */
package com.raltavio.client.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.user.UserDetailBean;
import com.raltavio.client.ui.login.LoginActivity;
import com.raltavio.client.ui.login.lexiconchoose.ChooseLexiconActivity;
import com.raltavio.client.ui.main.MainActivity;
import com.raltavio.client.ui.main.MainActivityTest;
import com.raltavio.client.ui.my.studycal.StudyCalActivity;
import com.raltavio.client.ui.my.studyremind.StudyRemindActivity;
import com.raltavio.client.ui.my.userinfo.UserInfoActivity;
import com.raltavio.client.ui.my.usermessage.UserMessageActivity;
import com.raltavio.client.ui.my.userrule.UserRuleActivity;
import com.raltavio.client.ui.my.wordsetting.WordSettingActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import backend.BackendStandIn;
import unnamed.AppDataHolder;
import unnamed.LoginExitEvent;
import unnamed.RedPointEvent;

/** The My tab: the user's data and study info, the unread red point, its entries, logout. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private BackendStandIn backend;
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
        // ultra-ptr delays a refresh's end until 500 ms after the (Robolectric) clock's start: start later
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // The static lexicon and icon are cleared so the texts shown come from this test's fetch,
        // not from an earlier test.
        AppDataHolder.UserInfo.lexicon = null;
        AppDataHolder.UserInfo.icon = "";
    }

    private static MainActivity myTab() {
        MainActivity screen = MainActivityTest.open();
        Screens.click(screen.findViewById(R.id.rb_my));
        return screen;
    }

    private static String text(MainActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and returns the class name of the activity it started. It returns null when
     * the click started nothing, so a missing navigation fails the assertEquals instead of
     * throwing.
     */
    private static String opened(MainActivity screen, int id) {
        Screens.click(screen.findViewById(id));
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void userData_redPoint_entries_andLogout() {
        MainActivityTest.login(backend, "1001");
        // A stored count of 150 is shown capped as "99+". The assertion after it shows this stored
        // value is then overwritten by the backend's count.
        SharedPreferenceUtil.put(app, "redPoint", 150);
        MainActivity screen = myTab();
        assertEquals("小明", text(screen, R.id.username));
        assertEquals("新标准日本语初级上", text(screen, R.id.tv_word_sql_name));
        // The progress, day count and reminder time are formatted from user 1001's records in the
        // backend. The reminder text matches the default time of 18:00 that
        // StudyRemindActivityTest expects.
        assertEquals("3/9", text(screen, R.id.tv_word_rate));
        assertEquals("累计学习2天", text(screen, R.id.tv_learn_totaltime));
        assertEquals("18 : 00 PM", text(screen, R.id.tv_learn_remind_time));
        assertEquals("99+", text(screen, R.id.user_msg_num1));
        // the stand-in's unread count (2) is kept; a new message adds one
        assertEquals(2, (int) SharedPreferenceUtil.get(app, "redPoint", 0));
        // The RedPointEvent is checked right after posting, with no idle call, which relies on the
        // handler running on the posting thread.
        EventBus.getDefault().post(new RedPointEvent());
        assertEquals(3, (int) SharedPreferenceUtil.get(app, "redPoint", 0));

        Screens.click(screen.findViewById(R.id.ll_user_center));
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the already-loaded user as a serializable extra; its
        // nickname matches the one on the tab.
        assertEquals("小明", ((UserDetailBean) profile.getSerializableExtra("userData")).getData().getNickName());
        assertEquals(UserMessageActivity.class.getName(), opened(screen, R.id.user_msg));
        assertEquals(ChooseLexiconActivity.class.getName(), opened(screen, R.id.rl_myrecord));
        assertEquals(WordSettingActivity.class.getName(), opened(screen, R.id.rl_word_setting));
        assertEquals(StudyCalActivity.class.getName(), opened(screen, R.id.rl_learn_cal));
        assertEquals(StudyRemindActivity.class.getName(), opened(screen, R.id.rl_learn_remind));
        assertEquals(UserRuleActivity.class.getName(), opened(screen, R.id.rl_fuwu));

        // After logout the tab falls back to its placeholder texts, the badge is hidden and the
        // app reports no login.
        EventBus.getDefault().post(new LoginExitEvent());
        assertEquals("请登录/注册", text(screen, R.id.username));
        assertEquals("请选择备考词库", text(screen, R.id.tv_word_sql_name));
        assertEquals(View.GONE, screen.findViewById(R.id.user_msg_num1).getVisibility());
        assertTrue(!MyApplication.isLogin());
    }

    @Test
    public void loggedOut_entriesAskForLogin_butTheRulesOpen() {
        // An empty token counts as logged out once updateLoginState rereads the preferences.
        SharedPreferenceUtil.put(app, "token", "");
        app.updateLoginState();
        MainActivity screen = myTab();
        assertEquals("请登录/注册", text(screen, R.id.username));
        assertEquals(View.GONE, screen.findViewById(R.id.user_msg_num1).getVisibility());
        assertEquals(LoginActivity.class.getName(), opened(screen, R.id.user_msg));
        assertEquals(LoginActivity.class.getName(), opened(screen, R.id.rl_learn_remind));
        // The service terms entry works without a login, unlike the two entries above.
        assertEquals(UserRuleActivity.class.getName(), opened(screen, R.id.rl_fuwu));
    }
}
