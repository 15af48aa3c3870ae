package timer;

/** One pending timer message: its what, when it is due (uptime ms) and, while paused, the time it had left. */
public final class TimerEntry {
    public final int what;
    public long endTime;
    /**
     * This is only meaningful while paused; resume() sends the message again after this many ms.
     */
    public long remaining;

    public TimerEntry(int what, long endTime) {
        this.what = what;
        this.endTime = endTime;
    }
}
