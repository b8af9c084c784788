package unnamed;

/**
 * An option of a one-question page was chosen; wrong is true when it is not the right option.
 */
public class AnswerSelectEvent extends SaveUserDataEvent {
    public AnswerSelectEvent(boolean wrong) {
        super(wrong);
    }
}
