package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved local data: a paper's answers in progress, kept per exam id until the paper is
 * handed in or dropped.
 */
public class RadioPlayer {

    private static RadioPlayer instance;
    private final SharedPreferences prefs;

    private RadioPlayer(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("radio_player", Context.MODE_PRIVATE);
    }

    public static synchronized RadioPlayer getInstance(Context context) {
        if (instance == null) {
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
}
