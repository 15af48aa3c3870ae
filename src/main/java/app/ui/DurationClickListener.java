/*
 * Applies the chosen seconds-per-photo value to both the activity and its app object, then rebinds
 * the duration list so the check mark moves. It then calls resetPlayback and resumeMedia on the
 * slideshow controller so the preview picks up the new timing.
 */
package app.ui;

import android.view.View;

import com.bravavio.activity.VideoPhotoActivity;

public final class DurationClickListener implements View.OnClickListener {

    public final DurationAdapter parent;
    public final float value;

    public DurationClickListener(DurationAdapter parent, float value) {
        this.parent = parent;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        DurationAdapter durationAdapter = this.parent;
        VideoPhotoActivity videoPhotoActivity = durationAdapter.activity;
        videoPhotoActivity.secondsPerPhoto = this.value;
        videoPhotoActivity.app.secondsPerImage = this.value;
        // A full rebind is needed because both the previously checked row and the newly checked
        // row change.
        durationAdapter.notifyDataSetChanged();
        durationAdapter.activity.slideshowController.resetPlayback();
        durationAdapter.activity.slideshowController.resumeMedia();
    }
}
