/*
 * Turns ad lifecycle callbacks from the base listener into calls on the injected collaborators.
 * Trackers record shows, loads, errors and visibility. Playback changes become numbered
 * EventMessage dispatches on the shared MessageQueue, and visibility changes also send
 * TimerMessage codes through the EventScheduler. Failures given only as a code or only as text are
 * built into AdRequestParams and passed through onFailure to the AdOutput. Several callbacks have
 * empty bodies and do nothing.
 */
package app.di;

public class AdEventListener extends BaseAdListener {
    public final ClickTracker clickTracker;
    public final CookieStore cookieStore;
    public final ErrorTracker errorTracker;
    public final ImpressionTracker impressionTracker;
    public final LoadTracker loadTracker;
    public final MessageQueue messageQueue;
    public final AdOutput output;
    public final AdPresenter presenter;
    public final EventScheduler scheduler;
    public final VisibilityTracker visibilityTracker;

    public AdEventListener(ImpressionTracker impressionTracker, ClickTracker clickTracker, VisibilityTracker visibilityTracker, LoadTracker loadTracker, ErrorTracker errorTracker, CookieStore cookieStore, AdPresenter adPresenter, MessageQueue messageQueue, EventScheduler eventScheduler, AdOutput adOutput) {
        this.impressionTracker = impressionTracker;
        this.clickTracker = clickTracker;
        this.visibilityTracker = visibilityTracker;
        this.loadTracker = loadTracker;
        this.errorTracker = errorTracker;
        this.cookieStore = cookieStore;
        this.presenter = adPresenter;
        this.messageQueue = messageQueue;
        this.scheduler = eventScheduler;
        this.output = adOutput;
    }

    @Override // app.di.BaseAdListener
    public final void onStateChanged(int i) {
    }

    @Override // app.di.BaseAdListener
    public void onStarted() {
        // The queue's started flag is read and set under the queue's own lock, and onCompleted
        // uses the same guard, so event 9 is sent at most once per queue even when start and
        // completion arrive on different threads.
        MessageQueue messageQueue = this.messageQueue;
        synchronized (messageQueue) {
            if (!messageQueue.started) {
                messageQueue.dispatch(new EventMessage(9));
                messageQueue.started = true;
            }
        }
    }

    @Override // app.di.BaseAdListener
    public final void onFailureMessage(String str) {
        // A text-only failure becomes params with code 0, the message second and "undefined"
        // third; onFailureCode builds the same shape with the code and an empty string.
        onFailure(new AdConfig.AdRequestParams(0, str, "undefined", null, null));
    }

    @Override // app.di.BaseAdListener
    public final void onFormatValue(AdFormat adFormat, String str) {
    }

    @Override // app.di.BaseAdListener
    public final void onPaused() {
        // Pause and resume (onResumed) send events 7 and 8 without touching the started flag, so
        // they never decide whether event 9 is sent later.
        EventMessage eventMessage = new EventMessage(7);
        MessageQueue messageQueue = this.messageQueue;
        messageQueue.dispatch(eventMessage);
    }

    @Override // app.di.BaseAdListener
    public final void onKeyValue(String str, String str2) {
        // Each key/value callback is handed directly to the cookie store, with no filtering here.
        this.cookieStore.put(str, str2);
    }

    @Override // app.di.BaseAdListener
    public void onResumed() {
        EventMessage eventMessage = new EventMessage(8);
        MessageQueue messageQueue = this.messageQueue;
        messageQueue.dispatch(eventMessage);
    }

    @Override // app.di.BaseAdListener
    public final void onStatusMessage(int i, String str) {
    }

    @Override // app.di.BaseAdListener
    public void onContentInfo(ContentInfo contentInfo) {
    }

    @Override // app.di.BaseAdListener
    public void onAdError(AdError adError) {
    }

    @Override // app.di.BaseAdListener
    public final void onAdShown() {
        // Showing the ad updates the impression tracker first and then the click tracker.
        ImpressionTracker impressionTracker = this.impressionTracker;
        impressionTracker.recordImpression();
        this.clickTracker.recordClick();
    }

    @Override // app.di.BaseAdListener
    public final void onDismissed() {
        // Dismissal only moves the presenter to state 4; nothing is sent to the message queue.
        this.presenter.setState(4);
    }

    @Override // app.di.BaseAdListener
    public final void onRequestParams(AdConfig.AdRequestParams adRequestParams) {
    }

    @Override // app.di.BaseAdListener
    public void onVisible() {
        // Visible and hidden are paired: this path marks the tracker and schedules timer 21, while
        // onHidden hides the presenter and schedules timer 20.
        VisibilityTracker visibilityTracker = this.visibilityTracker;
        visibilityTracker.markVisible();
        TimerMessage timerMessage = new TimerMessage(21);
        EventScheduler eventScheduler = this.scheduler;
        eventScheduler.dispatch(timerMessage);
    }

    @Override // app.di.BaseAdListener
    public final void onLoaded() {
        this.loadTracker.recordLoad();
    }

    @Override // app.di.BaseAdListener
    public final void onError() {
        this.errorTracker.recordError();
    }

    @Override // app.di.BaseAdListener
    public final void onFailureCode(int i) {
        // For example, onFailureCode(3) reports params (3, "", "undefined", null, null) through
        // onFailure.
        onFailure(new AdConfig.AdRequestParams(i, "", "undefined", null, null));
    }

    @Override // app.di.BaseAdListener
    public final void onHidden() {
        this.presenter.hide();
        TimerMessage timerMessage = new TimerMessage(20);
        EventScheduler eventScheduler = this.scheduler;
        eventScheduler.dispatch(timerMessage);
    }

    @Override // app.di.BaseAdListener
    public void onReset() {
    }

    @Override // app.di.BaseAdListener
    public final void onCompleted() {
        MessageQueue messageQueue = this.messageQueue;
        synchronized (messageQueue) {
            // the start event is sent once before the completion event
            if (!messageQueue.started) {
                messageQueue.dispatch(new EventMessage(9));
                messageQueue.started = true;
            }
            // Event 10 goes out on every call, even repeated ones, while event 9 is sent at most
            // once. Example: onStarted then onCompleted dispatches 9 then 10, and onCompleted
            // alone dispatches 9 then 10 as well.
            messageQueue.dispatch(new EventMessage(10));
        }
    }

    @Override // app.di.BaseAdListener
    public final void onFailure(AdConfig.AdRequestParams adRequestParams) {
        // Every failure path ends here; the params pass through AdUtils.attachSource with 8, and
        // the returned value, not the argument, is reported.
        AdConfig.AdRequestParams C = AdUtils.attachSource(8, adRequestParams);
        this.output.report(C);
    }
}
