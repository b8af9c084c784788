package unnamed;

/**
 * Shows sub-question index of the practice page at position.
 */
public class PracticeIndexChangeEvent {
    private final int position;
    private final int index;

    public PracticeIndexChangeEvent(int position, int index) {
        this.position = position;
        this.index = index;
    }

    public int getPosition() {
        return position;
    }

    public int getIndex() {
        return index;
    }
}
