// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Registry {
    public Registry(Object a0,int a1){}
    public static void register(Object a0){}
    public static RegistryEntry DEFAULT;
}
