// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class AdConfig {
    public static class Registry {public java.util.Map flags; public static AdConfig.Registry instance;}
    public static class AdRequestParams {public AdRequestParams(int a0,String a1,String a2,Object a3,Object a4){}}
}
