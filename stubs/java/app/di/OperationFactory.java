// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class OperationFactory {
    public OperationFactory(ContextFactory a0,ConfigFactory a1,Object a2,int a3){}
}
