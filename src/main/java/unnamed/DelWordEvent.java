package unnamed;

/**
 * Posted when the mark-as-mastered popup is cancelled, so the word screen can show the word again.
 */
public class DelWordEvent {
}
