package com.bravavio.activity;

import B1.AnimationHost;

import C2.AdConsentChecker;

import G.AdStartRunnable;

import M1.AdLifecycleController;
import M1.BannerAdController;

import Q0.ActionClickListener;
import Q0.BackgroundTask;
import Q0.DialogDismissListener;
import Q0.LoadingThread;
import Q0.PhotoEffectCallbacks;
import Q0.SinglePhotoEffectClickListener;
import Q0.ThumbClickListener;

import R0.IconAdapter;
import R0.SelectionListener;
import R0.ThumbAdapter;

import T1.AdConfig;

import T.ContentInfoHolder;

import W0.AudioInfo;
import W0.ThemeInfo;

import Z.DispatchHolder;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import c0.ResultContract;

import com.bravavio.R;
import com.bravavio.stickerdata.ClgSingleFingerView;
import com.bravavio.utils.MyApplication;

import d.ResultLauncher;

import d1.StickerEntry;
import d1.StickerTag;

import g.AppContext;

import app.media.MediaUtils;
import app.media.StickerRegistry;
import app.media.ThumbnailHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import t0.ListItemAnimator;

import app.di.NativeAd;

/**
 * Editor that places one photo under an animated theme with optional music, stickers, text and
 * frames, and saves the result.
 */
public class SinglePhotoEffectActivity extends AppContext implements SelectionListener {
    public LinearLayoutCompat nativeLayout;
    public AppCompatTextView nativeTitle;
    public AppCompatTextView nativeBody;
    public MyApplication app;
    public File inputFile;
    public File outputFile;
    public Bitmap resultBitmap;
    public String[] imagePaths;
    public Bitmap originalBitmap;
    public LinearLayout longLayout;
    public ThumbAdapter thumbAdapter;
    public LayoutInflater inflater;
    public ImageView themeImage;
    public View editMainView;
    public TextView loadingText;
    public FrameLayout stickerContainer;
    public LinearLayout effectThemeLayout;
    public RelativeLayout frameMain;
    public LinearLayout framesLayout;
    public LinearLayout musicLayout;
    public LinearLayout textLayout;
    public LinearLayout stickerLayout;
    public LinearLayout effectLayout;
    public LinearLayout filterLayout;
    public ImageView frameImage;
    public MediaPlayer mediaPlayer;
    public String selectedPath;
    public ThumbnailHolder thumbnailHolder;
    public Dialog loadingDialog;
    public ProgressDialog progressDialog;
    public RecyclerView layoutRecycler;
    public LinearLayout adjustPhotoLayout;
    public String imagePath;
    public ClgSingleFingerView stickerView;
    public ClgSingleFingerView textStickerView;
    public LinearLayout mainEditLayout;
    public ArrayList themes;
    public ArrayList themeNames;
    public Bitmap processedBitmap;
    public String savedPath;
    public ArrayList themeFiles;
    public RecyclerView toolbarRecycler;
    public FrameLayout adContainer;
    public BannerAdController adView;
    public NativeAd nativeAd;
    public boolean isSaved = false;
    public final Handler handler = new Handler();
    public final AnimationHost animationHost = new AnimationHost(this, 2);
    public final float scaleFactor;
    public int selectedTheme;
    public boolean saved;
    public final ResultLauncher resultLauncher;

    /**
     * The result launcher is registered in the constructor because registration has to happen
     * before the activity reaches the started state.
     */
    public SinglePhotoEffectActivity() {
        scaleFactor = 2.5F;
        selectedTheme = 0;
        saved = false;
        resultLauncher = registerForActivityResult(new ResultContract(2), new PhotoEffectCallbacks(this));
    }

    /**
     * Closes the editing panels; mainEditLayout is made invisible rather than gone, so it keeps
     * its space in the layout.
     */
    public final void hidePanels() {
        this.adjustPhotoLayout.setVisibility(8);
        this.mainEditLayout.setVisibility(4);
        this.longLayout.setVisibility(8);
        this.effectThemeLayout.setVisibility(8);
    }

    /** Builds the theme thumbnail strip from the unpacked theme folders. */
    public final void loadThemeThumbs() {
        // Each theme folder must contain theme.png; if it is missing, decodeFile returns null and
        // the thumbnail shows empty.
        this.themeImage = (ImageView) findViewById(2131296499);
        ViewGroup group = (LinearLayout) findViewById(2131296474);
        group.removeAllViews();
        LayoutInflater layoutInflater = getLayoutInflater();
        ArrayList thumbs = new ArrayList<>();
        // listFiles returns null when the directory is missing, which would throw on files.length.
        File[] files = new File(MediaUtils.getThemeDirectory(this)).listFiles();
        BitmapFactory.Options options = new BitmapFactory.Options();
        this.themeNames = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            thumbs.add(BitmapFactory.decodeFile(files[i].getAbsolutePath() + "/theme.png", options));
            this.themeNames.add(files[i].getName());
        }
        // The marker list is shared with every click listener, so one tap can hide all the other
        // markers and show its own.
        ArrayList markers = new ArrayList<>(thumbs.size());
        for (int i = 0; i < thumbs.size(); i++) {
            View view = layoutInflater.inflate(2131492912, group, false);
            ImageView thumbView = (ImageView) view.findViewById(2131296590);
            ImageView marker = (ImageView) view.findViewById(2131296663);
            markers.add(marker);
            marker.setVisibility(8);
            thumbView.setImageBitmap((Bitmap) thumbs.get(i));
            if (i == this.selectedTheme) {
                marker.setVisibility(0);
            }
            thumbView.setOnClickListener(new ThumbClickListener(this, markers, i, marker, 0));
            group.addView(view.findViewById(2131296619));
        }
    }

    /**
     * Rebuilds themes from the theme directory in listFiles order, which the file system does not
     * guarantee to be sorted; indexes into themes follow that order.
     */
    public final void loadThemes() {
        this.themes.clear();
        File file = new File(MediaUtils.getThemeDirectory(this));
        if (file.isDirectory()) {
            for (File themeDir : file.listFiles()) {
                this.themes.add(new ThemeInfo(themeDir.getAbsoluteFile().getName(), themeDir.getAbsoluteFile() + "/theme2/theme.png",
                        String.valueOf(themeDir.getAbsoluteFile())));
                for (int i = 0; i < this.themes.size(); i++) {
                    String name = ((ThemeInfo) this.themes.get(i)).name;
                    String thumbPath = ((ThemeInfo) this.themes.get(i)).thumbPath;
                    String path = ((ThemeInfo) this.themes.get(i)).path;
                }
            }
        }
    }

    /**
     * Stops any running frame animation before switching, so two holders never drive themeImage at
     * once.
     */
    public final void applyTheme(int position) {
        ThumbnailHolder holder = this.thumbnailHolder;
        if (holder != null) {
            holder.clearPending();
        }
        this.selectedTheme = position;
        this.themeFiles = new ArrayList<>();
        // Keeps the last path segment including its leading "/", e.g. "/theme3", so it can be
        // appended directly to "/Theme_Zip".
        MyApplication.selectedThemeFolder = ((ThemeInfo) this.themes.get(position)).path.substring(((ThemeInfo) this.themes.get(position)).path.lastIndexOf("/"));
        File file = new File(getFilesDir() + "/Theme_Zip" + MyApplication.selectedThemeFolder);
        for (File themeFile : file.listFiles()) {
            if (!themeFile.getAbsolutePath().contains("thumb")) {
                this.themeFiles.add(themeFile.getAbsolutePath());
            }
        }
        // Sorting is lexicographic, but only the count matters below; frame names are rebuilt
        // numerically.
        Collections.sort(this.themeFiles);
        ArrayList frames = new ArrayList<>();
        // Starts at 1 and stops one short of the file count: 5 non-thumb files give frames 1.png
        // to 4.png.
        for (int i = 1; i < this.themeFiles.size(); i++) {
            frames.add(file.getAbsolutePath() + "/" + i + ".png");
        }
        // AdConfig is created once, lazily, and then shared by every later theme switch.
        if (AdConfig.instance == null) {
            AdConfig config = new AdConfig(7);
            config.flagValue = String.valueOf(Boolean.valueOf(getString(2131886126)));
            AdConfig.instance = config;
        }
        AdConfig config = AdConfig.instance;
        ImageView view = this.themeImage;
        this.thumbnailHolder = new ThumbnailHolder(config, view, frames);
        this.thumbnailHolder.start();
    }

    public final void pauseMusic() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null && player.isPlaying()) {
            this.mediaPlayer.pause();
        }
    }

    public final void prepareMusic() {
        AudioInfo audio = this.app.selectedAudio;
        if (audio != null) {
            // MediaPlayer.create already prepares the player, so the following prepare() may throw
            // IllegalStateException, which is caught and only logged.
            this.mediaPlayer = MediaPlayer.create(this, Uri.parse(audio.uri));
            this.mediaPlayer.setLooping(true);
            try {
                this.mediaPlayer.prepare();
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onItemSelected(int i) {
        // -1 clears the frame overlay; any other value is taken as a drawable resource id.
        if (i == -1) {
            this.frameImage.setImageDrawable(null);
        } else {
            this.frameImage.setImageResource(i);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; cancelled results leave the editor unchanged.
        if (resultCode == -1) {
            if (requestCode == 444) {
                hidePanels();
            } else if (requestCode == 5555) {
                hidePanels();
                ViewGroup group = (FrameLayout) this.inflater.inflate(R.layout.new_sticker, this.stickerContainer);
                // inflate with a root returns the root, so the new sticker view is its last child.
                this.textStickerView = (ClgSingleFingerView) group.getChildAt(group.getChildCount() - 1);
                ArrayList stickers = StickerRegistry.stickers;
                // The tag and the entry both take the registry size before the add, so each
                // sticker's index matches its list position.
                this.textStickerView.setTag(new StickerTag(stickers.size()));
                stickers.add(new StickerEntry(this.textStickerView, stickers.size()));
                this.textStickerView.setDrawable(new BitmapDrawable(getResources(), TextStickerActivity.stickerBitmap));
                this.textStickerView.init();
                // Every sticker is refreshed after the new one is added.
                for (int i = 0; i < StickerRegistry.stickers.size(); i++) {
                    ((StickerEntry) StickerRegistry.stickers.get(i)).stickerView.refresh();
                }
            } else if (requestCode == 100) {
                hidePanels();
                loadThemes();
                // Matching ignores case, so lowering the extra first does not change which theme
                // is found.
                String lowerCase = intent.getStringExtra("result").toLowerCase();
                for (int i = 0; i < this.themes.size(); i++) {
                    if (((ThemeInfo) this.themes.get(i)).name.equalsIgnoreCase(lowerCase)) {
                        this.selectedTheme = i;
                        loadThemeThumbs();
                        applyTheme(i);
                        this.animationHost.start();
                    }
                }
            } else if (requestCode == 101) {
                // selectedAudio is read with no null check, so it must already be set whenever
                // request 101 returns OK.
                boolean booleanExtra = intent.getBooleanExtra("result", false);
                MyApplication application = this.app;
                application.musicSelected = booleanExtra;
                String audioUri = application.selectedAudio.uri;
                prepareMusic();
                hidePanels();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // 0 is VISIBLE: the first back press only closes the edit panel; the next one stops music
        // and asks for confirmation to leave.
        if (this.mainEditLayout.getVisibility() == 0) {
            this.mainEditLayout.setVisibility(8);
            return;
        }
        try {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.stop();
            }
            pauseMusic();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Dialog dialog = new Dialog(this, R.style.DialogAnimationForce);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_finish_yes_no);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
        this.progressDialog.setProgressStyle(0);
        this.app = MyApplication.instance;
        this.inflater = LayoutInflater.from(this);
        this.themes = new ArrayList<>();
        // Clears stickers left over from an earlier editor session, because the registry is
        // static.
        StickerRegistry.reset();
        com.bumptech.glide.a_2.b(this).a();
        // Unpack the bundled themes that are not on disk yet
        for (int i = 1; i <= 8; i++) {
            if (!new File(MediaUtils.getThemeDirectory(this) + "/theme" + i).exists()) {
                try {
                    MediaUtils.unzipStream(getAssets().open("theme" + i + ".zip"), MediaUtils.getThemeDirectory(this));
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        this.stickerContainer = (FrameLayout) findViewById(R.id.flstickerEffect);
        this.editMainView = findViewById(R.id.ll_edit_main);
        this.effectLayout = (LinearLayout) findViewById(R.id.lleffect);
        this.musicLayout = (LinearLayout) findViewById(R.id.llmusic);
        this.textLayout = (LinearLayout) findViewById(R.id.lltext);
        this.filterLayout = (LinearLayout) findViewById(R.id.llfilter);
        this.framesLayout = (LinearLayout) findViewById(R.id.llframes);
        this.stickerLayout = (LinearLayout) findViewById(R.id.llsticker);
        this.effectThemeLayout = (LinearLayout) findViewById(2131296470);
        this.adjustPhotoLayout = (LinearLayout) findViewById(2131296513);
        this.longLayout = (LinearLayout) findViewById(2131296484);
        this.mainEditLayout = (LinearLayout) findViewById(2131296524);
        this.layoutRecycler = (RecyclerView) findViewById(R.id.layout_rv);
        this.layoutRecycler.setLayoutManager(new GridLayoutManager(6));
        this.toolbarRecycler = (RecyclerView) findViewById(R.id.rvEditToolbar);
        this.toolbarRecycler.setLayoutManager(new LinearLayoutManager(0));
        this.toolbarRecycler.setAdapter(new IconAdapter(this));
        this.toolbarRecycler.setItemAnimator(new ListItemAnimator());
        this.frameImage = (ImageView) findViewById(2131296483);
        this.stickerLayout.setOnClickListener(new SinglePhotoEffectClickListener(this, 0));
        this.effectLayout.setOnClickListener(new SinglePhotoEffectClickListener(this, 1));
        this.musicLayout.setOnClickListener(new SinglePhotoEffectClickListener(this, 2));
        this.textLayout.setOnClickListener(new SinglePhotoEffectClickListener(this, 3));
        this.filterLayout.setOnClickListener(new SinglePhotoEffectClickListener(this, 4));
        this.framesLayout.setOnClickListener(new SinglePhotoEffectClickListener(this, 5));
        ((RelativeLayout) findViewById(2131296475)).setOnClickListener(new SinglePhotoEffectClickListener(this, 6));
        // Thumbnails are built after the theme unpack so newly extracted folders are listed.
        loadThemeThumbs();
        this.imagePath = getIntent().getStringExtra("processedImagePath");
        // getStringExtra can return null, and new File(null) would throw here.
        File file2 = new File(this.imagePath);
        this.processedBitmap = file2.exists() ? BitmapFactory.decodeFile(file2.getAbsolutePath()) : null;
        new BackgroundTask(0, this).execute(new Void[0]);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        this.originalBitmap = BitmapFactory.decodeFile(this.imagePath, options);
        ((ImageView) findViewById(R.id.ivtest)).setImageBitmap(this.originalBitmap);
        this.themeImage = (ImageView) findViewById(2131296499);
        loadThemes();
        // loadThemes must come before applyTheme, which indexes into themes by position.
        applyTheme(this.selectedTheme);
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new SinglePhotoEffectClickListener(this, 7));
        ((TextView) findViewById(R.id.done)).setOnClickListener(new SinglePhotoEffectClickListener(this, 8));
        // A "true" flag selects a full-screen black loading dialog; otherwise a transparent
        // animated one is used.
        if (DispatchHolder.dialogStyleFlag.equalsIgnoreCase("true")) {
            this.loadingDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        } else {
            this.loadingDialog = new Dialog(this, R.style.DialogAnimationForce);
            this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        this.loadingDialog.requestWindowFeature(1);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setContentView(R.layout.loading_dialog);
        this.loadingText = (TextView) this.loadingDialog.findViewById(R.id.load_dialog_text);
        this.nativeLayout = (LinearLayoutCompat) this.loadingDialog.findViewById(R.id.nativelayout);
        this.nativeTitle = (AppCompatTextView) this.loadingDialog.findViewById(R.id.nativetitle);
        this.nativeBody = (AppCompatTextView) this.loadingDialog.findViewById(R.id.native_body);
        ((LinearLayout) findViewById(R.id.imgSave)).setOnClickListener(new SinglePhotoEffectClickListener(this, 9));
        // With music already selected the animation starts at once; otherwise LoadingThread
        // handles startup.
        if (this.app.musicSelected) {
            this.animationHost.start();
        } else {
            new LoadingThread(1, this).start();
        }
        this.frameMain = (RelativeLayout) findViewById(R.id.frameMain);
        this.adContainer = (FrameLayout) findViewById(R.id.adContainerView);
        if (((AdConsentChecker) ContentInfoHolder.getInstance(getApplicationContext()).consentInformation).canRequestAds()) {
            this.adContainer.post(new AdStartRunnable(4, this));
        } else {
            findViewById(R.id.ll_bar).setVisibility(8);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdLifecycleController controller = this.adView;
        if (controller != null) {
            controller.destroy();
        }
        // The native ad is released only on destroy; pause and resume apply to the banner alone.
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdLifecycleController controller = this.adView;
        if (controller != null) {
            controller.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdLifecycleController controller = this.adView;
        if (controller != null) {
            controller.resume();
        }
    }
}
