package unnamed;

/**
 * Posted when the paper was handed in.
 */
public class ExamSubmitEvent extends ExamFinishEvent {
    public ExamSubmitEvent(boolean submitted, boolean finished) {
        super(submitted, finished);
    }
}
