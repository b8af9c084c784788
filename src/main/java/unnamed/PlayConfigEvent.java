package unnamed;

/**
 * The word radio's play settings as the player loaded them: play on through the list
 * (autoPlay), how many more times each word is read (loopTime, 0 = once) and the pause between
 * words in seconds (intervalTime).
 */
public class PlayConfigEvent {

    private final boolean autoPlay;
    private final int loopTime;
    private final int intervalTime;

    public PlayConfigEvent(boolean autoPlay, int loopTime, int intervalTime) {
        this.autoPlay = autoPlay;
        this.loopTime = loopTime;
        this.intervalTime = intervalTime;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public int getLoopTime() {
        return loopTime;
    }

    public int getIntervalTime() {
        return intervalTime;
    }
}
