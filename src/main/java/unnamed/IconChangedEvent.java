package unnamed;

/**
 * Posted with the local path of the photo picked as the new avatar.
 */
public class IconChangedEvent {

    private final String path;

    public IconChangedEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
