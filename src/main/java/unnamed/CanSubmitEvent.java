package unnamed;

/**
 * Whether the page shown is at its last sub-question, so the paper can be handed in.
 */
public class CanSubmitEvent {
    private final boolean canSubmit;

    public CanSubmitEvent(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public boolean isCanSubmit() {
        return canSubmit;
    }
}
