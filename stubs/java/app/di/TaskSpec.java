// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public interface TaskSpec {
    default int id(){return 0;}
    default async.FutureResult start(){return null;}
}
