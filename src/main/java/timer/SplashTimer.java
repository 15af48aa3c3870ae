package timer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.listeners.SplashListener;

import java.util.ArrayList;

/**
 * A pausable timer on the main looper. Every message sent through handler is recorded as a
 * TimerEntry until it is handled; the owner pauses by noting each entry's remaining time and
 * dropping the handler's messages, and resume() sends them again with that time left.
 * Message -1 tells the listener that the splash time is over.
 */
public final class SplashTimer {
    public final SplashListener listener;
    public final Queue queue = new Queue();
    public final Handler handler = new TimerHandler();
    public boolean paused;

    public SplashTimer(SplashListener listener) {
        this.listener = listener;
    }

    public void resume() {
        paused = false;
        // Each resend goes through sendMessageAtTime, which adds a fresh entry. Copying and
        // clearing first keeps the loop off the list it is growing.
        ArrayList<TimerEntry> pending = new ArrayList<>(queue.entries);
        queue.entries.clear();
        for (TimerEntry entry : pending) {
            // A negative remaining time means the message was already due, so it is sent with no
            // delay.
            handler.sendEmptyMessageDelayed(entry.what, Math.max(0L, entry.remaining));
        }
    }

    public static final class Queue {
        public final ArrayList<TimerEntry> entries = new ArrayList<>();

        TimerEntry find(int what) {
            for (TimerEntry entry : entries) {
                if (entry.what == what) {
                    return entry;
                }
            }
            return null;
        }
    }

    private final class TimerHandler extends Handler {
        TimerHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Every send method of Handler ends up here, so each pending message gets an entry,
            // with its due time in uptime ms.
            queue.entries.add(new TimerEntry(msg.what, uptimeMillis));
            return super.sendMessageAtTime(msg, uptimeMillis);
        }

        @Override
        public void handleMessage(Message msg) {
            // This removes only the first entry with this what. When none matches, find gives null
            // and the list is left unchanged.
            queue.entries.remove(queue.find(msg.what));
            if (msg.what == -1) {
                listener.onSplashTimeout();
            }
        }
    }
}
