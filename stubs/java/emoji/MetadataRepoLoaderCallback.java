// Stand-in for emoji2 EmojiCompat.MetadataRepoLoaderCallback, taking the MetadataRepo stand-in.
package emoji;

public abstract class MetadataRepoLoaderCallback {
    public abstract void onLoaded(MetadataRepo metadataRepo);

    public abstract void onFailed(Throwable throwable);
}
