package E1;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** Bridge: Glide's RequestOptions; d() = diskCacheStrategy. */
public class e extends RequestOptions {
    public e d(DiskCacheStrategy strategy) {
        return (e) diskCacheStrategy(strategy);
    }
}
