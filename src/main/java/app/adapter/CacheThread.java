/*
 * Runs one file-system job off the UI thread: mode 0 empties the folder named by path under
 * AppStorage.tempDir, and any other mode hands path to FolderTask.
 */
package app.adapter;

import java.io.File;

import app.media.AppStorage;
import app.worker.FolderTask;

public final class CacheThread extends Thread {

    public final String path;
    public final int mode;

    public CacheThread(String path, int mode) {
        this.mode = mode;
        this.path = path;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                File cacheDir = AppStorage.publicDir;
                File mediaCacheDir = new File(AppStorage.tempDir, this.path);
                // The folder is created if missing before it is passed to deleteRecursively.
                if (!mediaCacheDir.exists()) {
                    mediaCacheDir.mkdirs();
                }
                AppStorage.deleteRecursively(mediaCacheDir);
                return;
            default:
                new FolderTask(null).process(this.path);
                return;
        }
    }
}
