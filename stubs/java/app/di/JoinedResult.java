// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class JoinedResult {
    public JoinedResult(ResultList a0,boolean a1,boolean a2){}
    public void start(){}
    public JoinTask task;
}
