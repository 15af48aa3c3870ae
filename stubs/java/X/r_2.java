// Stand-in for an emoji2 / core font internal (obfuscated): emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader (private): lock (i), callback (m), context (f), fetchFonts (d), cleanUp (b).
package X;

import android.content.Context;

import O.k_2;

public abstract class r_2 {
    public final Object i = new Object();
    public w2.e m;
    public Context f;

    public abstract k_2 d();

    public void b() {
        synchronized (i) {
            m = null;
        }
    }
}
