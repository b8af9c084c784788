package unnamed;

/**
 * An option of a passage sub-question was chosen; wrong is true when it is not the right option.
 */
public class AnswerChangeEvent extends SaveUserDataEvent {
    public AnswerChangeEvent(boolean wrong) {
        super(wrong);
    }
}
