// Stand-in for emoji2 EmojiEditableFactory (package-private): only the statics DispatchHolder uses.
package app.holder;

import android.text.Editable;

public class WatcherFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile WatcherFactory instance;
    public static Class watcherClass;
}
