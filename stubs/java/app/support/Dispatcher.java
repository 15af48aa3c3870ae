// Stand-in for a Glide internal (package-private in com.github.bumptech.glide): SingletonConnectivityReceiver.FrameworkConnectivityMonitorPreApi24 (its listener).
package app.support;

public class Dispatcher {
    public StateListener notifier;
}
