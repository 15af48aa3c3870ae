// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public interface ResultExtractor {
    default async.FutureResult extract(Object a0) throws AdException{return null;}
}
