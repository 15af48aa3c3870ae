/*
 * Maps each button of the video effect screen, by kind, to an action on that activity: launching
 * the music or sticker screen, switching the bottom panel shown, toggling preview playback, going
 * back or saving.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.bravavio.activity.MusicSelectActivity;
import com.bravavio.activity.TextStickerActivity;
import com.bravavio.activity.VideoEffectActivity;

/**
 * Video effect screen buttons: 0 add music, 1 frame panel, 2 text sticker, 3 music panel,
 * 4 theme panel, 5 tap on the preview (pause / play), 6 back, 7 save.
 */
public final class VideoEffectClickListener implements View.OnClickListener {
    public final VideoEffectActivity activity;
    public final int kind;

    public VideoEffectClickListener(VideoEffectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        VideoEffectActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Started through the activity's launcher so the picker's result comes back to the
                // callback registered with it.
                activity.pickerLauncher.launch(new Intent(activity, MusicSelectActivity.class));
                return;
            case 1:
                // Kinds 1, 3 and 4 all call hideBottomPanels before making their own panel
                // visible.
                activity.hideBottomPanels();
                activity.effectPanel.setVisibility(View.VISIBLE);
                return;
            case 2:
                activity.pickerLauncher.launch(new Intent(activity, TextStickerActivity.class));
                return;
            case 3:
                activity.hideBottomPanels();
                activity.subPanel.setVisibility(View.VISIBLE);
                return;
            case 4:
                activity.hideBottomPanels();
                activity.bottomPanel.setVisibility(View.VISIBLE);
                return;
            case 5:
                // When the controller's enabled flag is set the tap resumes playback; otherwise it
                // pauses.
                if (activity.playbackController.enabled) {
                    activity.playbackController.resumeMedia();
                } else {
                    activity.playbackController.pauseMedia();
                }
                return;
            case 6:
                activity.onBackPressed();
                return;
            default:
                // Every kind above 6 lands here; playback is paused before ActionClickListener
                // kind 4 takes over the save.
                activity.playbackController.pauseMedia();
                new ActionClickListener(activity, 4, null).onClick(view);
                return;
        }
    }
}
