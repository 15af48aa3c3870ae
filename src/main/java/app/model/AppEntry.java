package app.model;

/** One "more apps" row of the home config: name, icon URL and store link. */
public class AppEntry {
    public String name;
    /**
     * A URL string, not a resource id.
     */
    public String icon;
    public String link;
}
