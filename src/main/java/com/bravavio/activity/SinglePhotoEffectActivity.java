/*
 * Runs an editor that overlays animated theme frames, stickers, an overlay frame image and looping
 * music on one photo. onCreate unpacks the bundled theme archives, wires the panels to
 * SinglePhotoEffectClickListener by index, decodes the photo named by the "processedImagePath"
 * extra, then calls loadThemes and loadTheme to start the selected theme. themes, themeList,
 * selectedTheme and themeLoader are shared across methods: loadThemes fills themes,
 * loadTheme(position) indexes into it and replaces themeLoader, and loadThemeThumbnails builds the
 * strip and marks selectedTheme. onActivityResult applies child-screen results by request code: a
 * new text sticker, a theme chosen by name, or a music pick. The lifecycle callbacks forward to
 * the banner controller and native ad, and onDestroy releases the music player.
 */
package com.bravavio.activity;

import app.support.AnimationHost;

import app.util.SwitchRunnable;

import ads.AdLifecycleController;
import ads.BannerAdController;

import app.ui.ActionClickListener;
import app.ui.BackgroundTask;
import app.ui.DialogDismissListener;
import app.ui.LoadingThread;
import app.ui.PhotoEffectCallbacks;
import app.ui.SinglePhotoEffectClickListener;
import app.ui.ThumbClickListener;

import app.adapter.IconAdapter;
import app.adapter.SelectionListener;
import app.adapter.ThumbAdapter;

import imaging.ImageLoader;

import app.ads.ConsentManager;

import app.model.AudioInfo;
import app.model.ThemeItem;

import app.holder.DispatchHolder;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bravavio.R;
import com.bravavio.stickerdata.ClgSingleFingerView;
import com.bravavio.utils.MyApplication;

import zendabex.StickerIdHolder;
import zendabex.StickerViewTag;

import androidx.appcompat.app.AppCompatActivity;

import app.media.MediaUtils;
import app.media.StickerRegistry;
import app.media.ThumbnailHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.di.NativeAd;

public class SinglePhotoEffectActivity extends AppCompatActivity implements SelectionListener {
    public LinearLayoutCompat resultLayout;
    public AppCompatTextView titleTextView;
    public AppCompatTextView subtitleTextView;
    public MyApplication app;
    public File processedDir;
    public File themesDir;
    public Bitmap themeThumb;
    public String[] themeNames;
    public Bitmap originalBitmap;
    public LinearLayout popupLayout;
    public ThumbAdapter themeAdapter;
    public LayoutInflater inflater;
    public ImageView themeImage;
    public View overlayLayout;
    public View bottomOverlay;
    public TextView dialogMessage;
    public FrameLayout container;
    public LinearLayout optionsLayout;
    public RelativeLayout frameMain;
    public LinearLayout framesLayout;
    public LinearLayout musicLayout;
    public LinearLayout textLayout;
    public LinearLayout stickerLayout;
    public LinearLayout effectLayout;
    public LinearLayout filterLayout;
    public ImageView frameImage;
    public MediaPlayer musicPlayer;
    public String lastSelection;
    public ThumbnailHolder themeLoader;
    public Dialog loadingDialog;
    public ProgressDialog progressDialog;
    public RecyclerView layoutRecycler;
    public LinearLayout adjustLayout;
    public String imagePath;
    public ClgSingleFingerView imageStickerView;
    public ClgSingleFingerView textStickerView;
    public LinearLayout effectsLayout;
    public ArrayList themes;
    public ArrayList themeList;
    public Bitmap photoBitmap;
    public String processedImagePath;
    public ArrayList themeFiles;
    public RecyclerView toolbarRecycler;
    public FrameLayout adFrame;
    public BannerAdController lifecycleController;
    public NativeAd nativeAd;
    public boolean flagSet = false;
    public final Handler handler = new Handler();
    /**
     * Its resumeMedia is called after a theme is picked by name and in onCreate when music was
     * already selected.
     */
    public final AnimationHost themeRunnable = new AnimationHost(this, 2);
    public final float scaleFactor;
    /**
     * This is the index into themes for the active theme, and it is also the position whose marker
     * the thumbnail strip shows at build time.
     */
    public int selectedTheme;
    public boolean isExporting;
    /**
     * registerForActivityResult must run before the activity reaches the created state, which is
     * why it is called in the constructor rather than in onCreate.
     */
    public final ActivityResultLauncher resultLauncher;

    public SinglePhotoEffectActivity() {
        scaleFactor = 2.5F;
        selectedTheme = 0;
        isExporting = false;
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoEffectCallbacks(this));
    }

    /**
     * Closes the editing panels; effectsLayout is made invisible rather than gone, so it keeps
     * its space in the layout.
     */
    public final void hideControls() {
        this.adjustLayout.setVisibility(View.GONE);
        this.effectsLayout.setVisibility(View.INVISIBLE);
        this.popupLayout.setVisibility(View.GONE);
        this.optionsLayout.setVisibility(View.GONE);
    }

    /** Builds the theme thumbnail strip from the unpacked theme folders. */
    public final void loadThemeThumbnails() {
        this.themeImage = findViewById(R.id.effect_theme_frames);
        ViewGroup group = (LinearLayout) findViewById(R.id.effect_theme_strip);
        group.removeAllViews();
        LayoutInflater layoutInflater = getLayoutInflater();
        ArrayList thumbs = new ArrayList<>();
        // Each folder in the theme directory gives one thumbnail, decoded from its theme.png, and
        // its name goes into themeList in the same order, so index i pairs a thumbnail with a
        // name. decodeFile returns null for a missing or unreadable file, which leaves that
        // thumbnail blank.
        File[] files = new File(MediaUtils.getThemeDirectory(this)).listFiles();
        BitmapFactory.Options options = new BitmapFactory.Options();
        this.themeList = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            thumbs.add(BitmapFactory.decodeFile(files[i].getAbsolutePath() + "/theme.png", options));
            this.themeList.add(files[i].getName());
        }
        // The same markers list is passed to every ThumbClickListener. Because all items are
        // inflated before any click can arrive, each listener sees the full set of markers.
        ArrayList markers = new ArrayList<>(thumbs.size());
        for (int i = 0; i < thumbs.size(); i++) {
            View view = layoutInflater.inflate(R.layout.item_effect_theme, group, false);
            ImageView thumbView = view.findViewById(R.id.effect_theme_thumb);
            ImageView marker = view.findViewById(R.id.effect_theme_marker);
            markers.add(marker);
            marker.setVisibility(View.GONE);
            thumbView.setImageBitmap((Bitmap) thumbs.get(i));
            // Every marker starts hidden, and only the one at selectedTheme is shown.
            if (i == this.selectedTheme) {
                marker.setVisibility(View.VISIBLE);
            }
            thumbView.setOnClickListener(new ThumbClickListener(this, markers, i, marker, 0));
            // The item is inflated with attachToRoot false, so it must be added to the strip here
            // explicitly.
            group.addView(view.findViewById(R.id.effect_theme_item));
        }
    }

    /**
     * Rebuilds themes from scratch, with one ThemeItem per entry in the theme directory: its name
     * is the folder name, its thumbnail path is folder/theme2/theme.png, and its path is the
     * folder's absolute path. If the directory is missing, themes stays empty.
     */
    public final void loadThemes() {
        this.themes.clear();
        File file = new File(MediaUtils.getThemeDirectory(this));
        if (file.isDirectory()) {
            for (File themeDir : file.listFiles()) {
                this.themes.add(new ThemeItem(themeDir.getAbsoluteFile().getName(), themeDir.getAbsoluteFile() + "/theme2/theme.png",
                        String.valueOf(themeDir.getAbsoluteFile())));
                for (int i = 0; i < this.themes.size(); i++) {
                    String name = ((ThemeItem) this.themes.get(i)).name;
                    String thumbPath = ((ThemeItem) this.themes.get(i)).thumbPath;
                    String path = ((ThemeItem) this.themes.get(i)).path;
                }
            }
        }
    }

    /**
     * Stops pending work on the previous loader, records position as selectedTheme, and then
     * builds the frame list for that theme. For example, a theme path ending in "/theme3" sets
     * themeName to "/theme3" (the slash is kept), so the folder opened is files dir +
     * "/Theme_Zip/theme3".
     */
    public final void loadTheme(int position) {
        ThumbnailHolder holder = this.themeLoader;
        if (holder != null) {
            holder.clearPending();
        }
        this.selectedTheme = position;
        this.themeFiles = new ArrayList<>();
        MyApplication.themeName = ((ThemeItem) this.themes.get(position)).path.substring(((ThemeItem) this.themes.get(position)).path.lastIndexOf("/"));
        File file = new File(getFilesDir() + "/Theme_Zip" + MyApplication.themeName);
        for (File themeFile : file.listFiles()) {
            // Any path containing "thumb" is left out of themeFiles, so it does not count toward
            // the frame total.
            if (!themeFile.getAbsolutePath().contains("thumb")) {
                this.themeFiles.add(themeFile.getAbsolutePath());
            }
        }
        // The sort is lexicographic, so "10.png" comes before "2.png"; the frame paths below are
        // built from numbers instead of from this order.
        Collections.sort(this.themeFiles);
        ArrayList frames = new ArrayList<>();
        // The loop starts at 1 and stops one short of the count. With 5 entries kept above, frames
        // holds 1.png through 4.png.
        for (int i = 1; i < this.themeFiles.size(); i++) {
            frames.add(file.getAbsolutePath() + "/" + i + ".png");
        }
        // The ImageLoader is created once, lazily, and then shared by every later theme switch.
        if (ImageLoader.instance == null) {
            ImageLoader config = new ImageLoader(7);
            // Boolean.valueOf is true only for the text "true" in any case, so flagValue ends up
            // as exactly "true" or "false".
            config.flagValue = String.valueOf(Boolean.valueOf(getString(R.string.effect_frame_flag)));
            ImageLoader.instance = config;
        }
        ImageLoader config = ImageLoader.instance;
        ImageView view = this.themeImage;
        // A new ThumbnailHolder replaces the old one on every theme switch, and requestUpdate
        // starts it on the new frame paths.
        this.themeLoader = new ThumbnailHolder(config, view, frames);
        this.themeLoader.requestUpdate();
    }

    /**
     * Pauses only when a player exists and is playing, so it is harmless to call when there is no
     * music.
     */
    public final void pauseMusic() {
        MediaPlayer player = this.musicPlayer;
        if (player != null && player.isPlaying()) {
            this.musicPlayer.pause();
        }
    }

    /**
     * Does nothing when the application holds no selected music.
     */
    public final void prepareMusic() {
        AudioInfo audio = this.app.selectedMusic;
        if (audio != null) {
            // MediaPlayer.create already prepares the player, so the following prepare() may throw
            // IllegalStateException, which is caught and only logged. The previous player is
            // released first; a track that cannot be opened leaves musicPlayer null.
            if (this.musicPlayer != null) {
                this.musicPlayer.release();
            }
            this.musicPlayer = MediaPlayer.create(this, Uri.parse(audio.uri));
            if (this.musicPlayer == null) {
                return;
            }
            // Looping keeps the track repeating for as long as the preview runs.
            this.musicPlayer.setLooping(true);
            try {
                this.musicPlayer.prepare();
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onSelected(int resId) {
        if (resId == -1) {
            this.frameImage.setImageDrawable(null);
        } else {
            this.frameImage.setImageResource(resId);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results leave the editor unchanged.
        if (resultCode == RESULT_OK) {
            // Request 444 only closes the panels.
            if (requestCode == 444) {
                hideControls();
            } else if (requestCode == 5555) {
                hideControls();
                // Inflating with container as the root attaches the sticker and returns container
                // itself, so the new sticker is the last child read on the next line.
                ViewGroup group = (FrameLayout) this.inflater.inflate(R.layout.new_sticker, this.container);
                this.textStickerView = (ClgSingleFingerView) group.getChildAt(group.getChildCount() - 1);
                ArrayList stickers = StickerRegistry.stickers;
                // The id is taken from the registry size before the add, so it matches the
                // sticker's index there; with 2 stickers registered, the new one gets 2.
                this.textStickerView.setTag(new StickerIdHolder(stickers.size()));
                stickers.add(new StickerViewTag(this.textStickerView, stickers.size()));
                // The image comes from the static resultBitmap that TextStickerActivity left
                // behind.
                this.textStickerView.setDrawable(new BitmapDrawable(getResources(), TextStickerActivity.resultBitmap));
                // After showing the new sticker's handles, the loop hides handles on every
                // registered sticker, including the one just added.
                this.textStickerView.showHandles();
                for (int i = 0; i < StickerRegistry.stickers.size(); i++) {
                    ((StickerViewTag) StickerRegistry.stickers.get(i)).sticker.hideHandles();
                }
            } else if (requestCode == 100) {
                hideControls();
                loadThemes();
                // The returned name is lowercased and compared case-insensitively against theme
                // names. A match re-selects that theme, rebuilds the strip and restarts the frames
                // and media; with no match, nothing changes beyond the closed panels.
                String lowerCase = intent.getStringExtra("result").toLowerCase();
                for (int i = 0; i < this.themes.size(); i++) {
                    if (((ThemeItem) this.themes.get(i)).name.equalsIgnoreCase(lowerCase)) {
                        this.selectedTheme = i;
                        loadThemeThumbnails();
                        loadTheme(i);
                        this.themeRunnable.resumeMedia();
                    }
                }
            } else if (requestCode == 101) {
                // The flag is stored on the shared application object before prepareMusic reads
                // the selected track from that same object.
                boolean musicPicked = intent.getBooleanExtra("result", false);
                MyApplication application = this.app;
                application.musicSelected = musicPicked;
                String audioUri = application.selectedMusic.uri;
                prepareMusic();
                hideControls();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The first back press only closes the edit panel; the next one stops music and asks for
        // confirmation to leave.
        if (this.effectsLayout.getVisibility() == View.VISIBLE) {
            this.effectsLayout.setVisibility(View.GONE);
            return;
        }
        try {
            MediaPlayer player = this.musicPlayer;
            if (player != null) {
                // Stopping a player that is in an invalid state throws IllegalStateException,
                // which the surrounding try only logs.
                player.stop();
            }
            pauseMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Dialog dialog = new Dialog(this, R.style.DialogAnimationForce);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_finish_yes_no);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // YES hands the dialog to ActionClickListener with action 3, and NO only dismisses it.
        dialog.findViewById(R.id.btnYES).setOnClickListener(new ActionClickListener(this, 3, dialog));
        dialog.findViewById(R.id.btnNO).setOnClickListener(new DialogDismissListener(dialog, 1));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_single_photo_effect);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("Please Wait");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.app = MyApplication.instance;
        this.inflater = LayoutInflater.from(this);
        this.themes = new ArrayList<>();
        StickerRegistry.reset();
        // Glide's in-memory cache is cleared before full-size bitmaps are decoded for this screen.
        com.bumptech.glide.Glide.get(this).clearMemory();
        // Unpack the bundled themes that are not on disk yet
        for (int i = 1; i <= 8; i++) {
            // Archives theme1 to theme8 are each unpacked only if their folder is missing. A
            // failed archive is logged and the loop moves on to the next one.
            if (!new File(MediaUtils.getThemeDirectory(this) + "/theme" + i).exists()) {
                try {
                    MediaUtils.unzipStream(getAssets().open("theme" + i + ".zip"), MediaUtils.getThemeDirectory(this));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        this.container = findViewById(R.id.flstickerEffect);
        this.overlayLayout = findViewById(R.id.ll_edit_main);
        this.bottomOverlay = findViewById(R.id.play_overlay);
        this.effectLayout = findViewById(R.id.lleffect);
        this.musicLayout = findViewById(R.id.llmusic);
        this.textLayout = findViewById(R.id.lltext);
        this.filterLayout = findViewById(R.id.llfilter);
        this.framesLayout = findViewById(R.id.llframes);
        this.stickerLayout = findViewById(R.id.llsticker);
        this.optionsLayout = findViewById(R.id.effect_options_panel);
        this.adjustLayout = findViewById(R.id.effect_adjust_panel);
        this.popupLayout = findViewById(R.id.effect_popup_panel);
        this.effectsLayout = findViewById(R.id.effect_main_panel);
        this.layoutRecycler = findViewById(R.id.layout_rv);
        // The layout picker is shown as a grid of 6 columns.
        this.layoutRecycler.setLayoutManager(new GridLayoutManager(this, 6));
        this.toolbarRecycler = findViewById(R.id.rvEditToolbar);
        this.toolbarRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.toolbarRecycler.setAdapter(new IconAdapter(this));
        this.toolbarRecycler.setItemAnimator(new DefaultItemAnimator());
        this.frameImage = findViewById(R.id.effect_frame_overlay);
        // The index passed to each shared listener (0 to 9 across this method) selects which
        // action that click runs.
        this.stickerLayout.setOnClickListener(new SinglePhotoEffectClickListener(this, 0));
        this.effectLayout.setOnClickListener(new SinglePhotoEffectClickListener(this, 1));
        this.musicLayout.setOnClickListener(new SinglePhotoEffectClickListener(this, 2));
        this.textLayout.setOnClickListener(new SinglePhotoEffectClickListener(this, 3));
        this.filterLayout.setOnClickListener(new SinglePhotoEffectClickListener(this, 4));
        this.framesLayout.setOnClickListener(new SinglePhotoEffectClickListener(this, 5));
        findViewById(R.id.effect_preview).setOnClickListener(new SinglePhotoEffectClickListener(this, 6));
        loadThemeThumbnails();
        this.imagePath = getIntent().getStringExtra("processedImagePath");
        File imageFile = new File(this.imagePath);
        // photoBitmap is null when the file does not exist. originalBitmap is decoded again with
        // ARGB_8888 so it has full color and alpha.
        this.photoBitmap = imageFile.exists() ? BitmapFactory.decodeFile(imageFile.getAbsolutePath()) : null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        this.originalBitmap = BitmapFactory.decodeFile(this.imagePath, options);
        new BackgroundTask(0, this).execute(new Void[0]);
        ((ImageView) findViewById(R.id.ivtest)).setImageBitmap(this.originalBitmap);
        this.themeImage = findViewById(R.id.effect_theme_frames);
        loadThemes();
        // loadThemes must come before loadTheme, which indexes into themes by position.
        loadTheme(this.selectedTheme);
        findViewById(R.id.ivBack).setOnClickListener(new SinglePhotoEffectClickListener(this, 7));
        findViewById(R.id.done).setOnClickListener(new SinglePhotoEffectClickListener(this, 8));
        // A FALSE_TEXT of "true" in any case gives a black full-screen loading dialog; any other
        // value gives a transparent, animated one.
        if (DispatchHolder.FALSE_TEXT.equalsIgnoreCase("true")) {
            this.loadingDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        } else {
            this.loadingDialog = new Dialog(this, R.style.DialogAnimationForce);
            this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // requestWindowFeature must come before setContentView on a Dialog, so this order has to
        // be kept.
        this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setContentView(R.layout.loading_dialog);
        this.dialogMessage = this.loadingDialog.findViewById(R.id.load_dialog_text);
        this.resultLayout = this.loadingDialog.findViewById(R.id.nativelayout);
        this.titleTextView = this.loadingDialog.findViewById(R.id.nativetitle);
        this.subtitleTextView = this.loadingDialog.findViewById(R.id.native_body);
        findViewById(R.id.imgSave).setOnClickListener(new SinglePhotoEffectClickListener(this, 9));
        // If music was already picked, media playback resumes right away; otherwise a
        // LoadingThread is started instead.
        if (this.app.musicSelected) {
            this.themeRunnable.resumeMedia();
        } else {
            new LoadingThread(1, this).start();
        }
        this.frameMain = findViewById(R.id.frameMain);
        this.adFrame = findViewById(R.id.adContainerView);
        // The banner is set up only when consent allows ad requests; otherwise its bar is hidden.
        if (ConsentManager.getInstance(getApplicationContext()).consentChecker.canRequestAds()) {
            this.adFrame.post(new SwitchRunnable(4, this));
        } else {
            findViewById(R.id.ll_bar).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Setting the player to null after release stops later code from using a released player.
        if (this.musicPlayer != null) {
            this.musicPlayer.release();
            this.musicPlayer = null;
        }
        AdLifecycleController controller = this.lifecycleController;
        if (controller != null) {
            controller.destroy();
        }
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdLifecycleController controller = this.lifecycleController;
        if (controller != null) {
            controller.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdLifecycleController controller = this.lifecycleController;
        if (controller != null) {
            controller.resume();
        }
    }
}
