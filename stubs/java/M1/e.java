// Stand-in for Google Mobile Ads AdLoader (the name used by MusicTrimActivity and PhotoEditActivity).
package M1;

import android.content.Context;

public class e {
    public final Context a;
    public final M1.AdLoaderService b;

    public e(Context context, M1.c_2 listener) {
        this.a = context;
        this.b = new M1.AdLoaderService(listener);
    }
}
