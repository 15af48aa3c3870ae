// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Sources {
    public static IndexedFactory ADAPTER;
    public static Object RENDERER_EXTRA, RENDERER_SIGNAL, TIMER;
}
