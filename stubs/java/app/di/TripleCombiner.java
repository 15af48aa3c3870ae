// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class TripleCombiner {
    public TripleCombiner(ContextSource a0,Provider a1,Provider a2,int a3){}
    public TripleCombiner(Object a0,Object a1,ContextSource a2){}
}
