package unnamed;

/**
 * Posted when the word radio starts (true) or stops (false) playing.
 */
public class PlayStateEvent {
    private final boolean playing;

    public PlayStateEvent(boolean playing) {
        this.playing = playing;
    }

    public boolean isPlaying() {
        return playing;
    }
}
