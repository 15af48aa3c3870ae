// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Holder {
    public Holder(int a0){}
    public Holder(Logger a0){}
}
