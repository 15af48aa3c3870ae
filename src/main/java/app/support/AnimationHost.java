/*
 * Runnable that carries one boolean and a target object; the kind number picks both the target's
 * type and the action taken. For kinds 2, 3 and 4 the boolean works as a paused flag. run() posts
 * the activity's periodic runnable again only while it is false. pauseMedia() sets it true and
 * covers the view. resumeMedia() clears it, restarts media and posts the periodic runnable again
 * (kind 4 reaches the default branch of both methods). For the other kinds, run() hands the flag
 * to the target as a connection state, a visibility value or a plain argument.
 */
package app.support;

import app.ui.VisibilityAnimationListener;
import app.ui.VideoPhotoAnimationListener;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bravavio.activity.SinglePhotoEffectActivity;
import com.bravavio.activity.VideoEffectActivity;
import com.bravavio.activity.VideoPhotoActivity;
import com.bravavio.service.ImageCreatorService;

import playback.Player;

import java.util.Map;

import app.di.AdEvent;
import app.di.AdItem;
import app.di.AdRequest;
import app.di.AdSession;
import app.di.AdSink;
import app.di.AdTask;
import app.di.AdView;
import app.di.AdViewImpl;
import app.di.EventDispatcher;
import app.media.ThumbnailHolder;
import androidx.appcompat.app.AppCompatActivity;
import export.ExportTask;
import logging.Logger;

// What run(), pauseMedia() and resumeMedia() do depends on kind and the type of target.
public final class AnimationHost implements Runnable {
    /**
     * The object that run() and the media methods cast to a concrete type chosen by kind; if kind
     * and target do not match, the cast throws ClassCastException.
     */
    public final Object target;
    public final int kind;
    /**
     * Its meaning depends on kind: the new connection state for kinds 0 and 1, a paused flag for
     * kinds 2 to 4, the wanted visibility in run()'s default branch, and a value passed straight
     * through for kinds 5 to 8.
     */
    public boolean enabled;

    /**
     * Starts with enabled false, so a host built this way counts as not paused and its first run()
     * schedules the next tick.
     */
    public AnimationHost(AppCompatActivity host, int kind) {
        this.kind = kind;
        target = host;
        this.enabled = false;
    }

    @Override
    public final void run() {
        Object holder = target;

        switch (kind) {
            default: {
                AdTask adTask = (AdTask) holder;
                // The cast assumes the task's session is an AdSession; the request it holds keeps
                // both the current visibility and the dispatcher used below.
                AdRequest request = ((AdSession) adTask.session).f;
                boolean visible = request.visible;
                boolean flag = this.enabled;
                // Only a change is published: the request takes the new value and one event is
                // posted and flushed. An unchanged value returns without posting anything.
                if (visible != flag) {
                    request.visible = flag;
                    AdEvent newEvent = new AdEvent(28);
                    EventDispatcher disp = request.dispatcher;
                    disp.post(23, newEvent);
                    disp.flush();
                    return;
                }
                return;
            }
            case 1:
                Dispatcher dispHolder = (Dispatcher) holder;
                boolean connected = this.enabled;
                // The flag is passed on without comparing it to an earlier state, unlike kind 0.
                dispHolder.notifier.notifyListeners(connected);
                return;
            case 0:
                NetworkCallbackAdapter adapt = (NetworkCallbackAdapter) holder;
                // Requires the main thread, which is why NetworkCallbackAdapter posts this
                // runnable through the main handler instead of calling it on the callback thread.
                util.Constants.assertMainThread();
                ConnectionState state = (ConnectionState) adapt.target;
                boolean before = state.connected;
                boolean current = this.enabled;
                // The new state is always stored, but listeners hear only transitions, so two
                // onAvailable calls in a row notify once.
                state.connected = current;
                if (before != current) {
                    StateListenerNotifier notifier = (StateListenerNotifier) state.notifier;
                    notifier.notifyListeners(current);
                    return;
                }
                return;
            case 8:
                AdItem adItem = (AdItem) holder;
                AdView adView = adItem.adView;
                // Without an ad view no click can be recorded, so the call is logged and dropped.
                if (adView == null) {
                    String text = "Ad should be associated with an ad view before calling recordCustomClickGesture()";
                    Logger.log(text);
                    return;
                } else {
                    View view = ((AdViewImpl) adView).getView();
                    Map eventMap = ((AdViewImpl) adItem.adView).getEventMap();
                    Map metaMap = ((AdViewImpl) adItem.adView).getMetaMap();
                    ImageView.ScaleType scaleType = adItem.getScaleType();
                    boolean flag = this.enabled;
                    adItem.clickRecorder.recordClick(
                            null, view, eventMap, metaMap, flag, scaleType, 0);
                    return;
                }
            case 6:
                ((Player) holder).update(
                        this.enabled, false);
                return;
            case 5:
                boolean isRec = this.enabled;
                ExportTask exportTask = (ExportTask) holder;
                // The start time is taken before the export is built, so the reported duration
                // covers both create() and execute().
                long start = System.currentTimeMillis();

                try {
                    ExportTask.create(
                            exportTask.inputPath,
                            exportTask.outputPath,
                            isRec,
                            exportTask.options
                    ).execute();
                } catch (NullPointerException e) {
                    // Only NullPointerException is caught here; it is reported with the elapsed
                    // milliseconds, and any other exception leaves run().
                    long dur = System.currentTimeMillis() - start;
                    exportTask.logger.report(2027, dur, e);
                    return;
                }
                return;
            case 7:
                ((AdSink) holder).onEvent(this.enabled);
                return;
            case 4:
                VideoPhotoActivity videoPhotoActivity = (VideoPhotoActivity) holder;
                // The frame advances before the paused check, so a host that is already paused
                // still moves one frame when it runs, but it schedules no further tick.
                videoPhotoActivity.advanceFrame();
                if (!this.enabled) {
                    // The delay is secondsPerPhoto times 50, rounded to milliseconds: 2.0f gives
                    // 100 ms.
                    videoPhotoActivity.handler.postDelayed(videoPhotoActivity.slideshowController,
                            Math.round(videoPhotoActivity.secondsPerPhoto * 50.0f));
                    return;
                }
                return;
            case 2:
                SinglePhotoEffectActivity singlePhotoEffectActivity = (SinglePhotoEffectActivity) holder;
                if (!this.enabled) {
                    // When not paused, themeRunnable is posted again after round(scaleFactor * 30)
                    // ms, for example 1.5f gives 45 ms. When paused, nothing is posted and the
                    // chain of posts stops until resumeMedia() posts again.
                    singlePhotoEffectActivity.handler.postDelayed(singlePhotoEffectActivity.themeRunnable,
                            Math.round(singlePhotoEffectActivity.scaleFactor * 30.0f));
                    return;
                }
                return;
            case 3:
                VideoEffectActivity videoEffectActivity = (VideoEffectActivity) holder;
                if (!this.enabled) {
                    // Same pattern with stickerScale: 0.5f gives round(15.0) = 15 ms.
                    videoEffectActivity.uiHandler.postDelayed(videoEffectActivity.playbackController,
                            Math.round(videoEffectActivity.stickerScale * 30.0f));
                    return;
                }
                return;
        }
    }

    /**
     * Pauses sound and playback for the activity in target and shows the view that covers it. It
     * sets enabled true so that run() stops scheduling ticks. Any kind other than 2 or 3 treats
     * target as a VideoPhotoActivity.
     */
    public void pauseMedia() {
        Animation animation;
        switch (kind) {
            default: {
                this.enabled = true;
                VideoPhotoActivity videoPhotoActivity = (VideoPhotoActivity) target;

                if (videoPhotoActivity.musicPlayer != null && videoPhotoActivity.musicPlayer.isPlaying()) {
                    videoPhotoActivity.musicPlayer.pause();
                }

                // Alpha goes from 0 to 1 over 500 ms, and setFillAfter keeps the view at full
                // opacity once the animation ends instead of returning to its earlier state.
                animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(500);
                animation.setFillAfter(true);
                videoPhotoActivity.emptyView.startAnimation(animation);
                animation.setAnimationListener(new VideoPhotoAnimationListener(this, 1));
                return;
            }
            case 2: {
                SinglePhotoEffectActivity singlePhotoEffectActivity = (SinglePhotoEffectActivity) target;

                ThumbnailHolder thumbnailHolder = singlePhotoEffectActivity.themeLoader;
                if (thumbnailHolder != null) {
                    // The loader is marked paused here; resumeMedia() clears the flag and then
                    // calls requestUpdate().
                    thumbnailHolder.paused = true;
                }

                this.enabled = true;
                singlePhotoEffectActivity.pauseMusic();
                animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(500);
                animation.setFillAfter(true);
                singlePhotoEffectActivity.bottomOverlay.startAnimation(animation);
                animation.setAnimationListener(new VisibilityAnimationListener(this, 1));
                return;
            }
            case 3: {
                VideoEffectActivity videoEffectActivity = (VideoEffectActivity) target;

                if (videoEffectActivity.videoView != null) {
                    videoEffectActivity.videoView.pause();
                }
                if (videoEffectActivity.previewPlayer != null) {
                    videoEffectActivity.previewPlayer.pause();
                }
                ThumbnailHolder thumbnailHolder = videoEffectActivity.thumbnailLoader;
                if (thumbnailHolder != null) {
                    thumbnailHolder.paused = true;
                }
                this.enabled = true;
                // For kind 3 the overlay is shown at once instead of being faded in.
                videoEffectActivity.overlayView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    /**
     * enabled starts from the flag given, which is how the network callbacks pass connected or lost
     * into run().
     */
    public AnimationHost(Object host, boolean enabled, int kind) {
        this.kind = kind;
        target = host;
        this.enabled = enabled;
    }

    /**
     * Undoes pauseMedia(): it clears enabled, restarts media, removes any pending periodic
     * runnable before posting a fresh one, and fades the covering view out over 500 ms.
     */
    public void resumeMedia() {
        Animation animation;
        switch (kind) {
            default: {
                this.enabled = false;
                VideoPhotoActivity videoPhotoActivity = (VideoPhotoActivity) target;
                // Music restarts only when the loading overlay is not visible, so resuming while
                // loading leaves the music silent.
                if (videoPhotoActivity.loadingOverlay.getVisibility() != View.VISIBLE) {
                    if (videoPhotoActivity.musicPlayer != null && !videoPhotoActivity.musicPlayer.isPlaying()) {
                        videoPhotoActivity.musicPlayer.start();
                    }
                }

                // One pending tick at a time, as for kinds 2 and 3.
                videoPhotoActivity.handler.removeCallbacks(videoPhotoActivity.slideshowController);
                videoPhotoActivity.handler.postDelayed(videoPhotoActivity.slideshowController,
                        Math.round(videoPhotoActivity.secondsPerPhoto * 50.0f));
                animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(500);
                animation.setFillAfter(true);
                animation.setAnimationListener(new VideoPhotoAnimationListener(this, 0));
                videoPhotoActivity.emptyView.startAnimation(animation);

                // When the control panel was hidden it is shown again and the app-level paused
                // flag is cleared. If ImageCreatorService is running, it is started again with the
                // current theme in the selected_theme extra.
                if (videoPhotoActivity.controlPanel.getVisibility() != View.VISIBLE) {
                    videoPhotoActivity.controlPanel.setVisibility(View.VISIBLE);
                    videoPhotoActivity.app.paused = false;
                    if (ImageCreatorService.isRunning) {
                        Intent intent = new Intent(videoPhotoActivity.getApplicationContext(), ImageCreatorService.class);
                        String currentTheme = videoPhotoActivity.app.getSelectedTheme();
                        intent.putExtra("selected_theme", currentTheme);
                        videoPhotoActivity.startService(intent);
                    }
                }

                // Hide the bottom sheet if it is expanded.
                if (videoPhotoActivity.bottomSheet.getState() == 3) {
                    videoPhotoActivity.bottomSheet.setState(5);
                }
                return;
            }
            case 2: {
                SinglePhotoEffectActivity singlePhotoEffectActivity = (SinglePhotoEffectActivity) target;

                ThumbnailHolder thumbnailHolder = singlePhotoEffectActivity.themeLoader;
                if (thumbnailHolder != null) {
                    thumbnailHolder.paused = false;
                    thumbnailHolder.requestUpdate();
                }
                this.enabled = false;

                if (singlePhotoEffectActivity.musicPlayer != null) {
                    if (!singlePhotoEffectActivity.musicPlayer.isPlaying()) {
                        singlePhotoEffectActivity.musicPlayer.start();
                    }
                }

                AnimationHost themeRunnableAnimationHost = singlePhotoEffectActivity.themeRunnable;
                if (themeRunnableAnimationHost != null && singlePhotoEffectActivity.handler != null) {
                    singlePhotoEffectActivity.handler.removeCallbacks(themeRunnableAnimationHost);
                }
                singlePhotoEffectActivity.handler.postDelayed(singlePhotoEffectActivity.themeRunnable,
                        Math.round(singlePhotoEffectActivity.scaleFactor * 30.0f));
                animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(500);
                animation.setFillAfter(true);
                animation.setAnimationListener(new VisibilityAnimationListener(this, 0));
                singlePhotoEffectActivity.bottomOverlay.startAnimation(animation);
                return;
            }
            case 3: {
                VideoEffectActivity videoEffectActivity = (VideoEffectActivity) target;

                if (videoEffectActivity.videoView != null) {
                    videoEffectActivity.videoView.start();
                }
                if (videoEffectActivity.previewPlayer != null) {
                    videoEffectActivity.previewPlayer.start();
                }
                // INVISIBLE hides the overlay but keeps its layout space, unlike GONE.
                videoEffectActivity.overlayView.setVisibility(View.INVISIBLE);

                ThumbnailHolder thumbnailHolder = videoEffectActivity.thumbnailLoader;
                if (thumbnailHolder != null) {
                    thumbnailHolder.paused = false;
                    thumbnailHolder.requestUpdate();
                }
                this.enabled = false;
                AnimationHost playbackControllerAnimationHost = videoEffectActivity.playbackController;
                if (playbackControllerAnimationHost != null && videoEffectActivity.uiHandler != null) {
                    videoEffectActivity.uiHandler.removeCallbacks(playbackControllerAnimationHost);
                }
                videoEffectActivity.uiHandler.postDelayed(videoEffectActivity.playbackController,
                        Math.round(videoEffectActivity.stickerScale * 30.0f));
                return;
            }
        }
    }

    /**
     * Rewinds a VideoPhotoActivity to frame 0. It first pauses through pauseMedia(), then stops
     * the music, has the activity prepare the music again and moves the seek bar to the new frame.
     * The target must be a VideoPhotoActivity for the cast below.
     */
    public void resetPlayback() {
        pauseMedia();
        VideoPhotoActivity videoPhotoActivity = (VideoPhotoActivity) target;
        videoPhotoActivity.currentFrame = 0;

        MediaPlayer musicPlayer = videoPhotoActivity.musicPlayer;
        if (musicPlayer != null) {
            // A stopped MediaPlayer cannot start again until it is prepared, and prepareMusic()
            // follows the stop.
            musicPlayer.stop();
        }
        videoPhotoActivity.prepareMusic();
        videoPhotoActivity.seekBar.setProgress(videoPhotoActivity.currentFrame);
    }
}
