// Stand-in for androidx.collection LongSparseArray's DELETED marker (private).
package collection;

public final class Sentinel {
    public static final Object DELETED = new Object();
}
