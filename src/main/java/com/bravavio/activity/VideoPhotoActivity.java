/*
 * Shows a live preview of a photo slideshow while its frames are still being rendered. onCreate
 * clears app.framePaths and starts ImageCreatorService. advanceFrame then draws the next rendered
 * frame with Glide, moves the seek bar and updates the elapsed and total time labels. Timing
 * assumes 30 frames for each gap between two photos and secondsPerPhoto seconds per gap. The seek
 * bar's secondary progress holds the number of frames rendered, and drawing waits for it.
 * onActivityResult handles request codes 101 to 103 by refreshing the music or restarting the
 * render, and a looping MediaPlayer follows the frame position.
 */
package com.bravavio.activity;

import app.support.AnimationHost;

import common.PostedStep;

import app.ui.ActionClickListener;
import app.ui.DialogDismissListener;
import app.ui.DurationAdapter;
import app.ui.FrameLoadCallback;
import app.ui.PermissionResultAction;
import app.ui.PhotoGridCallback;
import app.ui.ResultCallback;
import app.ui.VideoPhotoClickListener;
import app.ui.VideoPhotoWorker;

import app.adapter.IconAdapter;
import app.adapter.MediaAdapter;
import app.adapter.SelectionListener;

import app.model.AudioInfo;
import app.model.PhotoEntry;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bravavio.R;
import com.bravavio.service.ImageCreatorService;
import com.bravavio.utils.MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.media.ThemeType;

import app.media.AppStorage;
import app.media.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.ads.ConsentManager;

import app.util.SwitchRunnable;

import sheet.SheetStateCallback;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import permissions.Permissions;

public class VideoPhotoActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, SelectionListener {


    public static final int DEFAULT_PROGRESS;
    public LayoutInflater inflater;
    public SeekBar seekBar;
    public BottomSheetBehavior bottomSheet;

    public MediaAdapter transitionAdapter;
    public MediaAdapter filterAdapter;
    public MyApplication app;

    public ImageView overlayImage;
    public RequestManager requestManager;

    public MediaPlayer musicPlayer;

    public TextView totalTimeText;
    public TextView currentTimeText;
    /**
     * Index of the next frame to draw, in seek-bar units of 30 per gap between photos; it wraps to
     * 0 once it reaches the seek bar's max.
     */
    public int currentFrame = 0;
    public View loadingOverlay;
    public View emptyView;
    public IconAdapter stickerAdapter;
    public LinearLayout controlPanel;

    public FrameLayout bannerContainer;
    public FrameLayout adContainer;
    public AdView adManager;
    public RecyclerView stickerList;

    public RecyclerView effectList;
    public RecyclerView filterList;

    public LinearLayout sheetToggle;
    public ImageView optionsButton;
    public RecyclerView themeList;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; while set, advanceFrame
     * leaves the seek bar position alone and onProgressChanged draws the dragged-to frame.
     */
    public boolean userSeeking = false;
    /**
     * Copy of the photo list taken just before the photo picker opens, so hasImagesChanged can
     * compare it with app.selectedImages afterwards.
     */
    public final ArrayList previousImages = new ArrayList();
    public final Float[] speedOptions = new Float[]{
            Float.valueOf(1.0f),
            Float.valueOf(1.5f),
            Float.valueOf(2.0f),
            Float.valueOf(2.5f),
            Float.valueOf(3.0f),
            Float.valueOf(3.5f),
            Float.valueOf(4.0f)};
    public final Handler handler = new Handler();


    /**
     * Same list object as app.selectedImages, read again after results; its size minus one is the
     * number of gaps used for the seek bar max and the total time.
     */
    public ArrayList selectedImages;
    public RelativeLayout previewContainer;
    public ImageView coverImage;

    public final PhotoGridCallback touchCallback = new PhotoGridCallback(this, 1);
    public final AnimationHost slideshowController = new AnimationHost(this, 4);

    /**
     * Seconds of video per gap between photos; onCreate replaces it with app.secondsPerImage, so
     * 2.0 only holds before that.
     */
    public float secondsPerPhoto = 2.0f;

    public final ActivityResultLauncher<Intent> pickLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ResultCallback(this));


    /**
     * Synchronized so that two callers cannot interleave their updates to currentFrame and the
     * seek bar.
     */
    public final synchronized void advanceFrame() {
        try {
            // At the end of the timeline the position wraps to the start and playback resets,
            // without drawing a frame on this call; for example 5 photos give max 120, so frame
            // 120 restarts at 0.
            if (this.currentFrame >= this.seekBar.getMax()) {
                this.currentFrame = 0;
                this.slideshowController.resetPlayback();
                return;
            }
            // A frame past the first means rendering has produced output, so the loading cover
            // goes away and the music starts if it is not already playing; at frame 0 the overlay
            // stays.
            if (this.currentFrame > 0 && this.loadingOverlay.getVisibility() == View.VISIBLE) {
                this.loadingOverlay.setVisibility(View.GONE);
                MediaPlayer player = this.musicPlayer;
                if (player != null && !player.isPlaying()) {
                    this.musicPlayer.start();
                }
            }

            // Secondary progress is the count of rendered frames, and a frame is drawn only when
            // the position is behind it; with zero frames nothing loads, so the modulo below never
            // divides by zero.
            this.seekBar.setSecondaryProgress(app.framePaths.size());
            if (this.seekBar.getProgress() < this.seekBar.getSecondaryProgress()) {
                // Keeps the index inside the rendered list, for example frame 50 with 40 paths
                // reads path 10.
                this.currentFrame %= app.framePaths.size();

                // Load next image with Glide
                RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().load(app.framePaths.get(this.currentFrame))
                        .signature(new ObjectKey(System.currentTimeMillis()))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                // The timestamp signature gives every request its own cache key, so a frame file
                // at a reused path is read fresh; FrameLoadCallback receives the decoded bitmap.
                requestBuilder.into(new FrameLoadCallback(this));

                // Advanced before the seek bar and labels are set, so they show the count of
                // frames drawn so far.
                this.currentFrame++;

                // During a drag the finger sets the position, so playback does not write progress
                // here.
                if (!this.userSeeking) {
                    this.seekBar.setProgress(this.currentFrame);
                }

                // Elapsed time is frames / 30 times secondsPerPhoto, truncated: frame 45 at 2.0 s
                // gives 1.5 × 2 = 3 s, shown as 00:03.
                int elapsedSeconds = (int) ((this.currentFrame / 30.0f) * this.secondsPerPhoto);
                this.currentTimeText.setText(String.format("%02d:%02d", elapsedSeconds / 60, elapsedSeconds % 60));

                // Total time is the number of gaps times secondsPerPhoto: 5 photos at 2.0 s give 4
                // × 2 = 8 s, shown as 00:08, while a single photo gives 00:00.
                int totalSeconds = (int) (this.secondsPerPhoto * (this.selectedImages.size() - 1));
                this.totalTimeText.setText(String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60));
            }
        } catch (Exception e) {
            // On any failure the frame stays unchanged and only the request manager is rebuilt for
            // the next call.
            this.requestManager = Glide.with(this);
        }
    }

    /**
     * Returns true, and sets the shared MyApplication.imagesChanged flag, when the list shrank or
     * any photo at a shared index has a different path; previous [a,b] against current [a,c] is
     * true at index 1. A list that only gained photos at the end, with the earlier paths
     * unchanged, returns false and leaves the flag untouched.
     */
    public final boolean hasImagesChanged() {


        if (this.previousImages.size() > app.selectedImages.size()) {
            MyApplication.imagesChanged = true;
            return true;
        }

        for (int i = 0; i < this.previousImages.size(); i++) {
            if (!((PhotoEntry) this.previousImages.get(i)).imagePath.equals(app.selectedImages.get(i).imagePath)) {
                MyApplication.imagesChanged = true;
                return true;
            }
        }

        return false;
    }

    /**
     * Loops the chosen track so that it covers a slideshow longer than the song. The previous
     * player is released first; a track that cannot be opened leaves musicPlayer null, and a
     * failed prepare is only logged.
     */
    public final void prepareMusic() {
        AudioInfo audio = app.selectedMusic;
        if (audio != null) {
            if (this.musicPlayer != null) {
                this.musicPlayer.release();
            }
            this.musicPlayer = MediaPlayer.create(this, Uri.parse(audio.path));
            if (this.musicPlayer == null) {
                return;
            }
            this.musicPlayer.setLooping(true);
            try {
                this.musicPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * index is a drawable resource id for the frame overlay, or -1 for none, and choosing the
     * current id again does nothing. A real id is shown on overlayImage, stored in app.frameResId
     * and written as a PNG scaled to MyApplication.videoWidth by videoHeight into
     * AppStorage.frameFile. A failed decode or write is only logged, while the screen and
     * app.frameResId already hold the new id.
     */
    @Override
    public final void onSelected(int index) {
        if (index != app.frameResId) {
            if (index == -1) {
                this.overlayImage.setImageDrawable(null);
            } else {
                this.overlayImage.setImageResource(index);
            }

            app.frameResId = index;
            if (index != -1) {
                this.stickerAdapter.notifyItemRangeChanged(index, 1);
                this.stickerAdapter.notifyItemRangeChanged(index, 1);

                File frameOutput = AppStorage.frameFile;
                AppStorage.createFrameDirectory(frameOutput);

                try {
                    // Load the frame resource
                    Bitmap originalFrame = BitmapFactory.decodeResource(getResources(), index);

                    // Scale to the video dimensions
                    Bitmap scaledFrame = MediaUtils.scaleToFill(originalFrame, MyApplication.videoWidth, MyApplication.videoHeight);

                    // Save the scaled frame to file
                    FileOutputStream outputStream = new FileOutputStream(frameOutput);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    scaledFrame.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();

                    // Clean up
                    scaledFrame.recycle();
                    System.gc();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Every return clears app.isEditing, but only RESULT_OK results act. Code 101 restarts the
     * timeline at frame 0 with freshly prepared music, and codes 102 and 103 both end by
     * recomputing the seek bar max and the total time from the current photo list.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        app.isEditing = false;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // Marks music as chosen; onCreate reads this flag to choose how playback
                    // starts.
                    app.musicSelected = true;
                    currentFrame = 0;
                    prepareMusic();
                    break;

                case 102:
                    // If the photos changed, the running render is stopped and a delayed task
                    // follows. If they did not change, the render (stopped when the picker
                    // opened) restarts so that the frames are rebuilt.
                    if (hasImagesChanged()) {
                        stopService(new Intent(getApplicationContext(), ImageCreatorService.class));
                        slideshowController.resetPlayback();
                        seekBar.postDelayed(new PostedStep(14, this), 1000);
                    } else {
                        startNewThemeService();
                        currentFrame = 0;
                        seekBar.setProgress(0);
                    }

                    updateFrameInfo();
                    break;

                case 103:
                    slideshowController.resetPlayback();

                    // A render that is still running is stopped and restarted. Otherwise a fresh render
                    // starts so the new selection gets frames.
                    if (!ImageCreatorService.isImageComplete && MyApplication.isServiceRunning(app, ImageCreatorService.class)) {
                        stopService(new Intent(getApplicationContext(), ImageCreatorService.class));
                        seekBar.postDelayed(new PostedStep(14, this), 1000);
                    } else {
                        // Start new theme service
                        startNewThemeService();
                    }

                    currentFrame = 0;
                    seekBar.setProgress(0);
                    selectedImages = app.selectedImages;
                    updateFrameInfo();
                    break;
            }
        }
    }

    /**
     * Clears the old frames before starting the service, so advanceFrame never mixes frames from
     * two renders. currentPosition is lifted to Integer.MAX_VALUE so that no frame count is capped.
     */
    public void startNewThemeService() {
        MyApplication.imagesChanged = false;
        app.framePaths.clear();
        app.currentPosition = Integer.MAX_VALUE;

        // The chosen theme goes out as the "selected_theme" extra, the same extra onCreate sends
        // when it starts the render.
        Intent intent = new Intent(getApplicationContext(), ImageCreatorService.class);
        intent.putExtra("selected_theme", app.getSelectedTheme());
        startService(intent);
    }

    /**
     * Re-reads selectedImages from app and sets the seek bar max to 30 frames per gap, so 6 photos
     * give 150; the time label uses the list size held when the method was entered.
     */
    private void updateFrameInfo() {
        int totalSeconds = (int) (secondsPerPhoto * (selectedImages.size() - 1));
        selectedImages = app.selectedImages;
        seekBar.setMax((selectedImages.size() - 1) * 30);
        totalTimeText.setText(String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60));
    }


    @Override
    public final void onBackPressed() {
        // The filter and sticker lists are hidden on every back press, whichever branch runs
        // below.
        this.filterList.setVisibility(View.GONE);
        this.stickerList.setVisibility(View.GONE);
        BottomSheetBehavior behavior = this.bottomSheet;
        // Back first hides an expanded sheet, then restores the control panel, and only after that
        // asks about exiting.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (controlPanel.getVisibility() != View.VISIBLE) {
            controlPanel.setVisibility(View.VISIBLE);
            // Restoring the panel also ends editing mode.
            app.isEditing = false;
        } else {

            // Exit confirmation: the window background is transparent so only the exit_popup
            // layout draws, and the dialog is cancelable so the back key dismisses it.
            Dialog dialog = new Dialog(this, R.style.productlist_nopadding_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.exit_popup);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            dialog.findViewById(R.id.exit_yes_btn).setOnClickListener(new ActionClickListener(this, 5, dialog));
            dialog.findViewById(R.id.exit_no_btn).setOnClickListener(new DialogDismissListener(dialog, 2));


            dialog.show();


        }
    }






    /**
     * Dispatches on view id; an id not listed below does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.select_music_btn) {

                loadingOverlay.setVisibility(View.GONE);
                filterList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                // The flag is set before the picker opens and hasImagesChanged may set it again
                // later; previousImages takes a snapshot so that comparison sees the list as it
                // was before editing.
                MyApplication.imagesChanged = true;
                app.isEditing = true;
                previousImages.clear();
                previousImages.addAll(selectedImages);

                Intent intent = new Intent(this, PhotoSelectActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                intent.putExtra("extra_from_preview", true);
                pickLauncher.launch(intent);

        } else if (id == R.id.replace_photo_btn) {

                filterList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                loadingOverlay.setVisibility(View.GONE);
                app.isEditing = true;
                // Playback pauses before the swap screen opens; the other picker branches leave
                // playback as it is.
                slideshowController.pauseMedia();

                Intent intent = new Intent(this, SwapPhotoActivity.class);
                intent.putExtra("extra_from_preview", true);
                pickLauncher.launch(intent);

        } else if (id == R.id.btn_play_pause) {

                // When enabled is true the controller resumes, otherwise it pauses, so one button
                // switches between the two.
                if (slideshowController.enabled) {
                    slideshowController.resumeMedia();
                } else {
                    slideshowController.pauseMedia();
                }

        } else if (id == R.id.select_transition_btn) {

                loadingOverlay.setVisibility(View.GONE);
                filterList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                BottomSheetBehavior behavior = bottomSheet;
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                // API 33 and later need the READ_MEDIA_AUDIO runtime permission, so the request
                // goes through Permissions.check with PermissionResultAction handling the outcome;
                // older versions launch MusicSelectActivity directly.
                if (Build.VERSION.SDK_INT >= 33) {
                    Permissions.check(this,new String[]{"android.permission.READ_MEDIA_AUDIO"},null, new PermissionResultAction(this, 5));
                } else {
                    pickLauncher.launch(new Intent(this, MusicSelectActivity.class));
                }


        } else if (id == R.id.select_effect_btn) {

                filterList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                // Opens the options sheet that onCreate left hidden.
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

        } else if (id == R.id.back_arrow_btn) {
            onBackPressed();

        }
    }



    /**
     * Clears app.framePaths and starts the frame render before super.onCreate and the layout, so
     * rendering overlaps view setup and no frames from an earlier run remain. At least one
     * selected photo is required, since the cover image loads entry 0.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.app = MyApplication.instance;
        this.app.framePaths.clear();

        MyApplication.imagesChanged = false;
        Intent intent = new Intent(getApplicationContext(), ImageCreatorService.class);
        intent.putExtra("selected_theme", this.app.getSelectedTheme());
        startService(intent);



        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_photo);

        this.loadingOverlay = findViewById(R.id.loading_overlay);
        this.coverImage = findViewById(R.id.main_preview_image);
        this.seekBar = findViewById(R.id.video_seek_bar);
        this.totalTimeText = findViewById(R.id.total_duration_text);
        this.currentTimeText = findViewById(R.id.current_position_text);
        this.controlPanel = findViewById(R.id.playback_controls);
        this.emptyView = findViewById(R.id.empty_view);
        this.overlayImage = findViewById(R.id.frame_overlay_image);
        this.filterList = findViewById(R.id.filter_selector_list);
        this.effectList = findViewById(R.id.effect_selector_list);
        this.stickerList = findViewById(R.id.sticker_selector_list);
        this.themeList = findViewById(R.id.theme_selector_list);
        this.optionsButton = findViewById(R.id.extra_options_btn);
        this.previewContainer = findViewById(R.id.preview_container);
        this.sheetToggle = findViewById(R.id.preview_options_toggle);


        findViewById(R.id.frame_list_btn).setOnClickListener(new VideoPhotoClickListener(this,1));
        this.sheetToggle.setOnClickListener(new VideoPhotoClickListener(this,2));
        this.optionsButton.setOnClickListener(new VideoPhotoClickListener(this,3));
        this.previewContainer.setOnClickListener(new VideoPhotoClickListener(this,4));




        this.secondsPerPhoto = this.app.secondsPerImage;
        this.inflater = LayoutInflater.from(this);
        this.requestManager = Glide.with(this);

        this.app = MyApplication.instance;
        this.selectedImages = this.app.selectedImages;
        // 30 frames per gap: 4 photos give max 90 and one photo gives 0.
        this.seekBar.setMax((this.selectedImages.size() - 1) * 30);

        int totalSeconds = (int) (this.secondsPerPhoto * (this.selectedImages.size() - 1));
        this.totalTimeText.setText(String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60));


        MediaAdapter adapter = new MediaAdapter();


        // The transition adapter is filled field by field: it lists every ThemeType and loads its
        // images through this activity.
        adapter.app = MyApplication.instance;
        adapter.imageLoader = this;
        adapter.items = new ArrayList<>(Arrays.asList(ThemeType.values()));
        adapter.inflater = LayoutInflater.from(this);
        this.transitionAdapter = adapter;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // The transition and sticker lists use single-row horizontal grids, while the effect list
        // uses the plain horizontal layoutManager created above.
        this.filterList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        this.filterList.setItemAnimator(new DefaultItemAnimator());
        this.filterList.setAdapter(this.transitionAdapter);

        this.filterAdapter = new MediaAdapter(this);
        this.effectList.setLayoutManager(layoutManager);
        this.effectList.setItemAnimator(new DefaultItemAnimator());
        this.effectList.setAdapter(this.filterAdapter);

        // ItemTouchHelper passes touch gestures on the effect list to touchCallback.
        new ItemTouchHelper(this.touchCallback).attachToRecyclerView(this.effectList);

        this.themeList.setHasFixedSize(true);
        this.themeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.themeList.setAdapter(new DurationAdapter(this));

        this.stickerAdapter = new IconAdapter(this);
        this.stickerList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        this.stickerList.setItemAnimator(new DefaultItemAnimator());
        this.stickerList.setAdapter(this.stickerAdapter);

        // Shows the first photo as a still while frames render; an empty list fails here.
        this.requestManager.load(this.app.selectedImages.get(0).imagePath).into(this.coverImage);

        this.bottomSheet = BottomSheetBehavior.from(findViewById(R.id.option_selector_sheet));
        SheetStateCallback sheetCallback = new SheetStateCallback(1, this);

        BottomSheetBehavior behavior = this.bottomSheet;
        behavior.setBottomSheetCallback(sheetCallback);

        // VideoPhotoWorker(this, 1) is started only when no music was chosen, and resumeMedia is
        // called again below in either case.
        if (this.app.musicSelected) {
            slideshowController.resumeMedia();
        } else {
            new VideoPhotoWorker(this,1).start();
        }


        slideshowController.resumeMedia();

        findViewById(R.id.select_music_btn).setOnClickListener(this);
        findViewById(R.id.btn_play_pause).setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.select_transition_btn).setOnClickListener(this);
        findViewById(R.id.select_effect_btn).setOnClickListener(this);
        findViewById(R.id.back_arrow_btn).setOnClickListener(this);
        findViewById(R.id.replace_photo_btn).setOnClickListener(this);

        this.filterAdapter.items = new ResultCallback(this);

        this.adContainer = findViewById(R.id.ad_layout);

        // Ads load only when consent allows ad requests; otherwise the ad area is hidden. The load
        // is posted to adContainer, so it runs later on the UI thread rather than inside onCreate.
        if (ConsentManager.getInstance(getApplicationContext()).consentChecker.canRequestAds()) {
            this.adContainer.post(new SwitchRunnable(7, this));
        } else {
            findViewById(R.id.ca_ad_layout).setVisibility(View.GONE);
        }

        try {

            BottomSheetBehavior sheet = this.bottomSheet;
            if (sheet != null) {
                // The sheet starts hidden and is opened by the effect button.
                sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.bannerContainer = findViewById(R.id.banner_container);
        this.bannerContainer.setOnClickListener(new VideoPhotoClickListener(this,0));
    }

    /**
     * Releases the player and sets it to null so no later call touches a released MediaPlayer; the
     * banner is destroyed only if one was created.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.musicPlayer != null) {
            this.musicPlayer.release();
            this.musicPlayer = null;
        }
        BaseAdView adManager = this.adManager;
        if (adManager != null) {
            adManager.destroy();
        }
    }

    /**
     * Pauses both the slideshow and the banner; onResume resumes only the banner, not the
     * slideshow.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.slideshowController.pauseMedia();
        BaseAdView adManager = this.adManager;
        if (adManager != null) {
            adManager.pause();
        }
    }

    /**
     * Every change, including those made by advanceFrame itself, moves currentFrame to the new
     * progress. During a drag the position is clamped to the rendered frame count, which calls
     * this method again with the clamped value. The frame is then drawn at once and the music
     * jumps to the matching time.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.currentFrame = progress;
        if (this.userSeeking) {
            seekBar.setProgress(Math.min(progress, seekBar.getSecondaryProgress()));
            advanceFrame();
            MediaPlayer player = this.musicPlayer;
            if (player != null) {
                try {
                    // The music position in ms is frames / 30 × secondsPerPhoto × 1000, wrapped by
                    // the track length because the track loops: frame 90 at 2.0 s gives 6000 ms,
                    // which a 4000 ms track maps to 2000 ms.
                    int positionMs = (int) (((float) this.currentFrame) / 30.0f * this.secondsPerPhoto * 1000.0f) % player.getDuration();
                    player.seekTo(positionMs);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseAdView adManager = this.adManager;
        if (adManager != null) {
            adManager.resume();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.userSeeking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.userSeeking = false;
    }

    static {
        DEFAULT_PROGRESS = 0;
    }
}
