package app.worker;

import app.media.AppStorage;

import java.io.File;

/** Clears a cache folder given by path (CacheThread's second kind). */
public final class FolderTask {
    public final Object owner;

    public FolderTask(Object owner) {
        this.owner = owner;
    }

    /**
     * Deletes the folder at path together with everything in it.
     */
    public void process(String path) {
        AppStorage.deleteRecursively(new File(path));
    }
}
