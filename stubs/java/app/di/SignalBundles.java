// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class SignalBundles {
    public SignalBundles(android.os.Bundle a0,android.os.Bundle a1){}
}
