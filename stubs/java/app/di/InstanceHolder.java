// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class InstanceHolder {
    public static InstanceHolder of(AppComponent3 a0){return null;}
    public static InstanceHolder ofNullable(Object a0){return null;}
}
