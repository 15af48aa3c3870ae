package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.holder.DispatchHolder;
import app.ui.PhotoSelectCallback;

import com.bravavio.activity.PhotoSelectActivity;
import com.bravavio.activity.ProgressActivity;
import com.bravavio.activity.VideoEffectActivity;

/**
 * Kind 1: the picker's Done button. Kind 2: the saved result of the progress screen. Kinds 3, 4:
 * the back icons of the saved-videos and share screens.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final Object screen;

    public NavClickListener(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // Other kinds do nothing.
        switch (kind) {
            case 1:
                PhotoSelectActivity activity = (PhotoSelectActivity) screen;
                // A slideshow needs at least 3 photos.
                if (activity.app.selectedImages.size() < 3) {
                    Toast.makeText(activity, "Please select at least 3 images.", Toast.LENGTH_SHORT).show();
                } else if (activity.fromPreview) {
                    // -1 is Activity.RESULT_OK; the preview screen goes on with the new selection.
                    activity.setResult(-1);
                    activity.finish();
                } else {
                    DispatchHolder.getInstance().attachActivity(activity, new PhotoSelectCallback(activity, 1));
                }
                break;
            case 2:
                // the saved slideshow goes on to the video effect screen, as its notification does
                ProgressActivity progress = (ProgressActivity) screen;
                // The video path goes to the next screen as the "path" extra.
                progress.startActivity(new Intent(progress, VideoEffectActivity.class).putExtra("path", progress.videoPath));
                break;
            case 3:
            case 4:
                ((Activity) screen).onBackPressed();
                break;
        }
    }
}
