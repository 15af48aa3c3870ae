package app.media;

import com.bravavio.R;

/** Slideshow themes: a name, a list thumbnail and the theme's music. Shine is the default. */
public enum ThemeType {
    /**
     * The only constant, so values()[0] is Shine.
     */
    Shine("Shine", R.drawable.theme_shine, R.raw.shine);

    public final String title;
    private final int thumbnail;
    private final int rawResId;

    ThemeType(String title, int thumbnail, int rawResId) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.rawResId = rawResId;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public int getRawResId() {
        return rawResId;
    }
}
