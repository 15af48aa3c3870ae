// Stand-in for Guava's ImmutableCollection as shaded in Google Mobile Ads (not served).
package collection;

import java.util.AbstractCollection;

public abstract class CollectionSource extends AbstractCollection {
}
