package unnamed;

/**
 * The backend answered a collect tap of the practice screen.
 */
public class CollectResultEvent extends CollectChangeEvent {
    public CollectResultEvent(int questionId, int collect) {
        super(questionId, collect);
    }
}
