// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class RendererFactories {
    public static StandaloneFactory BRIDGE_DEFAULTS;
    public static Object RENDERER_TYPE, REQUEST_EXTRA, SETTINGS;
}
