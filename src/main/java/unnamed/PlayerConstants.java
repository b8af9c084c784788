package unnamed;

/**
 * The word radio player's broadcast and codes. Each change of the player is sent as an
 * ACTION_PLAY_STATE broadcast with "PLAY_STATE_NAME" (a STATE_ code), "PLAY_MUSIC_INDEX" (the
 * track's index) and the bundle "music" holding the MusicInfo under "music".
 */
public class PlayerConstants {

    public static final String ACTION_PLAY_STATE = "com.raltavio.client.radio.PLAY_STATE";

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_COMPLETE = 4;

    /** Play on through the list and start over after the last word. */
    public static final int MODE_LIST_LOOP = 1;
    /** Play on through the list in random order. */
    public static final int MODE_RANDOM = 2;
    /** Repeat the current word. */
    public static final int MODE_SINGLE_LOOP = 3;
    /** Read the current word (with its repeats) and stop. */
    public static final int MODE_SINGLE = 4;

    private PlayerConstants() {
    }
}
