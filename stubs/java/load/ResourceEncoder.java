// Stand-in for Glide's ResourceEncoder in the form DispatchHolder implements (strategy as an int).
package load;

import java.io.File;

import com.bumptech.glide.load.Options;

public interface ResourceEncoder {
    boolean encode(Object data, File file, Options options);

    int getEncodeStrategy(Options options);
}
