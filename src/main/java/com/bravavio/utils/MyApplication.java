package com.bravavio.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.media.AppStorage;
import app.media.BaseApplication;
import app.media.ThemeType;
import app.model.AudioInfo;
import app.model.PhotoEntry;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bravavio.activity.ProgressActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The application: shared selection and video-pipeline state of every screen, and the Volley queue.
 */
public class MyApplication extends BaseApplication {
    /**
     * Set in onCreate; null before the application is created.
     */
    public static MyApplication instance;
    public static RequestQueue requestQueue;

    // output size of the videos (even, for libx264); square, as VideoEffectActivity's setdar=1:1
    public static int videoWidth = 720;
    public static int videoHeight = 720;

    // photos chosen for the video, in order
    public static ArrayList<PhotoEntry> selectedImages = new ArrayList<>();
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    // album name -> photos of that album
    public HashMap<String, ArrayList<PhotoEntry>> folderImages = new HashMap<>();
    // key of the album shown
    public String selectedFolder;

    /**
     * When set, a running ImageCreatorService stops before its next frame.
     */
    public static boolean imagesChanged;
    // editing from the preview screen
    public static boolean isEditing;
    // replace-one-photo mode
    public boolean isReplaceMode;
    public Object replaceTarget;

    /**
     * The render service compares against getSelectedTheme(), not this field.
     */
    public ThemeType selectedTheme = ThemeType.Shine;
    // folder ("/themeN") of the video-effect theme chosen on VideoEffectActivity
    public static String currentTheme = "";
    public static String themeName;
    public static String selectedThemeFolder;

    // frames written for the slideshow, in order
    public ArrayList<String> framePaths = new ArrayList<>();
    // lowest photo index whose frames must be rendered again
    public int currentPosition = Integer.MAX_VALUE;
    public int currentIndex = -1;
    public boolean imagesReady;
    /**
     * Cleared each time ImageCreatorService starts a render.
     */
    public static boolean isStopped;
    public boolean isCancelled;
    public boolean paused;
    public boolean isProcessing;

    // seconds each photo is shown
    public float secondsPerImage = 2.0f;
    public int frameResId = -1;

    // music of the video; null = none
    public AudioInfo selectedMusic;
    // the user picked music
    public boolean musicSelected;
    public boolean musicChanged;
    public static int selectedMusicIndex = -1;
    public static ArrayList audioList = new ArrayList();

    // export progress screen while it is open
    public ProgressActivity progressListener;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // One Volley queue for the whole process, used through addToRequestQueue.
        requestQueue = Volley.newRequestQueue(this);
        AppStorage.init(this);
    }

    /**
     * True when a running service has the class's name. Newer Android versions list only the
     * caller's own services, which is enough here.
     */
    public static boolean isServiceRunning(Context context, Class<?> cls) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    /** Fills folderImages from MediaStore.Images once (the picker asks; storage permission is asked before). */
    public void loadFolderImages() {
        // Loaded once: photos added to the device later appear only after the map is emptied or
        // the process restarts.
        if (!folderImages.isEmpty()) {
            return;
        }
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // A null cursor is allowed: try-with-resources skips closing a null resource, and the loop
        // does not run.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                PhotoEntry entry = new PhotoEntry();
                entry.imagePath = c.getString(0);
                entry.folderName = c.getString(1);
                // Photos keep the newest-first order within each album; the albums themselves are
                // in HashMap order.
                folderImages.computeIfAbsent(entry.folderName, k -> new ArrayList<>()).add(entry);
            }
        }
    }

    public void removeSelectedImage(int index) {
        // Throws for an index outside the list; the entry's count never goes below 0.
        PhotoEntry entry = selectedImages.remove(index);
        if (entry.count > 0) {
            entry.count--;
        }
    }

    public void clearSelection() {
        for (PhotoEntry entry : selectedImages) {
            // Counts are reset while the entries are still in the list, before it is emptied.
            entry.count = 0;
        }
        selectedImages.clear();
    }

    // name of the slideshow theme saved by the theme list
    public String getSelectedTheme() {
        // Shine when no theme has been saved.
        return getSharedPreferences("theme", Context.MODE_PRIVATE).getString("current_theme", ThemeType.Shine.toString());
    }

    /** After an export: no photo waits for new frames and no stop request is left over. */
    public void refresh() {
        // Integer.MAX_VALUE means that no photo index is waiting.
        currentPosition = Integer.MAX_VALUE;
        isCancelled = false;
    }
}
