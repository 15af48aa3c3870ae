// Stand-in for an emoji2 internal (package-private in androidx.emoji2): EmojiCompat.MetadataRepoLoaderCallback.
package loader;

public abstract class InitCallback {
    public abstract void onFailed(Throwable throwable);
}
