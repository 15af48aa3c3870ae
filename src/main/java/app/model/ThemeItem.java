package app.model;

/** A theme folder on the device: its name, thumbnail path and folder path. */
public class ThemeItem {
    /**
     * Set once in the constructor.
     */
    public final String name;
    public final String thumbPath;
    public final String path;

    public ThemeItem(String name, String thumbPath, String path) {
        this.name = name;
        this.thumbPath = thumbPath;
        this.path = path;
    }
}
