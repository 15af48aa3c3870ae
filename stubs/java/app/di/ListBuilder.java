// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class ListBuilder {
    public void add(Object a0){}
    public void addAll(Object a0){}
    public ListFactory build(){return null;}
}
