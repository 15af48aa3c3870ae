// Stand-in for a Glide internal (package-private in com.github.bumptech.glide): SingletonConnectivityReceiver.FrameworkConnectivityMonitorPostApi24 (connected flag and listener).
package app.support;

public class ConnectionState {
    public boolean connected;
    public StateListener notifier;
}
