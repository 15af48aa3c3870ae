// Stand-in for a Glide model-loading internal: DirectResourceLoader / ResourceUriLoader.
package model;

import android.content.Context;

public class ByteStreamLoader implements ModelLoader {
    public final Context context;
    public final Object delegate;

    public ByteStreamLoader(Context context, Object delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
