// Stand-in for the Google Mobile Ads flag reader (instance.values.get(key)); every flag is off.
package adrequest;

public class FlagReader {
    public static final FlagReader instance = new FlagReader();
    public final FlagReader values = this;

    public Object get(Object key) {
        return Boolean.FALSE;
    }
}
