// Stand-in for a Google Mobile Ads feature flag, the background-load switch (off), as ProgressActivity and ShareVideoActivity read it.
package adconfig;

public class FeatureSwitches {
    public static final FeatureSwitches backgroundLoading = new FeatureSwitches();

    public Object get() {
        return Boolean.FALSE;
    }
}
