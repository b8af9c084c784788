package unnamed;

/**
 * Asks the practice screen to jump to a page (questionIndex) and its sub-question (subIndex).
 */
public class PracticeIndexEvent {
    private final int questionIndex;
    private final int subIndex;

    public PracticeIndexEvent(int questionIndex, int subIndex) {
        this.questionIndex = questionIndex;
        this.subIndex = subIndex;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public int getSubIndex() {
        return subIndex;
    }
}
