package ui;

import com.bravavio.R;
import com.bravavio.activity.MusicTrimActivity;

import app.ui.LoadCallback;
import app.ui.WaveformUpdater;
import sound.MediaProcessor;

/**
 * Reads the song's frames for the waveform while the progress dialog shows, then finishes opening
 * the screen (or closes it when the dialog was cancelled).
 */
public final class SoundDecodeThread extends Thread {
    public final MusicTrimActivity activity;
    public final LoadCallback callback;

    public SoundDecodeThread(MusicTrimActivity activity, LoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            activity.soundFile = MediaProcessor.create(activity.filePath, this.callback);
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            activity.handler.post(() -> activity.showErrorDialog(R.string.read_error, e));
            return;
        }
        activity.progressDialog.dismiss();
        // A null result without an exception means the song was not recognised; a WAV file leads
        // to the MP3-only message.
        if (activity.soundFile == null) {
            activity.handler.post(() -> activity.showErrorDialog(R.string.unsupported_extension, null));
        } else if (activity.isDialogShowing) {
            activity.handler.post(new WaveformUpdater(activity, 4));
        } else {
            activity.finish();
        }
    }
}
