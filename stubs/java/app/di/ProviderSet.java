// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class ProviderSet {
    public static ProviderSetBuilder builder(int a0,int a1){return null;}
}
