// Stand-in for an emoji2 / core font internal (obfuscated): EmojiCompat.MetadataRepoLoaderCallback (y = onLoaded, w = onFailed).
package w2;

public abstract class e {
    public abstract void y(x2.gd metadataRepo);

    public abstract void w(Throwable throwable);
}
