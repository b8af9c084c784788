package unnamed;

/**
 * The word radio. {@link RadioView} is the screen the presenter answers; {@link Callback} is
 * what the player (RadioPlayer2) tells the screen.
 */
public interface RadioContract {

    interface Callback {
        /** The player is ready and loaded its play settings. */
        void onPlayConfigLoaded(PlayConfigEvent event);

        /** A message for the user (e.g. a word's audio could not be played). */
        void onToast(String msg);
    }
}
