// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public interface AdEventSource {
    default void onStart(){}
    default void onStop(){}
}
