// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class CollectionUtils {
    public static java.util.LinkedHashMap newLinkedHashMap(int a0){return null;}
}
