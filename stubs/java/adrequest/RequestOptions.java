// Stand-in for Google Mobile Ads AdRequest (the name used by ProgressActivity and ShareVideoActivity).
package adrequest;

public class RequestOptions {
    public final adrequest.RequestOptionsBuilder builder;

    public RequestOptions(adrequest.RequestOptionsBuilder builder) {
        this.builder = builder;
    }
}
