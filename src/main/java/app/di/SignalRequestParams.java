/*
 * Groups the ad request parameters, the request as JSON, an ad unit id and format info; all four
 * fields are final and are set only by the constructor.
 */
package app.di;

import org.json.JSONObject;

public final class SignalRequestParams {
    public final AdParameters adRequestParams;
    public final JSONObject requestJson;
    public final String adUnitId;
    public final AdFormatInfo adFormat;

    public SignalRequestParams(AdParameters adRequestParams, JSONObject requestJson, String adUnitId, AdFormatInfo adFormat) {
        this.adRequestParams = adRequestParams;
        this.requestJson = requestJson;
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
    }
}
