// Stand-in for a Google Mobile Ads SDK internal (the search-ads WebView client), compile-only.
package S1;

public class k_2 {
    public app.di.S4 m;
    public java.util.concurrent.Future h;
    public C2.j_2 j;
    public android.content.Context i;
    public android.webkit.WebView k;

    public String s(){return null;}
}
