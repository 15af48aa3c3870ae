// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class CoreBindings {
    public static Object adElementFactory, bannerFactory, privacyConsentFactory, rendererOptionsFactory, signalsFactory;
    public static StaticFactory loaderFactory;
}
