/*
 * Checks an AdResponse and returns the held WebViewHolder as the future result. Kind selects the
 * check: kind 0 requires a response with a video view, and any other kind only requires a non-null
 * response.
 */
package app.di;

import async.FutureResult;

public final class AdViewResolver implements ResultExtractor {
    public final int kind;
    public final WebViewHolder delegate;

    public AdViewResolver(WebViewHolder webViewHolder, int i) {
        this.kind = i;
        this.delegate = webViewHolder;
    }

    @Override // app.di.ResultExtractor
    public final FutureResult extract(Object obj) throws AdException {
        int kind = this.kind;
        AdResponse adResponse = (AdResponse) obj;
        switch (kind) {
            case 0:
                // Both failure paths throw AdException with code 1; on success the delegate is
                // returned, never the response.
                if (adResponse == null || adResponse.getVideoView() == null) {
                    throw new AdException(1, "Retrieve video view in html5 ad response failed.");
                }
                return this.delegate;
            default:
                if (adResponse != null) {
                    return this.delegate;
                }
                throw new AdException(1, "Retrieve Web View from image ad response failed.");
        }
    }
}
