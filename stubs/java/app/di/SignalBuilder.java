// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class SignalBuilder {
    public JoinedResult collect(SignalBundles a0,android.os.Bundle a1,boolean a2){return null;}
}
