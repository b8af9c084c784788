package unnamed;

/** One tag of a public class, shown in the tag strip; the last one has no divider after it. */
public class VideoTag {
    private final String name;
    private boolean last;

    public VideoTag(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
