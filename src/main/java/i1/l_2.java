package i1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Bridge: wraps Glide's RequestManager for the callers' short names. f = the Glide instance,
 * g = the context, p = the options of a bitmap load, n()/m() = load(); new l_2(ctx) = Glide.with(ctx).
 */
public class l_2 {
    public static final RequestOptions p = RequestOptions.decodeTypeOf(Bitmap.class).lock();

    public final Glide f;
    public final Context g;
    public final RequestManager manager;

    public l_2(Context context) {
        this.manager = Glide.with(context);
        this.f = Glide.get(context);
        this.g = context;
    }

    public j_2<Drawable> n(Object model) {
        return new j_2<Drawable>(f, this, Drawable.class, g).B(model);
    }

    public j_2<Drawable> m(Integer resourceId) {
        return n(resourceId);
    }
}
