/*
 * Covers the radio entry screen, the screen of radio lists it opens, and the lexicon choice it
 * falls back to. Each test logs a user in by adding a session token to the backend db and to
 * shared preferences. It sets or removes that user's row in the backend's userLexicon table before
 * the entry opens. Setup clears both lexicons held in AppDataHolder, so the entry must load them.
 * Screens are followed by reading the application's next started intent and building that activity
 * with start, which first checks that the intent names the expected class.
 */
package com.raltavio.client.ui.wordradio.radiolexicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.ui.login.lexiconchoose.ChooseLexiconActivity;
import com.raltavio.client.ui.wordradio.message.YanShiBookActivity;
import com.raltavio.client.ui.wordradio.radioindex.RedioIndexActivity;
import com.raltavio.client.ui.wordradio.radiolist.RadioListActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import unnamed.AppDataHolder;

/** The radio entry, the radio lists of the radio lexicon and switching that lexicon. */
@RunWith(RobolectricTestRunner.class)
public class RadioLexiconActivityTest {

    private BackendStandIn backend;
    private MyApplication app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private void logIn(String uid) {
        // Each token ends with the user id, so each user gets its own session entry.
        backend.db.getAsJsonObject("sessions").addProperty("t-radiolex-" + uid, uid);
        SharedPreferenceUtil.put(app, "token", "t-radiolex-" + uid);
        app.updateLoginState();
    }

    @Before
    public void noLexiconInMemory() throws Exception {
        backend = Screens.backend();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        AppDataHolder.UserInfo.lexicon = null;
        // Both are static and would otherwise keep values from earlier tests, hiding whether the
        // entry loaded them.
        AppDataHolder.UserInfo.radioLexicon = null;
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : opened) {
            c.destroy();
        }
    }

    private <T extends Activity> T start(Intent intent, Class<T> type) {
        // Fails at once if the app started a different screen than the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        Screens.idle();
        return c.get();
    }

    private Intent next() {
        // Reading the next started intent also removes it from the shadow's queue, so each call
        // sees the following launch.
        return shadowOf(app).getNextStartedActivity();
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out at 600 by 2000 px so a view holder exists for the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void entryOpensTheListsOfTheUsersLexiconAndAListOpensTheRadio() {
        logIn("1001");
        backend.db.getAsJsonObject("userLexicon").addProperty("1001", 101);
        RadioLexiconActivity entry = start(new Intent(app, RadioLexiconActivity.class), RadioLexiconActivity.class);
        // Opening the entry loads user 1001's lexicon, 101, into AppDataHolder.
        assertEquals(101, AppDataHolder.UserInfo.lexicon.getId());
        entry.findViewById(R.id.rl_message).performClick();
        assertEquals(YanShiBookActivity.class.getName(), next().getComponent().getClassName());

        entry.findViewById(R.id.rl_word).performClick();
        RadioListActivity lists = start(next(), RadioListActivity.class);
        assertTrue(Screens.texts(lists.findViewById(R.id.head_all)).contains("新标准日本语初级上"));
        RecyclerView list = lists.findViewById(R.id.rv_radio_list);
        // Lexicon 101 offers five lists. The first holds all nine of its words, and the last is
        // the wrong-word book.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("[全部单词, 9词]", Screens.texts(row(list, 0)).toString());
        assertEquals("错词本", Screens.texts(row(list, 4)).get(0));

        row(list, 3).findViewById(R.id.rl_radio_item).performClick();
        Intent radio = next();
        assertEquals(RedioIndexActivity.class.getName(), radio.getComponent().getClassName());
        // The fourth row opens the radio with type 3 and that list's title.
        assertEquals(3, radio.getIntExtra("type", -1));
        assertEquals("收藏夹单词", radio.getStringExtra("title"));
    }

    @Test
    public void theTitleSwitchesTheRadioLexiconAndTheListsFollowIt() {
        logIn("1001");
        backend.db.getAsJsonObject("userLexicon").addProperty("1001", 101);
        start(new Intent(app, RadioLexiconActivity.class), RadioLexiconActivity.class).findViewById(R.id.rl_word).performClick();
        RadioListActivity lists = start(next(), RadioListActivity.class);

        lists.findViewById(R.id.tv_title).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView lexicons = sheet.findViewById(R.id.rv_sheet_lexicon);
        // The sheet lists six lexicons; the third is 201, JLPT N5, with three words.
        assertEquals(6, lexicons.getAdapter().getItemCount());
        View n5 = row(lexicons, 2);
        assertEquals("[JLPT N5 核心词汇, 3词]", Screens.texts(n5).toString());
        n5.performClick();
        Screens.idle();

        assertEquals(201, AppDataHolder.UserInfo.radioLexicon.getId());
        // Only the radio lexicon changes. The study lexicon stays 101, while the header, the
        // all-words count and the saved LastRadioLexicon JSON follow 201.
        assertEquals(101, AppDataHolder.UserInfo.lexicon.getId());
        assertTrue(Screens.texts(lists.findViewById(R.id.head_all)).contains("JLPT N5 核心词汇"));
        assertEquals("[全部单词, 3词]", Screens.texts(row(lists.findViewById(R.id.rv_radio_list), 0)).toString());
        assertTrue(((String) SharedPreferenceUtil.get(app, "LastRadioLexicon", "")).contains("\"id\":201"));
    }

    @Test
    public void withoutALexiconTheEntryAsksForOneThroughTheLexiconChoice() {
        logIn("1002");
        // User 1002 has no lexicon row, so the entry's word button leads to ChooseLexiconActivity.
        backend.db.getAsJsonObject("userLexicon").remove("1002");
        RadioLexiconActivity entry = start(new Intent(app, RadioLexiconActivity.class), RadioLexiconActivity.class);
        entry.findViewById(R.id.rl_word).performClick();
        ChooseLexiconActivity choose = start(next(), ChooseLexiconActivity.class);

        RecyclerView catalogue = choose.findViewById(R.id.rv_lexicon_list);
        // The third catalogue row is lexicon 102. Choosing it stores 102 for user 1002 in the
        // backend and in AppDataHolder.
        row(catalogue, 2).performClick();
        Screens.idle();
        assertEquals(102, backend.db.getAsJsonObject("userLexicon").get("1002").getAsInt());
        assertEquals(102, AppDataHolder.UserInfo.lexicon.getId());

        // The entry screen is still alive. A second tap now opens the lists of lexicon 102, whose
        // all-words list has two words.
        entry.findViewById(R.id.rl_word).performClick();
        RadioListActivity lists = start(next(), RadioListActivity.class);
        assertEquals("[全部单词, 2词]", Screens.texts(row(lists.findViewById(R.id.rv_radio_list), 0)).toString());
    }
}
