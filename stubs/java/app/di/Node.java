// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Node {
    public Node(Binder a0,Object a1){}
    public Node(Object a0,Binder a1,int a2){}
}
