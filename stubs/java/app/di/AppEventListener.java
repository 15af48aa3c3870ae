// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public interface AppEventListener {
    default void onAppEvent(String a0,android.os.Bundle a1){}
}
