// Stand-in for emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader (private): its lock, callback, context, fetchFonts and cleanUp.
package emoji;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

public abstract class FontRequestMetadataLoader {
    public final Object lock = new Object();
    public MetadataRepoLoaderCallback callback;
    public Context context;

    public abstract FontsContractCompat.FontInfo fetchFonts();

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
