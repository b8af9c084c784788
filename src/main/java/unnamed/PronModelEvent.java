package unnamed;

/**
 * Posted with the pronunciation chosen in the dialog: 1 British, 2 American. Subscribers read the
 * one value as getModel, getPron or getPronModel.
 */
public class PronModelEvent {

    private final int pronModel;

    public PronModelEvent(int pronModel) {
        this.pronModel = pronModel;
    }

    public int getPronModel() {
        return pronModel;
    }

    public int getModel() {
        return pronModel;
    }

    public int getPron() {
        return pronModel;
    }
}
