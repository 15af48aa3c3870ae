package app.media;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** The app's folders, set once from the application context (MyApplication.onCreate). */
public final class AppStorage {
    // private cache
    public static File cacheDir;
    // work files of the slideshow: concat lists and per-theme frame folders
    public static File tempDir;
    // public folder holding "Baby Video Maker"
    public static File publicDir;
    /**
     * The "Baby Video Maker" folder under the public Movies folder.
     */
    public static File outputDir;
    public static File tempVideoDir;
    public static File tempAudioDir;
    // the chosen overlay frame, scaled to the video size
    public static File frameFile;

    private AppStorage() {
    }

    /**
     * Must run before any field is read; every field is null until then.
     */
    public static void init(Context context) {
        cacheDir = context.getCacheDir();
        tempDir = new File(context.getFilesDir(), "temp");
        publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        outputDir = new File(publicDir, "Baby Video Maker");
        tempVideoDir = new File(cacheDir, "temp_videos");
        tempAudioDir = new File(cacheDir, "temp_audio");
        frameFile = new File(new File(cacheDir, "frame"), "frame.png");
        // Only tempDir is created here; the other folders are left to their users.
        tempDir.mkdirs();
    }

    /**
     * Creates the parent folder of file; for frameFile that is cache/frame.
     */
    public static void createFrameDirectory(File file) {
        file.getParentFile().mkdirs();
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty folder; a plain file
     * lists as null and is deleted directly. Failed deletes are ignored.
     */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
