package unnamed;

/**
 * Posted when the right button of a choose popup is pressed; the type tells which popup it was.
 */
public class ChooseEvent {

    private final int type;

    public ChooseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
