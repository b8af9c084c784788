package unnamed;

/**
 * The sub-question now shown in the practice screen (its favourite icon follows it).
 */
public class CurrentQuestionEvent {
    private final int questionId;

    public CurrentQuestionEvent(int questionId) {
        this.questionId = questionId;
    }

    public int getQuestionId() {
        return questionId;
    }
}
