package app.listeners;

/** Told when the splash time has run out. */
public interface SplashListener {
    /**
     * Called when the splash wait has ended, so the implementer can move on.
     */
    void onSplashTimeout();
}
