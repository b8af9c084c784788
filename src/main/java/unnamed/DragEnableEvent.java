package unnamed;

/**
 * Turns the practice screen's drag-to-answer-card on or off.
 */
public class DragEnableEvent {
    private final boolean enabled;

    public DragEnableEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
