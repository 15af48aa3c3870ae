// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class BaseAdListener {
    public BaseAdListener(){}
    public void onAdError(AdError a0){}
    public void onAdShown(){}
    public void onCompleted(){}
    public void onContentInfo(ContentInfo a0){}
    public void onDismissed(){}
    public void onError(){}
    public void onFailure(AdConfig.AdRequestParams a0){}
    public void onFailureCode(int a0){}
    public void onFailureMessage(String a0){}
    public void onFormatValue(AdFormat a0,String a1){}
    public void onHidden(){}
    public void onKeyValue(String a0,String a1){}
    public void onLoaded(){}
    public void onPaused(){}
    public void onRequestParams(AdConfig.AdRequestParams a0){}
    public void onReset(){}
    public void onResumed(){}
    public void onStarted(){}
    public void onStateChanged(int a0){}
    public void onStatusMessage(int a0,String a1){}
    public void onVisible(){}
}
