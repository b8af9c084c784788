package com.raltavio.client.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.ui.collect.WordCollectActivity;
import com.raltavio.client.ui.error.ErrorWordListActivity;
import com.raltavio.client.ui.init.InitActivityTest;
import com.raltavio.client.ui.login.LoginActivity;
import com.raltavio.client.ui.login.lexiconchoose.ChooseLexiconActivity;
import com.raltavio.client.ui.main.MainActivity;
import com.raltavio.client.ui.main.MainActivityTest;
import com.raltavio.client.ui.my.studycal.StudyCalActivity;
import com.raltavio.client.ui.review.ReviewGroupUnitActivity;
import com.raltavio.client.ui.study.studylist.StudyListActivity;
import com.raltavio.client.ui.study.wordlist.WordListActivity;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.ui.wordradio.radiolexicon.RadioLexiconActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.widgets.banner.CustomBanner;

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
import unnamed.LexiconChangeEvent;

/** The home tab: the user's lexicon and counts, the banner, word search and every entry. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private BackendStandIn backend;
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
        // ultra-ptr delays a refresh's end until 500 ms after the (Robolectric) clock's start: start later
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        app = (MyApplication) RuntimeEnvironment.getApplication();
        AppDataHolder.UserInfo.lexicon = null;
        AppDataHolder.UserInfo.studyStatus = 0;
        SharedPreferenceUtil.put(app, "home_newguide_version", "1");
    }

    private static String opened(MainActivity screen, int id) {
        Screens.click(screen.findViewById(id));
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void lexiconAndCounts_banner_search_andEveryEntry() {
        MainActivityTest.login(backend, "1001");
        // the launcher loads the user with the current lexicon (101: 9 of 9 learned, 3 mastered, 4 to review)
        SharedPreferenceUtil.put(app, "USERPERMISS_VERSION", 1);
        InitActivityTest.launch();
        MainActivity screen = MainActivityTest.open();

        assertEquals("新标准日本语初级上", ((TextView) screen.findViewById(R.id.tv_sql_name)).getText().toString());
        assertEquals("词库数量：9个", ((TextView) screen.findViewById(R.id.tv_sql_word_num)).getText().toString());
        assertEquals("已掌握  3", ((TextView) screen.findViewById(R.id.tv_master_num)).getText().toString());
        assertEquals("已学  9", ((TextView) screen.findViewById(R.id.tv_learn_num)).getText().toString());
        assertEquals("待复习: 4", ((TextView) screen.findViewById(R.id.tv_review_num)).getText().toString());
        assertEquals("已背完", ((TextView) screen.findViewById(R.id.tv_start)).getText().toString());
        CustomBanner banner = screen.findViewById(R.id.bv_home);
        assertEquals(2, banner.getCount());

        // searching by the Chinese meaning lists the word
        ((EditText) screen.findViewById(R.id.et_search)).setText("老师");
        Screens.idle();
        RecyclerView results = screen.findViewById(R.id.rv_search);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertTrue(Screens.texts(results).toString(), Screens.texts(results).toString().contains("先生"));
        Screens.click(screen.findViewById(R.id.tv_search_cancel));
        assertEquals(View.GONE, results.getVisibility());

        // a lexicon of more than one unit: the start button opens its unit list first
        assertEquals(StudyListActivity.class.getName(), opened(screen, R.id.tv_start));
        assertEquals(StudyCalActivity.class.getName(), opened(screen, R.id.iv_calendar));
        assertEquals(WordListActivity.class.getName(), opened(screen, R.id.rl_lexicon));
        assertEquals(ChooseLexiconActivity.class.getName(), opened(screen, R.id.iv_change_sql));
        assertEquals(ReviewGroupUnitActivity.class.getName(), opened(screen, R.id.rl_review));
        assertEquals(ErrorWordListActivity.class.getName(), opened(screen, R.id.rl_error));
        assertEquals(WordCollectActivity.class.getName(), opened(screen, R.id.rl_collect));
        assertEquals(RadioLexiconActivity.class.getName(), opened(screen, R.id.rl_radio));
        assertEquals(RadioLexiconActivity.class.getName(), opened(screen, R.id.iv_music_play));

        // with words still to learn, the start button opens the lexicon's study lists (2 units)
        AppDataHolder.UserInfo.lexicon.getUserLexiconInfo().setLearningCount(5);
        EventBus.getDefault().post(new LexiconChangeEvent(AppDataHolder.UserInfo.lexicon));
        assertEquals("开始背词", ((TextView) screen.findViewById(R.id.tv_start)).getText().toString());
        assertEquals(StudyListActivity.class.getName(), opened(screen, R.id.tv_start));

        // the first banner opens its page in the app
        androidx.viewpager.widget.ViewPager pages = (androidx.viewpager.widget.ViewPager) banner.getChildAt(0);
        Screens.click(pages.getChildAt(0));
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webUrl").endsWith("page/agreement.html"));
    }

    @Test
    public void withoutLexicon_entriesLeadToTheLexiconChoice_andLoggedOutToLogin() {
        MainActivityTest.login(backend, "1002");
        MainActivity screen = MainActivityTest.open();
        assertEquals("请选择词库", ((TextView) screen.findViewById(R.id.tv_sql_name)).getText().toString());
        assertEquals(ChooseLexiconActivity.class.getName(), opened(screen, R.id.tv_start));
        assertEquals(ChooseLexiconActivity.class.getName(), opened(screen, R.id.rl_review));

        SharedPreferenceUtil.put(app, "token", "");
        app.updateLoginState();
        assertEquals(LoginActivity.class.getName(), opened(screen, R.id.rl_error));
    }
}
