/*
 * Drives the word radio screen through Robolectric's looper clock. Each word plays for wordMs, and
 * playFor moves the main looper on so the next word, a repeat or a stop can be checked. Setup logs
 * in user 1001, puts a radio lexicon with id 101 into AppDataHolder and turns auto-play on. It
 * also re-enables ButterKnife's static click flag and installs a media-info provider that records
 * every source in played. A test wanting other word lengths must set wordMs before opening the
 * screen, since the provider reads the field on each call. Teardown takes down every opened screen
 * and resets the shadow statics.
 */
package com.raltavio.client.ui.wordradio.radioindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import butterknife.internal.DebouncingOnClickListener;
import unnamed.ApiUrls;
import unnamed.AppDataHolder;
import unnamed.RadioPlayer2;

/** The word radio playing a list word after word on Robolectric's media player. */
@RunWith(RobolectricTestRunner.class)
public class RedioIndexActivityTest {

    /** Each word's audio lasts this long on the stand-in media player. */
    private static final int WORD_MS = 300;
    /**
     * The audio length the media player gives. Animations (the sheets, the play list's scrolling)
     * move the test clock on by themselves, so a test that opens the play list uses long words.
     */
    private int wordMs = WORD_MS;

    private BackendStandIn backend;
    private MyApplication app;
    /**
     * Every data source the player prepared, in order; the last entry is the word now playing.
     */
    private final List<DataSource> played = new ArrayList<>();
    /**
     * Screens in opening order. One test removes the first to destroy it itself.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void loggedInWithRadioLexicon101() throws Exception {
        backend = Screens.backend();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        backend.db.getAsJsonObject("sessions").addProperty("t-radio-1001", "1001");
        SharedPreferenceUtil.put(app, "token", "t-radio-1001");
        app.updateLoginState();
        JsonObject lexicon = new JsonObject();
        lexicon.addProperty("id", 101);
        lexicon.addProperty("name", "新标准日本语初级上");
        lexicon.addProperty("wordCount", 9);
        // The lexicon is built from JSON through Gson into the bean type. Id 101 picks the
        // backend's lexicon, and the list tests expect its nine words.
        AppDataHolder.UserInfo.radioLexicon = new Gson().fromJson(lexicon, LexiconInfoBean.DataBean.LexiconListBean.class);
        // autoPlay is static, so it is set here each time rather than left as an earlier test had
        // it.
        ApiUrls.Settings.autoPlay = true;
        // the record turns without end while it plays: its animation steps only when drawn, so
        // it does not move the clock on frame by frame
        ShadowView.setUseRealViewAnimations(true);
        // a tap left pending by an earlier test must not swallow this test's first tap
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // enabled is a static field, so null is passed as the target.
        debounce.setBoolean(null, true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // wordMs is read on each prepare, so changing it before the screen opens sets the
            // length of every word.
            return new ShadowMediaPlayer.MediaInfo(wordMs, 0);
        });
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        ShadowMediaPlayer.resetStaticState();
        // Real view animations are switched off again, so later tests get Robolectric's default.
        ShadowView.setUseRealViewAnimations(false);
    }

    private RedioIndexActivity open(Intent intent) {
        ActivityController<RedioIndexActivity> c = Robolectric.buildActivity(RedioIndexActivity.class, intent).setup();
        opened.add(c);
        Screens.idle();
        return c.get();
    }

    private RedioIndexActivity openList(int type, String title) {
        return open(new Intent(app, RedioIndexActivity.class).putExtra("type", type).putExtra("title", title));
    }

    private static String text(RedioIndexActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * radioPlayer is private to the screen, so it is read by reflection to ask whether it plays
     * and at which index.
     */
    private static RadioPlayer2 player(RedioIndexActivity screen) throws Exception {
        Field f = RedioIndexActivity.class.getDeclaredField("radioPlayer");
        f.setAccessible(true);
        return (RadioPlayer2) f.get(screen);
    }

    /** A tap as the user makes it; the screen's answers (and ButterKnife's click debounce) settle. */
    private static void click(RedioIndexActivity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.idle();
    }

    /** Lets the media player play on for ms, answering the screen's calls meanwhile. */
    private static void playFor(int ms) {
        // idleFor advances the main looper's clock by ms and runs every task that falls due,
        // including the player's completion of a word.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Screens.idle();
    }

    @Test
    public void playsTheListWordAfterWordWithPauseNextPreviousAndTheWordDetail() throws Exception {
        RedioIndexActivity screen = openList(0, "全部单词");
        assertEquals("全部单词", text(screen, R.id.tv_title));
        // Type 0 lists all nine words of lexicon 101, starting with 学生; the counter shows 1 of 9.
        assertEquals("学生", text(screen, R.id.tv_study_word));
        assertEquals("1", text(screen, R.id.tv_start_num));
        assertEquals("9", text(screen, R.id.tv_end_num));
        assertTrue(player(screen).isPlaying());
        assertEquals(DataSource.toDataSource(ApiUrls.getBaseUrl() + "audio/word1.wav"), played.get(played.size() - 1));

        // 350 ms covers one 300 ms word plus a margin, so exactly one word has ended and the
        // second, 先生, is showing.
        playFor(WORD_MS + 50);
        assertEquals("先生", text(screen, R.id.tv_study_word));
        assertEquals("せんせい", text(screen, R.id.tv_phonetic));
        assertEquals("名 老师", text(screen, R.id.tv_study_trans));
        assertEquals("2", text(screen, R.id.tv_start_num));
        assertEquals("先生です。", text(screen, R.id.tv_study_sent));
        assertEquals("老师。", text(screen, R.id.tv_study_sent_trans));
        assertEquals(DataSource.toDataSource(ApiUrls.getBaseUrl() + "audio/word2.wav"), played.get(played.size() - 1));

        // Next skips to the third word, 会社; previous returns to 先生.
        click(screen, R.id.iv_next);
        assertEquals("会社", text(screen, R.id.tv_study_word));
        click(screen, R.id.iv_last);
        assertEquals("先生", text(screen, R.id.tv_study_word));

        click(screen, R.id.iv_play);
        assertFalse(player(screen).isPlaying());
        // 900 ms would span three words, yet the word stays, so a paused player completes no
        // words.
        playFor(3 * WORD_MS);
        assertEquals("先生", text(screen, R.id.tv_study_word));

        click(screen, R.id.iv_play);
        playFor(WORD_MS + 50);
        assertEquals("会社", text(screen, R.id.tv_study_word));
        // lastPlayPostion holds the zero-based index: 会社, the third word, is stored as 2.
        assertEquals(2, (int) SharedPreferenceUtil.get(app, "lastPlayPostion", -1));

        // the cover and the detail panel take turns
        click(screen, R.id.rl_cover);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_word_detail).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_cover).getVisibility());
    }

    @Test
    public void playListJumpsToAWordAndThePlayStateIsKeptWhenTheScreenComesBack() throws Exception {
        // Opening the play-list sheet and its scrolling move the clock on, so a one-minute word
        // keeps the first word playing while the sheet is checked.
        wordMs = 60000;
        RedioIndexActivity screen = openList(0, "全部单词");
        click(screen, R.id.iv_radio_list);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("1/9", ((TextView) sheet.findViewById(R.id.tv_play_num)).getText().toString());
        RecyclerView list = sheet.findViewById(R.id.rv_play_list);
        assertEquals(9, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        // Position 5 is the sixth word, 大きい. The sheet's counter is one-based and reads 6/9.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Screens.idle();
        assertEquals("大きい", text(screen, R.id.tv_study_word));
        assertEquals("6/9", ((TextView) sheet.findViewById(R.id.tv_play_num)).getText().toString());

        // back while playing keeps the screen in the back; a new radio screen resumes the list
        opened.remove(0).pause().stop().destroy();
        RedioIndexActivity again = open(new Intent(app, RedioIndexActivity.class));
        assertEquals("播放列表", text(again, R.id.tv_title));
        assertEquals("大きい", text(again, R.id.tv_study_word));
        assertEquals("6", text(again, R.id.tv_start_num));
        assertTrue(player(again).isPlaying());
        assertEquals(5, player(again).getCurrentIndex());
    }

    @Test
    public void settingsRepeatEachWordAndStopAfterOneWordWhenAutoPlayIsOff() throws Exception {
        wordMs = 1000;
        RedioIndexActivity screen = openList(0, "全部单词");
        click(screen, R.id.iv_setting);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // rb_loop_2 stores a loop time of 1 in the radio_loop_time preference.
        sheet.findViewById(R.id.rb_loop_2).performClick();
        assertEquals(1, (int) SharedPreferenceUtil.get(app, "radio_loop_time", 0));

        // With one repeat and 1000 ms words, the first 1050 ms ends the first play of 学生 and it
        // plays again. The next 1050 ms moves on to 先生.
        playFor(wordMs + 50);
        assertEquals("学生", text(screen, R.id.tv_study_word));
        playFor(wordMs + 50);
        assertEquals("先生", text(screen, R.id.tv_study_word));

        ((Switch) sheet.findViewById(R.id.word_auto_switch)).setChecked(false);
        assertFalse((boolean) SharedPreferenceUtil.get(app, "radio_auto_play", true));
        // With auto-play off, 4000 ms would cover four words, yet the radio stays on 先生 and stops
        // playing.
        playFor(4 * wordMs);
        assertEquals("先生", text(screen, R.id.tv_study_word));
        assertFalse(player(screen).isPlaying());
    }

    @Test
    public void aSecondSleepTimeReplacesTheFirst() throws Exception {
        // Twenty-minute words keep any word from ending during the check, so only a sleep timer
        // could stop the player.
        wordMs = 20 * 60 * 1000;
        RedioIndexActivity screen = openList(0, "全部单词");
        click(screen, R.id.iv_setting);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.rb_sleep_1).performClick();
        sheet.findViewById(R.id.rb_sleep_2).performClick();
        // After 16 minutes the player must still be playing, so the timer from the first sleep
        // choice is not allowed to stop it.
        playFor(16 * 60 * 1000);
        assertTrue(player(screen).isPlaying());
    }

    @Test
    public void anEmptyListPlaysNothingAndAnUnknownLexiconIsRefused() throws Exception {
        // lexicon 204 has no words in the stand-in
        AppDataHolder.UserInfo.radioLexicon.setId(204);
        // Lexicon 204 gives an empty list. The test expects a toast and a total of 0, play does
        // nothing, and the play-list sheet is refused with the same toast.
        RedioIndexActivity screen = openList(0, "全部单词");
        assertEquals("该列表暂无单词", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(screen, R.id.tv_end_num));
        click(screen, R.id.iv_play);
        assertFalse(player(screen).isPlaying());
        click(screen, R.id.iv_radio_list);
        assertEquals("该列表暂无单词", ShadowToast.getTextOfLatestToast());

        // Id 999 is a lexicon the backend lacks.
        AppDataHolder.UserInfo.radioLexicon.setId(999);
        openList(0, "全部单词");
        assertEquals("词库不存在", ShadowToast.getTextOfLatestToast());

        // the resumed list with nothing saved shows no word
        app.getSharedPreferences("radio_player", 0).edit().clear().commit();
        // Clearing the radio_player preferences removes the saved play list, so a screen opened
        // with no type shows a total of 0.
        assertEquals("0", text(open(new Intent(app, RedioIndexActivity.class)), R.id.tv_end_num));
    }
}
