// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class RewardedLoadCallbackBase {
    public RewardedLoadCallbackBase(){}
    public void onAdFailedToLoad(adclient.AdRequestParams a0){}
    public void onAdFailedToLoadWithCode(int a0){}
    public void onAdLoaded(){}
}
