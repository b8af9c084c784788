package unnamed;

/**
 * The user answered: the practice screen saves the answers; saveRequested asks it also to record
 * the question as wrongly answered.
 */
public class SaveUserDataEvent {
    private final boolean saveRequested;

    public SaveUserDataEvent(boolean saveRequested) {
        this.saveRequested = saveRequested;
    }

    public boolean isSaveRequested() {
        return saveRequested;
    }
}
