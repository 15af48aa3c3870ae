// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Checks {
    public static void checkArgumentNotNull(String a0,Provider a1){}
    public static void checkNotNull(String a0,Object a1){}
    public static void checkNotNull(Object a0){}
    public static void notNull(String a0,Provider a1){}
    public static void requireNonNull(Object a0){}
}
