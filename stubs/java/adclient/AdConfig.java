// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package adclient;

public class AdConfig {
    public java.util.Map flags;
    public static adclient.AdConfig instance;
}
