// Stand-in for androidx.collection LongSparseArray as recyclerview's ViewInfoStore reaches into it (values/garbage are private).
package collection;

public class SparseList {
    public Object[] values = new Object[10];
    public long[] keys = new long[10];
    public int size;
    public boolean garbage;

    public int size() {
        return size;
    }

    /**
     * Skips the gc of deleted entries that LongSparseArray runs first.
     */
    public Object valueAt(int index) {
        return values[index];
    }
}
