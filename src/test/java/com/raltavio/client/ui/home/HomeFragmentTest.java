/*
 * Drives the home tab of MainActivity against the backend, checking the lexicon card, its counts,
 * the banner, the word search and the activity each entry starts. Each test logs a user in and,
 * where the card needs the user's lexicon, runs the launcher first so that AppDataHolder holds it.
 * The helpers click a view and then take the started intent from the activity's shadow, so each
 * check consumes the intent its own click produced. setUp resets the static AppDataHolder user
 * fields so that every test begins with no lexicon and study status 0, whatever an earlier test
 * left.
 */
package com.raltavio.client.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import java.util.List;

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
        // Tests seed and read the backend's db directly, and the app's requests are answered from
        // that same db.
        backend = Screens.backend();
        // ultra-ptr delays a refresh's end until 500 ms after the (Robolectric) clock's start: start later
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        // The cast holds only while the manifest's application class is MyApplication; otherwise
        // every test fails here with ClassCastException.
        app = (MyApplication) RuntimeEnvironment.getApplication();
        AppDataHolder.UserInfo.lexicon = null;
        AppDataHolder.UserInfo.studyStatus = 0;
        // This value is stored before any screen opens, so the home tab reads it on its first
        // load.
        SharedPreferenceUtil.put(app, "home_newguide_version", "1");
    }

    /**
     * Robolectric's getNextStartedActivity pops the most recent started intent that no check has
     * consumed yet. A click that starts nothing therefore returns null, or an older intent if an
     * earlier one was left unconsumed.
     */
    private static Intent entry(MainActivity screen, int id) {
        Screens.click(screen.findViewById(id));
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Gives the started class name, or null when the click started nothing. A failed navigation
     * then shows up as an assertEquals mismatch rather than a NullPointerException.
     */
    private static String opened(MainActivity screen, int id) {
        Intent next = entry(screen, id);
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Throws ClassCastException if the id does not name a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void lexiconAndCounts_banner_search_andEveryEntry() {
        MainActivityTest.login(backend, "1001");
        // the launcher loads the user with the current lexicon (101: 3 of 9 learned, 2 mastered, 3 to review)
        SharedPreferenceUtil.put(app, "USERPERMISS_VERSION", 1);
        // The stored privacy version of 1 lets the launcher skip its privacy popup, which
        // InitActivityTest shows on a first run. The launcher's calls then fill AppDataHolder with
        // lexicon 101 before the home tab opens.
        InitActivityTest.launch();
        MainActivity screen = MainActivityTest.open();

        assertEquals("新标准日本语初级上", ((TextView) screen.findViewById(R.id.tv_sql_name)).getText().toString());
        assertEquals("词库数量：9个", ((TextView) screen.findViewById(R.id.tv_sql_word_num)).getText().toString());
        // The double spaces in the mastered and learned labels are part of the expected text, so
        // trimming them breaks these checks.
        assertEquals("已掌握  2", ((TextView) screen.findViewById(R.id.tv_master_num)).getText().toString());
        assertEquals("已学  3", ((TextView) screen.findViewById(R.id.tv_learn_num)).getText().toString());
        assertEquals("待复习: 3", ((TextView) screen.findViewById(R.id.tv_review_num)).getText().toString());
        assertEquals("开始背词", ((TextView) screen.findViewById(R.id.tv_start)).getText().toString());
        CustomBanner banner = screen.findViewById(R.id.bv_home);
        // The banner count follows the number of banners the backend returns.
        assertEquals(2, banner.getCount());

        // searching by the Chinese meaning lists the word
        ((EditText) screen.findViewById(R.id.et_search)).setText("老师");
        // Runs the pending main-looper work so the search answer has arrived and the list has been
        // filled before it is checked.
        Screens.idle();
        RecyclerView results = screen.findViewById(R.id.rv_search);
        assertEquals(View.VISIBLE, results.getVisibility());
        // The listed texts are also the failure message, so a miss shows what the list held.
        assertTrue(Screens.texts(results).toString(), Screens.texts(results).toString().contains("先生"));
        Screens.click(screen.findViewById(R.id.tv_search_cancel));
        // Cancelling hides the result list again.
        assertEquals(View.GONE, results.getVisibility());

        // a lexicon of more than one unit: the start button opens its unit list first
        assertEquals(StudyListActivity.class.getName(), opened(screen, R.id.tv_start));
        // The two images and the rows each map to one screen. Both the radio row and the music
        // button open RadioLexiconActivity.
        assertEquals(StudyCalActivity.class.getName(), opened(screen, R.id.iv_calendar));
        assertEquals(WordListActivity.class.getName(), opened(screen, R.id.rl_lexicon));
        assertEquals(ChooseLexiconActivity.class.getName(), opened(screen, R.id.iv_change_sql));
        assertEquals(ReviewGroupUnitActivity.class.getName(), opened(screen, R.id.rl_review));
        assertEquals(ErrorWordListActivity.class.getName(), opened(screen, R.id.rl_error));
        assertEquals(WordCollectActivity.class.getName(), opened(screen, R.id.rl_collect));
        assertEquals(RadioLexiconActivity.class.getName(), opened(screen, R.id.rl_radio));
        assertEquals(RadioLexiconActivity.class.getName(), opened(screen, R.id.iv_music_play));

        // with every word learned the card reads finished; the start button still opens the study lists
        AppDataHolder.UserInfo.lexicon.getUserLexiconInfo().setLearningCount(9);
        // The change reaches the card as a LexiconChangeEvent on the default EventBus, carrying
        // the same lexicon object just modified to 9 learned of 9 words.
        EventBus.getDefault().post(new LexiconChangeEvent(AppDataHolder.UserInfo.lexicon));
        assertEquals("已背完", ((TextView) screen.findViewById(R.id.tv_start)).getText().toString());
        assertEquals(StudyListActivity.class.getName(), opened(screen, R.id.tv_start));

        // the first banner opens its page in the app
        androidx.viewpager.widget.ViewPager pages = (androidx.viewpager.widget.ViewPager) banner.getChildAt(0);
        // The banner's first child is its ViewPager, and that pager's first child is the first
        // banner page.
        Screens.click(pages.getChildAt(0));
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page address travels in the "webUrl" extra.
        assertTrue(web.getStringExtra("webUrl").endsWith("page/agreement.html"));
    }

    @Test
    public void theCardsCountsAreWhatTheStudyReviewErrorAndCollectedListsShow() {
        MainActivityTest.login(backend, "1001");
        SharedPreferenceUtil.put(app, "USERPERMISS_VERSION", 1);
        InitActivityTest.launch();
        MainActivity home = MainActivityTest.open();
        // These are the same card values the first test checks, read here so the lists below can
        // be compared with them.
        assertEquals("已学  3", text(home, R.id.tv_learn_num));
        assertEquals("待复习: 3", text(home, R.id.tv_review_num));
        // learned and due words of the two lessons: 3 + 0
        StudyListActivity study = Screens.start(StudyListActivity.class, entry(home, R.id.tv_start));
        // Each unit row shows learned/total. 3/5 and 0/4 add up to 3 learned of 9 words, the
        // card's figures.
        List<String> units = Screens.texts(study.findViewById(R.id.rv_units));
        assertTrue(units.toString(), units.contains("3/5") && units.contains("0/4"));
        ReviewGroupUnitActivity review = Screens.start(ReviewGroupUnitActivity.class, entry(home, R.id.rl_review));
        String due = Screens.texts(review.findViewById(R.id.rv_review_group)).toString();
        // The due counts per lesson, 3 + 0, add up to the card's 3 to review.
        assertTrue(due, due.contains("第1课, 待复习3词") && due.contains("第2课, 待复习0词"));
        // one error word, one collected word: the lists' headers and rows agree
        Activity errors = Screens.start(ErrorWordListActivity.class, entry(home, R.id.rl_error));
        // The header count, the adapter's row count and the row text all describe the one error
        // word.
        assertEquals("共1词", text(errors, R.id.tv_word_num));
        assertEquals(1, ((RecyclerView) errors.findViewById(R.id.rv_review_list)).getAdapter().getItemCount());
        assertTrue(Screens.texts(errors.findViewById(R.id.rv_review_list)).contains("会社"));
        // The collected list is checked the same way, with its single word.
        Activity collects = Screens.start(WordCollectActivity.class, entry(home, R.id.rl_collect));
        assertEquals("共1词", text(collects, R.id.tv_word_num));
        assertEquals(1, ((RecyclerView) collects.findViewById(R.id.rv_review_list)).getAdapter().getItemCount());
        assertTrue(Screens.texts(collects.findViewById(R.id.rv_review_list)).contains("学生"));
    }

    @Test
    public void withoutLexicon_entriesLeadToTheLexiconChoice_andLoggedOutToLogin() {
        // User 1002 has no lexicon, and the launcher is not run, so AppDataHolder keeps the null
        // lexicon set in setUp.
        MainActivityTest.login(backend, "1002");
        MainActivity screen = MainActivityTest.open();
        assertEquals("请选择词库", ((TextView) screen.findViewById(R.id.tv_sql_name)).getText().toString());
        // Without a lexicon, both the start button and the review row open the lexicon choice
        // instead of their own screens.
        assertEquals(ChooseLexiconActivity.class.getName(), opened(screen, R.id.tv_start));
        assertEquals(ChooseLexiconActivity.class.getName(), opened(screen, R.id.rl_review));

        // An empty stored token followed by updateLoginState leaves the app logged out, so the
        // error row now opens LoginActivity.
        SharedPreferenceUtil.put(app, "token", "");
        app.updateLoginState();
        assertEquals(LoginActivity.class.getName(), opened(screen, R.id.rl_error));
    }
}
