// Stand-in for a Google Mobile Ads SDK internal (the search-ads WebView client), compile-only.
package adsutil;

public class SearchAdWebViewClient {
    public app.di.S4 m;
    public java.util.concurrent.Future h;
    public SearchAdQuery j;
    public android.content.Context i;
    public android.webkit.WebView k;

    public String s(){return null;}
}
