/*
 * Forwards only the stop signal of an AdEventSource to its ViewController, as a SessionEvent built
 * from null and false; start is ignored.
 */
package app.di;

public final class AdEventSink implements AdEventSource {
    public final ViewController controller;

    public AdEventSink(ViewController viewController) {
        this.controller = viewController;
    }

    @Override // app.di.AdEventSource
    public final void onStart() {
    }

    @Override // app.di.AdEventSource
    public final void onStop() {
        EventEmitter emitter = this.controller;
        // getClass() serves as a null check, throwing NullPointerException before any event is
        // built if the controller is null.
        emitter.getClass();
        emitter.dispatch(new SessionEvent(null, false));
    }
}
