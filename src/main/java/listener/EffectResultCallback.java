package listener;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bravavio.activity.VideoEffectActivity;

import progress.ProgressHandler;

/**
 * Two roles for the video effect screen: the result of the music, text sticker and theme screens
 * (keyed on their result codes 101, 5555 and 100), and the FFmpeg pass that squares an outside video.
 */
public final class EffectResultCallback implements ActivityResultCallback<ActivityResult>, ProgressHandler {
    public final VideoEffectActivity activity;

    public EffectResultCallback(VideoEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result code goes in the request-code argument, because the three screens are told
        // apart by result code alone.
        activity.onActivityResult(result.getResultCode(), Activity.RESULT_OK, result.getData());
    }

    @Override
    public void onProgress(float progress) {
        // Called off the UI thread. The fraction is truncated: 42.7 shows 42%.
        activity.runOnUiThread(() -> activity.progressText.setText((int) progress + "%"));
    }

    @Override
    public void onHide() {
        // The video could not be processed, so the screen closes.
        activity.runOnUiThread(() -> {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "This video can not be opened.", Toast.LENGTH_SHORT).show();
            activity.finish();
        });
    }

    @Override
    public void onFinish() {
        // Order matters: the views come first, then the theme assets are extracted before the list
        // and thumbnails that read them, and the selection comes last.
        activity.runOnUiThread(() -> {
            activity.progressDialog.dismiss();
            activity.showLoadingDialog();
            activity.initViews();
            activity.extractThemeAssets();
            activity.loadThemeList();
            activity.loadThemeThumbnails();
            activity.selectTheme(activity.selectedThemeIndex);
        });
    }
}
