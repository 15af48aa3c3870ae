// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public interface SetBuilder {
    default void add(Object a0){}
    default void addAll(Object a0){}
    default SetProvider build(){return null;}
}
