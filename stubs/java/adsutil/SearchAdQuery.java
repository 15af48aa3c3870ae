// Stand-in for a Google Mobile Ads SDK internal (search-ads query parameters), compile-only.
package adsutil;

public class SearchAdQuery {
    public Object extraParams, text, pubId, appVersion;
}
