package unnamed;

/**
 * After the practice pager moved to page index, its page shows sub-question subIndex.
 */
public class JumpToQuestionEvent extends PracticeIndexChangeEvent {
    public JumpToQuestionEvent(int index, int subIndex) {
        super(index, subIndex);
    }
}
