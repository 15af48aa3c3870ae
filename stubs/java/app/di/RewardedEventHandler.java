// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public interface RewardedEventHandler {
    default void onRewardAppEvent(RewardError a0){}
    default void onRewardClosed(){}
    default void onRewardComplete(){}
    default void onRewardCustom(String a0,String a1){}
    default void onRewardError(int a0,String a1){}
    default void onRewardEvent(RewardFormat a0,String a1){}
    default void onRewardFailed(adclient.AdRequestParams a0){}
    default void onRewardImpression(){}
    default void onRewardLoadFailed(adclient.AdRequestParams a0){}
    default void onRewardLoaded(){}
    default void onRewardMute(){}
    default void onRewardPause(){}
    default void onRewardProgress(int a0){}
    default void onRewardReady(){}
    default void onRewardRequest(RewardContent a0){}
    default void onRewardResume(){}
    default void onRewardShow(){}
    default void onRewardSkip(int a0){}
    default void onRewardStart(){}
    default void onRewardUnmute(){}
    default void onRewardUserId(String a0){}
    default void setRewardListener(rewards.RewardCallback a0){}
}
