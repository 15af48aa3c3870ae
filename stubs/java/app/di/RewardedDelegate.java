// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class RewardedDelegate {
    public void onRewardAppEvent(RewardError a0){}
    public void onRewardClosed(){}
    public void onRewardComplete(){}
    public void onRewardCustom(String a0,String a1){}
    public void onRewardImpression(){}
    public void onRewardLoadFailed(adclient.AdRequestParams a0){}
    public void onRewardLoaded(){}
    public void onRewardMute(){}
    public void onRewardPause(){}
    public void onRewardReady(){}
    public void onRewardRequest(RewardContent a0){}
    public void onRewardResume(){}
    public void onRewardShow(){}
    public void onRewardSkip(int a0){}
    public void onRewardStart(){}
    public void onRewardUnmute(){}
    public void onRewardUserId(String a0){}
}
