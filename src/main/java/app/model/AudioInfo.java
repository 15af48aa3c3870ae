package app.model;

/** A music track for a video: its file (path, and the same file as a uri string) and length in ms. */
public class AudioInfo {
    /**
     * Stored only; FileReadyRunnable creates tracks with kind 0.
     */
    public final int kind;
    public String path;
    public String uri;
    /**
     * Length in milliseconds.
     */
    public long duration;

    public AudioInfo(int kind) {
        this.kind = kind;
    }
}
