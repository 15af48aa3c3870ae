// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Singletons {
    public static Object CONSUMER, ERROR_EVENT, LISTENER, MANIFEST, PRIVACY_CONSENT, SIGNALS;
}
