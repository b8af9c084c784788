package unnamed;

/**
 * Asks the word radio to pause (posted e.g. when another screen starts its own audio).
 */
public class PauseMusicEvent {
}
