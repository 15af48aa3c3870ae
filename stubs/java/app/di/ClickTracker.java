// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class ClickTracker {
    public void recordClick(){}
    public void recordClick(Object a0,android.view.View a1,java.util.Map a2,java.util.Map a3,boolean a4,android.widget.ImageView.ScaleType a5,int a6){}
}
