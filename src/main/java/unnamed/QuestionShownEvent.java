package unnamed;

/**
 * Posted by a passage sub-question page when it is shown: it is the current question.
 */
public class QuestionShownEvent extends CurrentQuestionEvent {
    public QuestionShownEvent(int questionId) {
        super(questionId);
    }
}
