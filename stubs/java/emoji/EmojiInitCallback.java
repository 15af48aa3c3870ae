// Stand-in for an emoji2 internal (package-private in androidx.emoji2): EmojiCompat.MetadataRepoLoader.
package emoji;

import loader.InitCallback;

public interface EmojiInitCallback {
    void initialize(InitCallback callback);
}
