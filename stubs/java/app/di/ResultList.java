// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class ResultList {
    public static ResultList copyOf(java.util.List a0){return null;}
    public static ListCursor EMPTY_CURSOR;
}
