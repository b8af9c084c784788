package unnamed;

/**
 * One bubble of the welfare question chat: a line asked by the app (question) or the user's
 * answer.
 */
public class QuestionItem {

    private final boolean question;
    private final String text;

    public QuestionItem(boolean question, String text) {
        this.question = question;
        this.text = text;
    }

    public boolean isQuestion() {
        return question;
    }

    public String getText() {
        return text;
    }
}
