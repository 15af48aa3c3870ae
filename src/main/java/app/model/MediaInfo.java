package app.model;

/** A theme offered by the theme store: its name, thumbnail URL, zip URL and zip size in bytes. */
public class MediaInfo {
    public String name;
    public String thumbUrl;
    public String downloadUrl;
    /**
     * An int, so sizes above 2^31-1 bytes don't fit.
     */
    public int fileSize;
}
