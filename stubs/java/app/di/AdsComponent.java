// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public interface AdsComponent {
    default AppContext appContext(){return null;}
    default AdRouter router(){return null;}
    default AdSettings settings(){return null;}
}
