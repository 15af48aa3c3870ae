// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class AdOutput {
    public void report(AdConfig.AdRequestParams a0){}
}
