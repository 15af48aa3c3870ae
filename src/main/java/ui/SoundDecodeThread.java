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
        MusicTrimActivity a = this.activity;
        try {
            a.soundFile = MediaProcessor.create(a.filePath, this.callback);
        } catch (Exception e) {
            a.progressDialog.dismiss();
            a.handler.post(() -> a.showErrorDialog(R.string.read_error, e));
            return;
        }
        a.progressDialog.dismiss();
        if (a.soundFile == null) {
            a.handler.post(() -> a.showErrorDialog(R.string.unsupported_extension, null));
        } else if (a.isDialogShowing) {
            a.handler.post(new WaveformUpdater(a, 4));
        } else {
            a.finish();
        }
    }
}
