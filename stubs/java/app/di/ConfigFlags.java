// Stand-in for a Google Mobile Ads feature flag, the background-load switch (off), as SinglePhotoEffectClickListener read it.
package app.di;

public class ConfigFlags {
    public static final ConfigFlags backgroundLoading = new ConfigFlags();

    public Object value() {
        return Boolean.FALSE;
    }
}
