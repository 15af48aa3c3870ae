// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class CoreFactories {
    public static StandaloneFactory BASE;
    public static Object INPUT_DEFAULTS, PRIVACY_CONSENT, RENDERER_DEFAULTS, REQUEST_COMPONENT, SERVICE, SIGNALS;
}
