// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public interface AppComponentApi {
    default ComponentFactory componentFactory(){return null;}
    default Session session(){return null;}
    default LoaderGraph tracker(){return null;}
}
