package unnamed;

/**
 * What an H5 page copied for the app ("alpaca_start={...}" on the clipboard): the page's document
 * uuid and its type.
 */
public class StartParams {
    private String uuid;
    private int type;

    public String getUuid() {
        return uuid;
    }

    public int getType() {
        return type;
    }
}
