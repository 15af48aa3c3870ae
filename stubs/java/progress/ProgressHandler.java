package progress;

/**
 * Stand-in for the listener of EpMedia's FFmpegCmd wrapper (VideoHandle.OnEditorListener, not
 * served): the callback Jni.FFmpegCmd.exec reports to. Progress is a percentage, 0 to 100.
 */
public interface ProgressHandler {
    void onProgress(float progress);

    /** The command failed. */
    void onHide();

    /** The command succeeded. */
    void onFinish();
}
