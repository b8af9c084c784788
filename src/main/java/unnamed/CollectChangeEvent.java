/*
 * Immutable event pairing a question id with its collect state; isCollect() returns that int (1 or
 * 0), not a boolean.
 */
package unnamed;

/**
 * A question was collected (1) or uncollected (0).
 */
public class CollectChangeEvent {
    private final int questionId;
    private final int collect;

    public CollectChangeEvent(int questionId, int collect) {
        this.questionId = questionId;
        this.collect = collect;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int isCollect() {
        return collect;
    }
}
