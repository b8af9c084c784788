/*
 * Drives the word-detail pager over a logged-in backend session. It checks which page shows, the
 * word's texts, playing its audio through the player held by AnimUtils, collecting the word,
 * recording the user's voice, and an unknown id. Collect state lives in the backend's db under
 * user id 1001, and also in AppDataHolder's static collectLexicon, which one test sets and clears.
 * Each test builds its own intent with an ids list, plus an index where a page other than the
 * first is wanted.
 */
package com.raltavio.client.ui.study.worddetail;

import static com.raltavio.client.ui.study.studylist.StudyListActivityTest.intent;
import static com.raltavio.client.ui.study.studylist.StudyListActivityTest.open;
import static com.raltavio.client.ui.study.studylist.StudyListActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.ui.study.studylist.StudyListActivityTest;
import com.raltavio.client.utils.AnimUtils;
import com.raltavio.client.widgets.practiceview.RecordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;
import unnamed.AppDataHolder;

/** One word's detail paged in the word pager: meanings, examples, audio from the stand-in, collecting. */
@RunWith(RobolectricTestRunner.class)
public class WordDetailActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // loggedIn also returns the backend, whose db the tests seed and read directly.
        backend = StudyListActivityTest.loggedIn();
    }

    @Test
    public void theWordsDetailShows_itsAudioPlaysFromTheStandIn_andCollectingItIsStored() {
        String audio = backend.url() + "audio/word2.wav";
        // ShadowMediaPlayer needs media info registered for a data source. This gives the word-2
        // URL a 100 ms length with no delay, so the clip can finish once settle runs the clock.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(100, 0));
        // Index 1 of ids [1, 2, 3] is word 2, the word whose audio URL was registered above.
        WordDetailActivity detail = open(WordDetailActivity.class, intent(WordDetailActivity.class)
                .putIntegerArrayListExtra("ids", new ArrayList<>(Arrays.asList(1, 2, 3))).putExtra("index", 1));
        assertEquals(1, detail.vpWordDetail.getCurrentItem());
        View shown = null;
        List<String> all = new ArrayList<>();
        // The pager holds the current page and its neighbours as children, so every child is
        // searched for the one showing 先生. all gathers each child's texts for the failure message.
        for (int i = 0; i < detail.vpWordDetail.getChildCount(); i++) {
            all.addAll(Screens.texts(detail.vpWordDetail.getChildAt(i)));
            if (Screens.texts(detail.vpWordDetail.getChildAt(i)).contains("先生")) {
                shown = detail.vpWordDetail.getChildAt(i);
            }
        }
        assertTrue(all.toString(), shown != null && Screens.texts(shown).containsAll(Arrays.asList("老师", "1.先生です。")));

        shown.findViewById(R.id.iv_play).performClick();
        // the word's audio goes to the app's player (AnimUtils' MediaPlayer), from the stand-in's URL
        Object player = org.robolectric.util.ReflectionHelpers.getField(AnimUtils.getInstance(), "player");
        // The shadow reports which source the app's MediaPlayer object was given.
        ShadowMediaPlayer shadow = org.robolectric.shadow.api.Shadow.extract(player);
        assertEquals(DataSource.toDataSource(audio), shadow.getDataSource());
        // settle lets the 100 ms clip play out. AnimUtils' player field reading null afterwards is
        // what shows the player was released.
        settle(detail);
        // played to its end, the player is let go
        assertEquals(null, org.robolectric.util.ReflectionHelpers.getField(AnimUtils.getInstance(), "player"));

        shown.findViewById(R.id.iv_word_collect).performClick();
        settle(detail);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The collects object is keyed by user id. After one collect of word 2, user 1001's entry
        // is the array [2].
        assertEquals("[2]", backend.db.getAsJsonObject("collects").get("1001").toString());
    }

    @Test
    public void aCollectedWordOpensWithTheCollectedIcon() {
        JsonArray collects = new JsonArray();
        collects.add(2);
        // Word 2 is put in user 1001's collects before the screen opens, so the icon must come
        // from the loaded state, not from a tap.
        backend.db.getAsJsonObject("collects").add("1001", collects);
        WordDetailActivity detail = open(WordDetailActivity.class, intent(WordDetailActivity.class)
                .putIntegerArrayListExtra("ids", new ArrayList<>(Arrays.asList(2))));
        ImageView collect = Screens.find(detail.vpWordDetail, com.raltavio.client.widgets.WordDetailView.class)
                .findViewById(R.id.iv_word_collect);
        // getCreatedFromResId tells which drawable resource the icon was set from.
        assertEquals(R.drawable.xq_collect_191126, shadowOf(collect.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void collectingAWordAlsoCountsInTheCollectionsCopyOfTheSameLexicon() {
        LexiconInfoBean.DataBean.LexiconListBean shown = new LexiconInfoBean.DataBean.LexiconListBean();
        shown.setId(101);
        // A fresh UserLexiconInfoBean starts with a collect count of 0, so one collect must bring
        // it to 1.
        shown.setUserLexiconInfo(new LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean());
        AppDataHolder.UserInfo.collectLexicon = shown;
        WordDetailActivity detail = open(WordDetailActivity.class, intent(WordDetailActivity.class)
                .putIntegerArrayListExtra("ids", new ArrayList<>(Arrays.asList(2))));
        Screens.find(detail.vpWordDetail, com.raltavio.client.widgets.WordDetailView.class)
                .findViewById(R.id.iv_word_collect).performClick();
        settle(detail);
        assertEquals(1, shown.getUserLexiconInfo().getCollectCount());
        // collectLexicon is static and would otherwise carry into later tests.
        AppDataHolder.UserInfo.collectLexicon = null;
    }

    @Test
    public void recordingTheWordRunsOnTheMediaRecorder() {
        // RECORD_AUDIO is granted first, since the test expects the tap below to reach the
        // MediaRecorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        WordDetailActivity detail = open(WordDetailActivity.class, intent(WordDetailActivity.class)
                .putIntegerArrayListExtra("ids", new ArrayList<>(Arrays.asList(1))));
        Screens.find(detail.vpWordDetail, com.raltavio.client.widgets.WordDetailView.class).findViewById(R.id.iv_word_record).performClick();
        settle(detail);
        // The recorder opens in a popup window, found as the application's latest one. It shows
        // word 1, 学生.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Screens.texts(popup).contains("学生"));
        RecordView record = Screens.find(popup, RecordView.class);
        // The same button toggles. The first tap starts the MediaRecorder on the microphone, and
        // the second stops and releases it, after which the my-voice view is shown.
        record.findViewById(R.id.iv_record).performClick();
        // mediaRecorder is read by reflection so its shadow can report the state and the audio
        // source.
        MediaRecorder recorder = org.robolectric.util.ReflectionHelpers.getField(record, "mediaRecorder");
        ShadowMediaRecorder shadow = org.robolectric.shadow.api.Shadow.extract(recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
        record.findViewById(R.id.iv_record).performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        assertEquals(View.VISIBLE, record.findViewById(R.id.iv_my_voice).getVisibility());
    }

    @Test
    public void anUnknownWordIsReported() {
        // Id 9999 is not a word the backend knows, so only the toast is checked.
        open(WordDetailActivity.class, intent(WordDetailActivity.class)
                .putIntegerArrayListExtra("ids", new ArrayList<>(Arrays.asList(9999))));
        assertEquals("单词不存在", ShadowToast.getTextOfLatestToast());
    }
}
