// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package providers;

public class AdContextFactory {
    public adcontext.AdContext get(){return null;}
}
