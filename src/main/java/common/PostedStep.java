package common;

import Jni.FFmpegCmd;

import android.content.Intent;
import android.media.MediaScannerConnection;

import app.holder.DispatchHolder;
import app.ui.PhotoEffectCallbacks;
import app.ui.VideoPhotoWorker;

import com.bravavio.activity.ProgressActivity;
import com.bravavio.activity.ShareVideoActivity;
import com.bravavio.activity.SinglePhotoEffectActivity;
import com.bravavio.activity.VideoEffectActivity;
import com.bravavio.activity.VideoPhotoActivity;

import java.io.File;

/**
 * The app's posted steps, one per kind: 7 re-arms ProgressActivity's back press, 8 deletes a temp
 * video, 9 renders the single photo effect video, 11 shows the saved video effect render, 14 restarts the slideshow render after the photos changed, 15 takes the theme music
 * copied by VideoPhotoWorker into the preview.
 */
public final class PostedStep implements Runnable {
    public final int kind;
    public final Object target;

    public PostedStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The kind decides the type of target; a target of another type throws ClassCastException.
        switch (kind) {
            case 7:
                ((ProgressActivity) target).backPressedOnce = false;
                return;
            case 8:
                ((File) target).delete();
                return;
            case 14:
                VideoPhotoActivity activity = (VideoPhotoActivity) target;
                // The render is restarted first; then playback and the seek bar go back to frame
                // 0.
                activity.startNewThemeService();
                activity.currentFrame = 0;
                activity.seekBar.setProgress(0);
                return;
            case 9: {
                // the single photo editor's render step, with the command PhotoEffectCallbacks built
                SinglePhotoEffectActivity editor = ((PhotoEffectCallbacks) target).activity;
                editor.dialogMessage.setText("Rendering Video...");
                // the same scale as the merge step (MergeRenderRunnable) for the 30 s clip
                new FFmpegCmd(3000.0f);
                // Its result comes back through DispatchHolder as kind 9.
                FFmpegCmd.exec(editor.themeNames, new DispatchHolder(editor, editor.lastSelection, 9, false));
                return;
            }
            case 11: {
                // the video effect render is saved: the share screen shows it
                DispatchHolder holder = (DispatchHolder) target;
                VideoEffectActivity effect = (VideoEffectActivity) holder.target;
                effect.loadingDialog.dismiss();
                // The media scan of the saved path lets other apps list the new video.
                MediaScannerConnection.scanFile(effect, new String[]{(String) holder.payload}, null, null);
                effect.startActivity(new Intent(effect, ShareVideoActivity.class).putExtra("filepath", (String) holder.payload));
                return;
            }
            case 15:
                VideoPhotoActivity preview = ((VideoPhotoWorker) target).activity;
                // The music is prepared before playback resumes.
                preview.prepareMusic();
                preview.slideshowController.resumeMedia();
                return;
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
