// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class AdUtils {
    public static AdConfig.AdRequestParams attachSource(int a0,AdConfig.AdRequestParams a1){return null;}
}
