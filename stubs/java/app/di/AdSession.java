// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class AdSession {
    public AdSession(AppModule a0,AdComponentGraph a1,AdLoaderImpl a2,SessionConfig a3){}
    public AdRequest f;
}
