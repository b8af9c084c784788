package unnamed;

/**
 * The paper was handed in (submitted: the practice turns into viewing the result) and/or the
 * exam is over (finished: the practice pages close).
 */
public class ExamFinishEvent {
    private final boolean submitted;
    private final boolean finished;

    public ExamFinishEvent(boolean submitted, boolean finished) {
        this.submitted = submitted;
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Playback stops when the exam is over. */
    public boolean isPause() {
        return finished;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public boolean isFinish() {
        return submitted;
    }

    public boolean isResultReady() {
        return submitted;
    }
}
