package unnamed;

/**
 * Posted with the study reminder cycle chosen: 1 every day, 2 Monday to Friday, 3 weekends.
 */
public class StudyRemindEvent {

    private final int type;

    public StudyRemindEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
