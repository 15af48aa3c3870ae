// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Defaults {
    public static IndexedFactory BASE_LISTENER;
    public static Object DEFAULT_MONITOR, DEFAULT_OPTIONS, DEFAULT_ROUTE, DEFAULT_SIGNAL, PRIVACY_API_CONSENT, SIGNALS;
}
