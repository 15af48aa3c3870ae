// Stand-in for an emoji2 / core font internal (obfuscated): emoji2 MetadataRepo (typeface plus the emoji metadata list).
package x2;

import android.graphics.Typeface;

public class gd {
    public final Typeface typeface;
    public final Object metadataList;

    public gd(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
