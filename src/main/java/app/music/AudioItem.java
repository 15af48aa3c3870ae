package app.music;

/** One song of the device: its file path. */
public final class AudioItem {
    /**
     * The path is the only data kept for a song.
     */
    public final String path;

    public AudioItem(String path) {
        this.path = path;
    }
}
