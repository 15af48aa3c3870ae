// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package adclient;

public class AdRequestParams {
    public int errorCode;
}
