// Stand-in for a Glide internal (package-private in com.github.bumptech.glide): ConnectivityMonitor.ConnectivityListener in the form StateListenerNotifier implements.
package app.support;

public interface StateListener {
    void notifyListeners(boolean connected);
}
