package unnamed;

import android.app.Activity;

import com.client.ytkorean.module_experience.widgets.NormalGSYVideoPlayer;

/**
 * Keeps the player that plays now (one at a time, as the pages' video manager does) and pauses,
 * resumes and releases it for the page's life cycle.
 */
public class VideoManager {
    private static NormalGSYVideoPlayer current;

    private VideoManager() {
    }

    public static void setCurrent(NormalGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public static void releaseAll() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** Leaves a full-screen player; true when one was left. The players here never go full screen. */
    public static boolean backFromFullScreen(Activity activity) {
        return false;
    }

    public static void pause() {
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void resume(boolean seek) {
        if (current != null) {
            current.onVideoResume();
        }
    }
}
