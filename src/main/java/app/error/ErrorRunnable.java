/*
 * Carries a trim failure's message and exception from the worker thread to the UI thread, where
 * run passes both to the trim screen's showErrorDialog through the thread's activity.
 */
package app.error;

import app.ui.AudioTrimThread;

/**
 * Shows the trim error on the UI thread.
 */
public final class ErrorRunnable implements Runnable {
    public final AudioTrimThread thread;
    public final CharSequence message;
    public final Exception error;

    public ErrorRunnable(AudioTrimThread thread, CharSequence message, Exception error) {
        this.thread = thread;
        this.message = message;
        this.error = error;
    }

    @Override
    public final void run() {
        this.thread.activity.showErrorDialog(this.message, this.error);
    }
}
