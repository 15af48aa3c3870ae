package i1;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Bridge: Glide's RequestBuilder under the callers' short names. B() = load, a() = apply,
 * d() = diskCacheStrategy, o() = signature, A() = into(ImageView).
 */
public class j_2<T> extends RequestBuilder<T> {
    public j_2(Glide glide, l_2 requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager.manager, transcodeClass, context);
    }

    public j_2<T> B(Object model) {
        return (j_2<T>) load(model);
    }

    public j_2<T> a(BaseRequestOptions<?> options) {
        return (j_2<T>) apply(options);
    }

    public j_2<T> d(DiskCacheStrategy strategy) {
        return (j_2<T>) diskCacheStrategy(strategy);
    }

    public j_2<T> o(Key key) {
        return (j_2<T>) signature(key);
    }

    public ViewTarget<ImageView, T> A(ImageView view) {
        return into(view);
    }
}
