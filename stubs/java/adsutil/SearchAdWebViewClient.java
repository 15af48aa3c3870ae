// Stand-in for a Google Mobile Ads SDK internal (the search-ads WebView client), compile-only.
package adsutil;

public class SearchAdWebViewClient {
    public app.di.S4 m;
    public java.util.concurrent.Future h;
    public SearchAdQuery query;
    public android.content.Context context;
    public android.webkit.WebView webView;

    public String baseUrl(){return null;}
}
