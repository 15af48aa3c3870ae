// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class DefaultBindings {
    public static Object adElementFactory, adSizeFactory, defaultsFactory, rendererFactory, requestDependency, sdkFactory;
    public static StaticFactory configFactory;
}
