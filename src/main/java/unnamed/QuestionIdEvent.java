package unnamed;

/**
 * Posted by a one-question page when it is shown: it is the current question.
 */
public class QuestionIdEvent extends CurrentQuestionEvent {
    public QuestionIdEvent(int questionId) {
        super(questionId);
    }
}
