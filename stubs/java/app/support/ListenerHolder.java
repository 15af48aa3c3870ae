// Stand-in for a Glide internal (package-private in com.github.bumptech.glide): SingletonConnectivityReceiver (its listener set).
package app.support;

import java.util.HashSet;

public class ListenerHolder {
    public final HashSet listeners = new HashSet();
}
