package unnamed;

/**
 * A question of the answer card was tapped: the practice screen jumps to it.
 */
public class ExamPositionEvent extends PracticeIndexEvent {
    public ExamPositionEvent(int pager, int index) {
        super(pager, index);
    }
}
