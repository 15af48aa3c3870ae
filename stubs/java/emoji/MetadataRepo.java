// Stand-in for emoji2 MetadataRepo as its private constructor builds it (typeface plus the emoji metadata list).
package emoji;

import android.graphics.Typeface;

public class MetadataRepo {
    public final Typeface typeface;
    public final Object metadataList;

    public MetadataRepo(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
