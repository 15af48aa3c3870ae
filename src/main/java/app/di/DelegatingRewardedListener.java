/*
 * Routes rewarded-ad callbacks to two separately set targets, a delegate and a reward callback,
 * either of which may be null. Most callbacks go only to the delegate. onRewardFailed,
 * onRewardError and onRewardProgress go only to the reward callback, and onRewardComplete goes to
 * both. Every method synchronizes on this instance, so setters never overlap a forward, and
 * targets run while the lock is held.
 */
package app.di;

// Forwards callbacks to the delegate and the reward callback currently set, if any.
public final class DelegatingRewardedListener extends BaseAdListener implements RewardedEventHandler {
    public rewards.RewardCallback rewardListener;
    public RewardedDelegate delegate;

    /**
     * Replacing the delegate with null silently drops every delegate-only callback from then on,
     * without affecting the reward callback.
     */
    public final synchronized void setDelegate(RewardedDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final synchronized void setRewardListener(rewards.RewardCallback rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public final synchronized void onRewardRequest(RewardContent contentInfo) {
        if (this.delegate != null) {
            this.delegate.onRewardRequest(contentInfo);
        }
    }

    @Override
    public final synchronized void onRewardImpression() {
        if (this.delegate != null) {
            this.delegate.onRewardImpression();
        }
    }

    @Override
    public final synchronized void onRewardAppEvent(RewardError error) {
        if (this.delegate != null) {
            this.delegate.onRewardAppEvent(error);
        }
    }

    @Override
    public final synchronized void onRewardShow() {
        if (this.delegate != null) {
            this.delegate.onRewardShow();
        }
    }

    @Override
    public final synchronized void onRewardClosed() {
        if (this.delegate != null) {
            this.delegate.onRewardClosed();
        }
    }

    @Override
    public final synchronized void onRewardLoaded() {
        if (this.delegate != null) {
            this.delegate.onRewardLoaded();
        }
    }

    @Override
    public final synchronized void onRewardUserId(String userId) {
        if (this.delegate != null) {
            this.delegate.onRewardUserId(userId);
        }
    }

    @Override
    public final synchronized void onRewardReady() {
        if (this.delegate != null) {
            this.delegate.onRewardReady();
        }
    }

    @Override
    public final synchronized void onRewardStart() {
        if (this.delegate != null) {
            this.delegate.onRewardStart();
        }
    }

    @Override
    public final synchronized void onRewardPause() {
        if (this.delegate != null) {
            this.delegate.onRewardPause();
        }
    }

    @Override
    public final synchronized void onRewardResume() {
        if (this.delegate != null) {
            this.delegate.onRewardResume();
        }
    }

    @Override
    public final synchronized void onRewardComplete() {
        // The delegate is told first and the reward callback second; if the delegate throws, the
        // exception propagates and the reward callback never hears of completion.
        if (this.delegate != null) {
            this.delegate.onRewardComplete();
        }
        if (this.rewardListener != null) {
            this.rewardListener.onComplete();
        }
    }

    @Override
    public final synchronized void onRewardUnmute() {
        if (this.delegate != null) {
            this.delegate.onRewardUnmute();
        }
    }

    @Override
    public final synchronized void onRewardMute() {
        if (this.delegate != null) {
            this.delegate.onRewardMute();
        }
    }

    @Override
    public final synchronized void onRewardEvent(RewardFormat format, String eventName) {
    }

    @Override
    public final synchronized void onRewardFailed(adclient.AdRequestParams params) {
        // Goes to the reward callback only, whereas onRewardLoadFailed below takes the same params
        // type but reaches only the delegate.
        if (this.rewardListener != null) {
            this.rewardListener.onFailure(params);
        }
    }

    @Override
    public final synchronized void onRewardLoadFailed(adclient.AdRequestParams params) {
        if (this.delegate != null) {
            this.delegate.onRewardLoadFailed(params);
        }
    }

    @Override
    public final synchronized void onRewardError(int errorCode, String message) {
        // Error code and message are passed through unchanged, with no check on their values.
        if (this.rewardListener != null) {
            this.rewardListener.onError(errorCode, message);
        }
    }

    @Override
    public final synchronized void onRewardProgress(int progress) {
        if (this.rewardListener != null) {
            // Progress is passed through as given; no range is enforced here.
            this.rewardListener.onProgress(progress);
        }
    }

    @Override
    public final synchronized void onRewardSkip(int errorCode) {
        // Skip events reach only the delegate, unlike progress and errors.
        if (this.delegate != null) {
            this.delegate.onRewardSkip(errorCode);
        }
    }

    @Override
    public final synchronized void onRewardCustom(String eventName, String metaData) {
        if (this.delegate != null) {
            this.delegate.onRewardCustom(eventName, metaData);
        }
    }
}
