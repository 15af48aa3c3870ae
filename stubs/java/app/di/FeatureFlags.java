// Stand-in for a Google Mobile Ads feature flag, the background-load switch (off), as StartActivity read it.
package app.di;

public class FeatureFlags {
    public static final FeatureFlags backgroundLoad = new FeatureFlags();

    public Object get() {
        return Boolean.FALSE;
    }
}
