package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltavio.client.module.MusicInfo;
import com.raltavio.client.module.word.WordListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's saved local data: a paper's answers in progress, kept per exam id until the paper is
 * handed in or dropped; and the word radio's play list (the words last sent to the radio), kept
 * so the radio can come back to it.
 */
public class RadioPlayer {

    private static RadioPlayer instance;
    private final SharedPreferences prefs;
    private final Context app;

    private RadioPlayer(Context context) {
        app = context.getApplicationContext();
        prefs = app.getSharedPreferences("radio_player", Context.MODE_PRIVATE);
    }

    /** Set by the word radio's broadcasts, for a listener made with RadioPlayer(Activity). */
    private android.content.BroadcastReceiver stateReceiver;
    private boolean playing;

    /**
     * A listener on the word radio for a screen (the home page): follows the player's
     * ACTION_PLAY_STATE broadcasts to tell whether the radio plays. release() when done.
     */
    public RadioPlayer(android.app.Activity activity) {
        this((Context) activity);
        stateReceiver = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, android.content.Intent intent) {
                playing = intent.getIntExtra("PLAY_STATE_NAME", -1) == PlayerConstants.STATE_PLAYING;
            }
        };
        app.registerReceiver(stateReceiver, new android.content.IntentFilter(PlayerConstants.ACTION_PLAY_STATE));
    }

    /** Whether the word radio is playing now (as last broadcast). */
    public boolean isPlaying() {
        return playing;
    }

    /** Stops following the radio. */
    public void release() {
        if (stateReceiver != null) {
            app.unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
    }

    /** One per application (a new application, e.g. after a restart, gets its own). */
    public static synchronized RadioPlayer getInstance(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new RadioPlayer(context);
        }
        return instance;
    }

    /** The saved answers (JSON) of an exam, "" when none. */
    public String get(int examId) {
        return prefs.getString("exam_" + examId, "");
    }

    public void put(int examId, String json) {
        prefs.edit().putString("exam_" + examId, json).apply();
    }

    /** The saved progress of an exam: its saved answers. */
    public String getProgress(int examId) {
        return get(examId);
    }

    /** Keeps the radio's play list (replacing the one before). */
    public void saveWordList(List<WordListBean.DataBean> words) {
        prefs.edit().putString("radio_word_list", new Gson().toJson(words == null ? new ArrayList<>() : words)).apply();
    }

    /** The radio's saved play list; empty when none was saved. */
    public List<WordListBean.DataBean> getWordList() {
        List<WordListBean.DataBean> words = new Gson().fromJson(prefs.getString("radio_word_list", "[]"),
                new TypeToken<List<WordListBean.DataBean>>() {
                }.getType());
        return words == null ? new ArrayList<>() : words;
    }

    public boolean hasPlayList() {
        return !getWordList().isEmpty();
    }

    /** The saved play list as the player's tracks, in the same order. */
    public List<MusicInfo> getMusicList() {
        List<MusicInfo> tracks = new ArrayList<>();
        for (WordListBean.DataBean w : getWordList()) {
            tracks.add(new MusicInfo(w.getId(), w.getWord(), w.getPseudonym(), w.getTranslation(), w.getAudio()));
        }
        return tracks;
    }
}
