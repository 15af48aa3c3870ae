// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package rewards;

public class RewardCallback {
    public void onComplete(){}
    public void onError(int a0,String a1){}
    public void onFailure(adclient.AdRequestParams a0){}
    public void onProgress(int a0){}
}
