/*
 * Cuts a segment of the activity's loaded sound into a file on a worker thread and registers the
 * file with the media scanner. It then posts either a ready runnable or an error runnable to the
 * activity's handler.
 */
package app.ui;

import com.bravavio.R;
import com.bravavio.activity.MusicTrimActivity;

import java.io.File;

import app.callback.TaskCallback;
import app.error.ErrorRunnable;
import sound.MediaProcessor;
import app.runnable.FileReadyRunnable;

public final class AudioTrimThread extends Thread {
    public final MusicTrimActivity activity;
    public final String path;
    public final int start;
    public final int end;
    public final int length;

    public AudioTrimThread(MusicTrimActivity activity, String path, int start, int end, int length) {
        this.activity = activity;
        this.path = path;
        this.start = start;
        this.end = end;
        this.length = length;
    }

    @Override
    public final void run() {
        CharSequence string;
        File file = new File(this.path);
        try {
            // The third argument is a length, not an end: start 100 and end 250 write 150 units
            // beginning at 100.
            this.activity.soundFile.writeSegment(file, this.start, this.end - this.start);
            MediaProcessor.scanFile(this.path, new TaskCallback(11));
            this.activity.handler.post(new FileReadyRunnable(this, 17, file));
        } catch (Exception e) {
            if ("No space left on device".equals(e.getMessage())) {
                string = this.activity.getResources().getText(R.string.no_space);
                // An out-of-space failure is reported with its message alone, so the ErrorRunnable
                // gets a null exception; other failures keep their exception.
                e = null;
            } else {
                string = this.activity.getResources().getText(R.string.no_sd_card);
            }
            this.activity.handler.post(new ErrorRunnable(this, string, e));
        }
    }
}
