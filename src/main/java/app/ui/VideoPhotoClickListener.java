/*
 * Button handlers for VideoPhotoActivity that switch between its sticker, effect and filter
 * panels, go back, or hand off to video creation.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.bravavio.activity.ProgressActivity;
import com.bravavio.activity.VideoPhotoActivity;
import com.bravavio.service.CreateVideoService;

/**
 * Kind selects the button: 0 does nothing, 1 shows stickers, 2 shows effects and themes, 3 goes
 * back, any other kind starts video creation.
 */
public final class VideoPhotoClickListener implements View.OnClickListener {

    public final int kind;
    public final VideoPhotoActivity activity;

    public VideoPhotoClickListener(VideoPhotoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // The effect list is hidden, but the filter list keeps whatever visibility it had.
                this.activity.effectList.setVisibility(View.GONE);
                this.activity.stickerList.setVisibility(View.VISIBLE);
                return;
            case 2:
                // the photo strip comes with the theme list, which nothing else shows
                this.activity.filterList.setVisibility(View.VISIBLE);
                this.activity.effectList.setVisibility(View.VISIBLE);
                this.activity.stickerList.setVisibility(View.GONE);
                return;
            case 3:
                this.activity.onBackPressed();
                return;
            default:
                // Hands off to export: the panels close, and pending slideshow steps are removed
                // from the handler so the preview stops. CreateVideoService is started, and
                // ProgressActivity opens with the VideoMaker extra before this activity finishes.
                this.activity.effectList.setVisibility(View.GONE);
                this.activity.stickerList.setVisibility(View.GONE);
                // removeCallbacks only matches the same Runnable instance that was posted, here
                // the slideshow controller.
                this.activity.handler.removeCallbacks(this.activity.slideshowController);
                this.activity.startService(new Intent(this.activity, CreateVideoService.class));
                Intent intent = new Intent(this.activity.app, ProgressActivity.class);
                intent.putExtra("VideoMaker", true);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing ProgressActivity in the task and
                // clears any activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
        }
    }
}
