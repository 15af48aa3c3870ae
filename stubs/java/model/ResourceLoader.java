// Stand-in for a Glide model-loading internal: MediaStoreFileLoader / MediaStoreImageThumbLoader / MediaStoreVideoThumbLoader (kind 0, 1, 2).
package model;

import android.content.Context;

public class ResourceLoader implements ModelLoader {
    public final Context context;
    public final int kind;

    public ResourceLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
