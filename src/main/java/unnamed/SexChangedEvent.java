package unnamed;

/**
 * Posted with the sex chosen in the profile dialog: 1 male, 2 female.
 */
public class SexChangedEvent {

    private final int sex;

    public SexChangedEvent(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }
}
