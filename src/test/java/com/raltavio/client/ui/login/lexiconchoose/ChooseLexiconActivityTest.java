/*
 * Tests ChooseLexiconActivity, the sectioned catalogue with progress and reset, and
 * LexiconChooseActivity, a pick-then-confirm screen. Both run with user 1001 logged in through a
 * session token. The chosen lexicon is read back from the backend's userLexicon map, and
 * AppDataHolder's lexicon is checked alongside it. Tests change that map, so the @After method
 * writes 101 back for user 1001.
 */
package com.raltavio.client.ui.login.lexiconchoose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import unnamed.AppDataHolder;

/** The lexicon catalogue in its sections, changing the user's lexicon and resetting progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ChooseLexiconActivityTest {

    private BackendStandIn backend;
    private MyApplication app;
    /**
     * Holds every started controller so that destroyScreens can destroy each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Logs user 1001 in as the app's login does: a session token, stored and read back. */
    @Before
    public void loggedInAs1001() throws Exception {
        backend = Screens.backend();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        backend.db.getAsJsonObject("sessions").addProperty("t-lex-1001", "1001");
        SharedPreferenceUtil.put(app, "token", "t-lex-1001");
        app.updateLoginState();
        // Sets 101 as the chosen lexicon, so a change by an earlier test cannot decide what this
        // test starts with.
        backend.db.getAsJsonObject("userLexicon").addProperty("1001", 101);
        AppDataHolder.UserInfo.lexicon = null;
    }

    /** Destroys the screens and gives the stand-in back user 1001's seeded lexicon. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> c : opened) {
            c.destroy();
        }
        backend.db.getAsJsonObject("userLexicon").addProperty("1001", 101);
    }

    private <T extends Activity> T start(Class<T> type) {
        // Each screen starts from a fresh, empty intent for its class.
        ActivityController<T> c = Robolectric.buildActivity(type, new Intent(app, type)).setup();
        opened.add(c);
        Screens.idle();
        return c.get();
    }

    private View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and then
        // this call throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int chosen() {
        return backend.db.getAsJsonObject("userLexicon").get("1001").getAsInt();
    }

    @Test
    public void listsSectionsWithProgressChangesAndResetsALexicon() {
        ChooseLexiconActivity screen = start(ChooseLexiconActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_lexicon_list);
        // 2 section headers + 2 + 4 lexicons, one per row
        assertEquals(8, list.getAdapter().getItemCount());
        // View type 0 is a section header and 2 a lexicon row: the header is at position 0 and
        // lexicon 101 at position 1.
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals(2, list.getAdapter().getItemViewType(1));
        List<String> first = Screens.texts(row(list, 1));
        assertTrue(first.toString(), first.contains("新标准日本语初级上"));
        // The row shows learned of total (3 of 9) and the error count (1), the same figures the
        // home card and error list give for 101.
        assertTrue(first.contains("已学：3/9个"));
        assertTrue(first.contains("错词：1个"));
        assertTrue(Screens.texts(row(list, 3)).contains("日语能力考"));

        // Position 3 is the second section's header, so position 4 is that section's first
        // lexicon, 201.
        row(list, 4).performClick();
        Screens.idle();
        assertEquals(201, chosen());
        assertEquals(201, AppDataHolder.UserInfo.lexicon.getId());
        assertEquals("词库切换成功，快开始背词吧~", ShadowToast.getTextOfLatestToast());

        // The reset button sits inside row 1, so clicking it resets lexicon 101, not the lexicon
        // just chosen.
        row(list, 1).findViewById(R.id.tv_lexicon_reset).performClick();
        Screens.idle();
        assertEquals("已为您重置该词库", ShadowToast.getTextOfLatestToast());
        // Resetting empties the user's word status object and error list in the backend, and the
        // row then reads 0 of 9.
        assertEquals("{}", backend.db.getAsJsonObject("wordStatus").get("1001").toString());
        assertEquals("[]", backend.db.getAsJsonObject("errors").get("1001").toString());
        assertTrue(Screens.texts(row(list, 1)).contains("已学：0/9个"));
    }

    @Test
    public void pickOneScreenChangesOnConfirmOnlyAfterAPick() {
        LexiconChooseActivity screen = start(LexiconChooseActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_lexicon);
        // header, [101 102], header, [201 202 203], [204]
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(row(list, 3)).contains("JLPT N4 核心词汇"));

        // Confirming before any pick changes nothing, and the screen stays open.
        screen.findViewById(R.id.tv_choose_lexicon).performClick();
        Screens.idle();
        assertEquals(101, chosen());
        assertFalse(screen.isFinishing());

        // In the row [201 202 203], the second item is 202; clicking it shows its selection mark
        // before the confirm.
        row(list, 3).findViewById(R.id.rl_lexicon2_all).performClick();
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.iv_select2).getVisibility());
        screen.findViewById(R.id.tv_choose_lexicon).performClick();
        Screens.idle();
        assertEquals(202, chosen());
        assertEquals(202, AppDataHolder.UserInfo.lexicon.getId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changingWithoutALoginIsRefused() {
        // The screen is opened logged out, but the backend's userLexicon still says 101.
        app.clearSession();
        ChooseLexiconActivity screen = start(ChooseLexiconActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_lexicon_list);
        // Position 2 is lexicon 102 in the first section; picking it is refused and the choice
        // stays 101.
        row(list, 2).performClick();
        Screens.idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(101, chosen());
    }
}
