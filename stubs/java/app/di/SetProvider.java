// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class SetProvider {
    public SetProvider(java.util.List a0,java.util.List a1){}
    public static SetProviderBuilder builder(int a0,int a1){return null;}
    public static int initToken;
}
