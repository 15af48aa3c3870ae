/*
 * Turns rewarded-ad load outcomes into "rewarded" Spec events tagged with the owner's id, which
 * are sent through the owner's dispatcher. A successful load sends onRewardedAdLoaded. Both
 * failure paths send onRewardedAdFailedToLoad with an error code, one read from the params and one
 * passed directly, so receivers cannot tell the two paths apart.
 */
package app.di;

public final class RewardedAdListener extends RewardedLoadCallbackBase {

    public final RewardedAdEvents owner;

    public RewardedAdListener(RewardedAdEvents owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded() {
        RewardedAdEvents owner = this.owner;
        EventDispatcher eventSender = owner.dispatcher;

        Spec event = new Spec("rewarded");
        event.ownerId = owner.id;
        event.eventName = "onRewardedAdLoaded";

        eventSender.dispatch(event);
    }

    @Override
    public final void onAdFailedToLoad(adclient.AdRequestParams params) {
        RewardedAdEvents owner = this.owner;
        EventDispatcher eventSender = owner.dispatcher;
        // A null params throws NullPointerException here, before any event is built or sent.
        int errorCode = params.errorCode;

        Spec event = new Spec("rewarded");
        event.ownerId = owner.id;
        event.eventName = "onRewardedAdFailedToLoad";
        event.errorCode = errorCode;

        eventSender.dispatch(event);
    }

    @Override
    public final void onAdFailedToLoadWithCode(int errorCode) {
        RewardedAdEvents owner = this.owner;
        EventDispatcher eventSender = owner.dispatcher;

        Spec event = new Spec("rewarded");
        event.ownerId = owner.id;
        event.eventName = "onRewardedAdFailedToLoad";
        event.errorCode = errorCode;

        eventSender.dispatch(event);
    }
}
