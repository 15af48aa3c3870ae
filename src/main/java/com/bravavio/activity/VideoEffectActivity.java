/*
 * Takes a video path from the launching intent, lets the user lay theme frames, stickers, a frame
 * icon and music over it, and renders the result to a new MP4 with FFmpeg. onCreate unpacks the
 * bundled themes, copies the overlay picture to the cache and empties the temp folder. It then
 * either re-encodes the input into a blurred-background temp video or, when
 * StartActivity.adsEnabled is set, uses the input as it is and builds the editor at once. State is
 * shared through MyApplication (current theme, chosen music) and the static StickerRegistry.
 * selectTheme must set MyApplication.currentTheme, and overlay.png must exist in the cache, before
 * renderVideo builds its FFmpeg inputs.
 */
package com.bravavio.activity;

import app.support.AnimationHost;

import com.google.android.ump.ConsentInformation;

import imaging.ImageLoader;

import Jni.FFmpegCmd;

import com.google.android.gms.ads.AdView;

import app.ui.CompletionListener;
import listener.EffectResultCallback;
import app.ui.MediaPreparedListener;
import listener.SimplePreparedListener;
import app.ui.ThumbClickListener;
import app.ui.VideoEffectClickListener;

import app.adapter.IconAdapter;
import app.adapter.SelectionListener;
import app.adapter.ThumbAdapter;

import app.holder.DispatchHolder;

import app.media.AppStorage;
import app.media.MediaUtils;
import app.media.StickerRegistry;
import app.media.ThumbnailHolder;

import app.model.ThemeItem;

import zendabex.StickerViewTag;
import zendabex.StickerIdHolder;

import sort.ItemComparator;

import app.util.SwitchRunnable;

import app.ads.ConsentManager;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.bravavio.R;
import com.bravavio.stickerdata.ClgSingleFingerView;
import com.bravavio.utils.MyApplication;



import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class VideoEffectActivity extends AppCompatActivity implements SelectionListener {

    /**
     * Static, so it outlives this activity; when set, setupPreviewPlayer hooks a prepared listener
     * onto the video view.
     */
    public static MediaPlayer bgMusicPlayer;
    public String inputPath;
    /**
     * First the target of the onCreate re-encode, or the input path itself when that step is
     * skipped; renderVideo reads it as FFmpeg input 0.
     */
    public String outputPath;
    public String tempVideoName;
    public Dialog progressDialog;
    public TextView progressText;
    public ArrayList<ThemeItem> themeItems;
    public LinearLayoutCompat progressBarLayout;
    public AppCompatTextView progressLabel, progressCancelText;
    /**
     * Whole seconds of the input, truncated: a 12,900 ms clip gives 12. It is handed to FFmpegCmd
     * for both encodes.
     */
    public int durationSeconds;
    /**
     * Works out to 2.5.
     */
    public final float stickerScale = 5 / 2.0F;
    public ImageView thumbnailView;
    public LinearLayout effectPanel;
    public LinearLayout subPanel;
    public RecyclerView themeList;
    public RelativeLayout relativeMenu;
    public LayoutInflater inflater;
    public ClgSingleFingerView currentSticker;
    public FrameLayout stickerContainer;
    public VideoView videoView;
    public ClgSingleFingerView firstSticker;
    public LinearLayout bottomPanel;
    public ImageView selectedIcon;
    public RecyclerView effectList;
    public FrameLayout adContainer;
    public AdView adHelper;
    public LinearLayout themeTab;
    public LinearLayout textTab;
    public LinearLayout stickerTab;
    public LinearLayout musicTab;
    public View overlayView;
    /**
     * Index into the theme directory listing, so 1 is the second folder listed, not necessarily
     * theme2.
     */
    public int selectedThemeIndex = 1;
    public ArrayList<String> themeNames;
    public ArrayList<String> frameFiles;
    public ThumbAdapter effectPresenter;
    public MediaPlayer previewPlayer;
    public ThumbnailHolder thumbnailLoader;
    /**
     * Registered in a field initialiser, which runs before the activity starts, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new EffectResultCallback(this)
    );
    public MyApplication app;
    /**
     * Binds to the looper of the thread that constructs the activity.
     */
    public final Handler uiHandler = new Handler();
    public final AnimationHost playbackController = new AnimationHost(this, 3);

    /**
     * Replaces any earlier preview player so two are never held at once, then loads the chosen
     * music synchronously with prepare(). On an IOException the trace is printed and resumeMedia
     * still runs.
     */
    public final void setupPreviewPlayer() {
        Objects.toString(app.selectedMusic);
        if (bgMusicPlayer != null) {
            videoView.setOnPreparedListener(new MediaPreparedListener(2, VideoEffectActivity.this));
        }
        if (app.selectedMusic != null) {
            if (previewPlayer != null) {
                previewPlayer.release();
            }
            previewPlayer = new MediaPlayer();

            try {
                previewPlayer.setDataSource(app.selectedMusic.path);
                previewPlayer.prepare();
                previewPlayer.setOnPreparedListener(new SimplePreparedListener(0));
            } catch (IOException e) {
                e.getLocalizedMessage();
                e.printStackTrace();
            }
            playbackController.resumeMedia();
        }
    }

    /**
     * Called by every onActivityResult branch so the editor closes its menus once a picker
     * returns.
     */
    public final void hideBottomPanels() {
        subPanel.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.GONE);
        effectPanel.setVisibility(View.GONE);
    }

    public Dialog loadingDialog;
    public TextView percentText;

    /**
     * Builds a fresh dialog on each call and overwrites loadingDialog, so renderFailed dismisses
     * the most recent one. A case-insensitive "true" in DispatchHolder.FALSE_TEXT picks a black
     * fullscreen style; any other value picks a transparent animated style.
     */
    public final void showLoadingDialog() {
        if (DispatchHolder.FALSE_TEXT.equalsIgnoreCase("true")) {
            loadingDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        } else {
            loadingDialog = new Dialog(this, R.style.DialogAnimationForce);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
        }
        // The feature must be requested before setContentView, or the dialog throws.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.progress_bar_dialog);
        // These views come from the dialog's layout, so they only exist once setContentView has
        // run above.
        percentText = loadingDialog.findViewById(R.id.pr_num_tv);
        progressBarLayout = loadingDialog.findViewById(R.id.pr_layout);
        progressLabel = loadingDialog.findViewById(R.id.pr_lbl);
        progressCancelText = loadingDialog.findViewById(R.id.tv_cancel_button);
        percentText.setText("0%");
    }

    /**
     * Rebuilds the horizontal theme strip from the theme directory, putting a check icon on the
     * row at selectedThemeIndex. Rows follow listFiles order, which Java does not define. They
     * only line up with themeItems from loadThemeList because both read the same listing.
     */
    public final void loadThemeThumbnails() {
        LinearLayout container = findViewById(R.id.theme_linear);
        container.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        ArrayList<Bitmap> thumbnails = new ArrayList<>();
        File[] themeDirs = new File(MediaUtils.getThemeDirectory(this)).listFiles();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        themeNames = new ArrayList<>();
        // thumbnails and themeNames are filled in step, so index i names the same folder in both.
        // A folder without theme.png decodes to null and shows an empty thumbnail.
        for (int i = 0; i < themeDirs.length; i++) {
            thumbnails.add(BitmapFactory.decodeFile(
                    themeDirs[i].getAbsolutePath() + "/theme.png", opts));
            themeNames.add(themeDirs[i].getName());
        }

        // The same list goes to every click listener while it is still being filled, so it holds
        // all check icons once the loop ends.
        ArrayList<ImageView> checkImg = new ArrayList<>(thumbnails.size());
        for (int i = 0; i < thumbnails.size(); i++) {
            View itemView = inflater.inflate(R.layout.theme_thumbnail_item, container, false);
            ImageView thumbImg = itemView.findViewById(R.id.theme_t_img);
            ImageView checkIcon = itemView.findViewById(R.id.check_iv);
            checkImg.add(checkIcon);
            checkIcon.setVisibility(View.GONE);
            thumbImg.setImageBitmap(thumbnails.get(i));
            if (i == selectedThemeIndex) {
                checkIcon.setVisibility(View.VISIBLE);
            }

            thumbImg.setOnClickListener(new ThumbClickListener(VideoEffectActivity.this, checkImg, i, checkIcon, 1));

            View itemRoot = itemView.findViewById(R.id.View2);
            // View2 is the item layout's root, so this adds the whole item, which is not attached
            // yet (inflated with attachToRoot false).
            container.addView(itemRoot);
        }
    }

    /**
     * Unpacks theme1 to theme8 from assets, skipping any folder already present, so only the first
     * launch pays for it. A failed unzip is printed and the loop goes on to the next theme.
     */
    public final void extractThemeAssets() {
        for (int i = 1; i <= 8; i++) {
            File themeDir = new File(MediaUtils.getThemeDirectory(this) + "/theme" + i);
            if (!themeDir.exists()) {
                try {
                    AssetManager am = getAssets();
                    InputStream is = am.open("theme" + i + ".zip");
                    MediaUtils.unzipStream(is, MediaUtils.getThemeDirectory(this));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Refills themeItems with one entry per theme folder: the folder name, its theme.png and its
     * absolute path.
     */
    public final void loadThemeList() {
        themeItems.clear();
        File themeDir = new File(MediaUtils.getThemeDirectory(this));
        if (themeDir.isDirectory()) {
            for (File themeFolder : themeDir.listFiles()) {
                themeItems.add(new ThemeItem(
                        themeFolder.getAbsoluteFile().getName(),
                        themeFolder.getAbsoluteFile() + "/theme.png",
                        String.valueOf(themeFolder.getAbsoluteFile())));
                for (int i = 0; i < themeItems.size(); i++) {
                    String themeName = themeItems.get(i).name;
                    String themeThumb = themeItems.get(i).thumbPath;
                    String themePath = themeItems.get(i).path;
                }
            }
        }
    }

    /**
     * Cancels pending thumbnail work, then lists the chosen theme's frames and starts cycling them
     * in thumbnailView. currentTheme keeps the leading slash: a path ending in /theme3 gives
     * "/theme3". That is why renderVideo joins it straight after "/Theme_Zip".
     */
    public final void selectTheme(int index) {
        if (thumbnailLoader != null) {
            thumbnailLoader.clearPending();
        }
        selectedThemeIndex = index;
        frameFiles = new ArrayList<>();
        MyApplication.currentTheme = themeItems.get(index).path.substring(themeItems.get(index).path.lastIndexOf("/"));
        File themeFolder = new File(this.getFilesDir() + "/Theme_Zip/" + MyApplication.currentTheme);
        // Any file whose path contains "thumb" is left out of frameFiles.
        for (File f : themeFolder.listFiles()) {
            if (!f.getAbsolutePath().contains("thumb")) {
                frameFiles.add(f.getAbsolutePath());
            }
        }
        Collections.sort(frameFiles, new ItemComparator(3)
        );
        ArrayList<String> themeUriList = new ArrayList<>();
        // Starts at 1 and stops one short of the list size: five frame files give 1.png to 4.png.
        for (int i = 1; i < frameFiles.size(); i++) {
            themeUriList.add(themeFolder.getAbsolutePath() + "/" + i + ".png");
        }
        // The ImageLoader singleton is created lazily the first time a theme is chosen, and
        // later calls reuse it.
        if (ImageLoader.instance == null) {
            ImageLoader singleton = new ImageLoader(7);
            singleton.flagValue = String.valueOf(Boolean.valueOf(getString(R.string.app_name)));
            ImageLoader.instance = singleton;
        }
        ImageLoader instance = ImageLoader.instance;
        ImageView targetView = thumbnailView;
        thumbnailLoader = new ThumbnailHolder(instance, targetView, themeUriList);
        thumbnailLoader.requestUpdate();
    }

    /**
     * Flattens the frame icon and stickers into sticker.png, then runs FFmpeg with four looped
     * inputs. Input 0 is the video, 1 the theme frame sequence at 20 fps, 2 sticker.png and 3 the
     * cached overlay.png; chosen music is added as input 4. The result goes to a timestamped file
     * in the public folder, and DispatchHolder receives the saved path.
     */
    public final void renderVideo() {
        showLoadingDialog();
        loadingDialog.show();
        // The frame icon and the stickers, as laid over the preview, become one picture.
        View preview = findViewById(R.id.edited_layout);
        // createBitmap throws on a zero width or height, which a preview not yet laid out would
        // give, so each side is at least 1.
        Bitmap snapshot = Bitmap.createBitmap(Math.max(1, preview.getWidth()), Math.max(1, preview.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(snapshot);
        selectedIcon.draw(canvas);
        stickerContainer.draw(canvas);
        File stickerFile = new File(AppStorage.cacheDir, "sticker.png");
        try (FileOutputStream out = new FileOutputStream(stickerFile)) {
            snapshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        File saveDir = new File(AppStorage.publicDir, "Baby Video Maker");
        saveDir.mkdirs();
        // Names are stamped to the second, and "-y" below lets FFmpeg overwrite a file that
        // already has that name.
        String savedPath = new File(saveDir, "BabyVideo" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4").getAbsolutePath();
        ArrayList<String> commands = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-i", outputPath,
                "-framerate", "20", "-loop", "1", "-i", getFilesDir() + "/Theme_Zip" + MyApplication.currentTheme + "/%d.png",
                "-loop", "1", "-i", stickerFile.getAbsolutePath(),
                "-loop", "1", "-i", new File(AppStorage.cacheDir, "overlay.png").getAbsolutePath()));
        // The trailing ? makes the source audio optional, so a silent video still encodes.
        String audio = "0:a?";
        if (app.musicSelected && app.selectedMusic != null) {
            // "-stream_loop -1" repeats the song without end. "-shortest" then cuts output to the
            // video: a 10 s song under a 30 s clip plays three times.
            commands.addAll(Arrays.asList("-stream_loop", "-1", "-i", app.selectedMusic.path));
            audio = "4:a";
        }
        // Theme frames and the sticker picture are stretched over the whole video; the overlay
        // picture sits in the bottom right corner.
        commands.addAll(Arrays.asList("-filter_complex",
                "[1:v][0:v]scale2ref[fr][v0];[v0][fr]overlay=shortest=1[v1];[2:v][v1]scale2ref[st][v2];"
                        + "[v2][st]overlay=shortest=1[v3];[v3][3:v]overlay=W-w-8:H-h-8:shortest=1,format=yuv420p[v]",
                "-map", "[v]", "-map", audio, "-shortest", "-c:v", "libx264", "-preset", "ultrafast", savedPath));
        new FFmpegCmd(durationSeconds);
        FFmpegCmd.exec(commands.toArray(new String[0]), new DispatchHolder(this, savedPath, 10, false));
    }

    /**
     * Needs showLoadingDialog to have run first, or loadingDialog is null.
     */
    public final void renderFailed() {
        loadingDialog.dismiss();
        Toast.makeText(this, "Video could not be saved.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Binds the editor views and click handlers and starts the preview of outputPath. It has to
     * run after outputPath holds a playable file.
     */
    public final void initViews() {
        thumbnailView = findViewById(R.id.v_frame);
        videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.fromFile(new File(outputPath)));
        videoView.setOnPreparedListener(new SimplePreparedListener(1));
        videoView.setOnCompletionListener(new CompletionListener(1, VideoEffectActivity.this));
        overlayView = findViewById(R.id.over_frame);
        overlayView.setVisibility(View.INVISIBLE);
        playbackController.resumeMedia();
        findViewById(R.id.edited_layout).setOnClickListener(new VideoEffectClickListener(this, 5));
        findViewById(R.id.overBack).setOnClickListener(new VideoEffectClickListener(this, 6));
        findViewById(R.id.effect_menu).setOnClickListener(new VideoEffectClickListener(this, 7));

        relativeMenu = findViewById(R.id.upper_subMenu);
        TextView addSound = findViewById(R.id.lblAdd);
        addSound.setOnClickListener(new VideoEffectClickListener(this, 0));

        stickerTab = findViewById(R.id.effect);
        textTab = findViewById(R.id.text);
        musicTab = findViewById(R.id.music);
        themeTab = findViewById(R.id.theme);
        stickerContainer = findViewById(R.id.sticker_layout);
        subPanel = findViewById(R.id.sub_menulayout);
        bottomPanel = findViewById(R.id.edit_menu);
        effectPanel = findViewById(R.id.layout_effect);
        themeList = findViewById(R.id.theme_rv);
        // Themes show in six columns; the effect icons scroll sideways through IconAdapter, whose
        // picks come back through onSelected.
        themeList.setLayoutManager(new GridLayoutManager(this, 6));
        effectList = findViewById(R.id.rvEffects);
        effectList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        effectList.setAdapter(new IconAdapter(this));
        effectList.setItemAnimator(new DefaultItemAnimator());
        selectedIcon = findViewById(R.id.iv_selectIcon);
        stickerTab.setOnClickListener(new VideoEffectClickListener(this, 1));
        textTab.setOnClickListener(new VideoEffectClickListener(this, 2));
        musicTab.setOnClickListener(new VideoEffectClickListener(this, 3));
        themeTab.setOnClickListener(new VideoEffectClickListener(this, 4));
    }

    @Override
    public final void onSelected(int resId) {
        if (resId == -1) {
            selectedIcon.setImageDrawable(null);
        } else {
            selectedIcon.setImageResource(resId);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 444) {
            return;
        }
        // Adds a sticker built from TextStickerActivity.resultBitmap. inflate with a root attaches
        // the layout and returns that root, so the new sticker is the container's last child.
        if (requestCode == 5555) {
            hideBottomPanels();
            FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.new_sticker_view, stickerContainer);
            currentSticker = (ClgSingleFingerView) frameLayout.getChildAt(frameLayout.getChildCount() - 1);
            // Both ids are read before the add, so the first sticker gets 0, the next 1, and so
            // on.
            currentSticker.setTag(new StickerIdHolder(StickerRegistry.stickers.size()));
            StickerRegistry.stickers.add(new StickerViewTag(currentSticker, StickerRegistry.stickers.size()));
            StickerRegistry.stickers.size();
            currentSticker.setDrawable(new BitmapDrawable(getResources(), TextStickerActivity.resultBitmap));
            currentSticker.showHandles();
            // Every sticker refreshes its layout, not just the new one.
            for (int i = 0; i < StickerRegistry.stickers.size(); i++) {
                ((StickerViewTag) StickerRegistry.stickers.get(i)).sticker.updateLayout();
            }
        } else if (requestCode == 100) {
            // Matches the returned theme name against the freshly reloaded list, ignoring case.
            // The check mark then moves to the same index in the rebuilt strip.
            hideBottomPanels();
            loadThemeList();
            String selectedTheme = data.getStringExtra("result").toLowerCase();
            for (int i = 0; i < themeItems.size(); i++) {
                if (themeItems.get(i).name.equalsIgnoreCase(selectedTheme)) {
                    selectedThemeIndex = i;
                    loadThemeThumbnails();
                    selectTheme(i);
                    playbackController.resumeMedia();
                }
            }
        } else if (requestCode == 101) {
            hideBottomPanels();
            Objects.toString(app.selectedMusic);
            if (app.selectedMusic != null) {
                // renderVideo only mixes in music when this flag and selectedMusic are both set.
                app.musicSelected = true;
                setupPreviewPlayer();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first closes the bottom panel; only a second press leaves the activity.
        if (bottomPanel.getVisibility() == View.VISIBLE) {
            bottomPanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        app = MyApplication.instance;
        setContentView(R.layout.activity_video_effect);
        // Resets the static registry and unpacks themes before the strip is built, so a fresh
        // launch starts with no stickers.
        selectedThemeIndex = 1;
        StickerRegistry.reset();
        extractThemeAssets();
        loadThemeThumbnails();
        inflater = LayoutInflater.from(this);
        File overlayFile = new File(AppStorage.cacheDir, "overlay.png");
        overlayFile.getAbsolutePath();
        // overlay.png is copied out of assets only once; renderVideo reads it from the cache as
        // input 3.
        if (!overlayFile.exists()) {
            try (InputStream asset = getAssets().open("overlay.png")) {
                Bitmap bitmap = BitmapFactory.decodeStream(asset);
                try {
                    FileOutputStream fileStream = new FileOutputStream(overlayFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileStream);
                    fileStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        themeItems = new ArrayList<>();
        inputPath = getIntent().getStringExtra("path");
        File tempDir = new File(AppStorage.cacheDir, ".Tempvideos");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        } else if (tempDir.isDirectory()) {
            // Each launch deletes earlier temp videos, leaving only the one about to be written.
            for (String child : tempDir.list()) {
                new File(tempDir, child).delete();
            }
        }
        tempVideoName = "Temp_Video_" + System.currentTimeMillis() + ".mp4";
        outputPath = new File(tempDir, tempVideoName).getAbsolutePath();
        if (inputPath != null) {
            ArrayList<String> commands = new ArrayList<>();
            commands.add("ffmpeg");
            int targetWidth = MyApplication.videoWidth;
            int targetHeight = MyApplication.videoHeight;
            commands.add("-y");
            commands.add("-i");
            commands.add(inputPath);
            commands.add("-filter_complex");
            // Blurred, stretched copy as the background with the scaled video centred on top
            commands.add(
                    "[0:v]scale=" + targetWidth + ":" + targetHeight + ",setdar=1:1,boxblur=luma_radius=50:chroma_radius=25:luma_power=1[bg];"
                            + "[0:v]scale=-1:" + targetHeight + "[ov];"
                            + "[bg][ov]overlay=(W-w)/2:0[mix]"
            );
            commands.add("-map");
            commands.add("[mix]");
            commands.add("-map");
            commands.add("0:a?");
            // Output is resampled to 25 frames per second.
            commands.add("-r");
            commands.add("25");
            commands.add(outputPath);
            String[] ffmpegArgs = new String[commands.size()];
            ffmpegArgs = commands.toArray(ffmpegArgs);
            progressDialog = new Dialog(this, R.style.DialogAnimationForce);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.progress_bar_dialog);
            progressText = progressDialog.findViewById(R.id.pr_num_tv);
            progressText.setText("0%");
            MediaPlayer player = MediaPlayer.create(this, Uri.parse(inputPath));
            durationSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(player.getDuration());
            player.release();
            // When ads are enabled the re-encode is skipped, and the editor is built from the
            // input directly.
            if (!StartActivity.adsEnabled) {
                progressDialog.show();
                new FFmpegCmd(durationSeconds);
                FFmpegCmd.exec(ffmpegArgs, new EffectResultCallback(this));
            } else {
                outputPath = inputPath;
                progressDialog.dismiss();
                showLoadingDialog();
                initViews();
                extractThemeAssets();
                loadThemeList();
                loadThemeThumbnails();
                selectTheme(selectedThemeIndex);
            }
        }
        adContainer = findViewById(R.id.adView_container);
        ConsentInformation consent = ConsentManager.getInstance(getApplicationContext()).consentChecker;
        // Ads load only once consent allows it; the post defers that work until the container is
        // laid out.
        if (consent.canRequestAds()) {
            adContainer.post(new SwitchRunnable(6, this));
        } else {
            findViewById(R.id.ad_view_container2).setVisibility(View.GONE);
        }
    }

    /**
     * Closes any open dialog and releases the preview player. The static bgMusicPlayer is left
     * alone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (previewPlayer != null) {
            previewPlayer.release();
            previewPlayer = null;
        }
        if (adHelper != null) {
            adHelper.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // videoView is still null until initViews runs, so pausing is skipped before that.
        if (videoView != null) {
            playbackController.pauseMedia();
        }
        if (adHelper != null) {
            adHelper.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adHelper != null) {
            adHelper.resume();
        }
    }
}
