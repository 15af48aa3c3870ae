package effects;

import java.io.File;

/**
 * Deletes one file off the calling thread.
 */
public final class FileCleanupThread extends Thread {
    public final File file;

    public FileCleanupThread(File file) {
        this.file = file;
    }

    @Override
    public void run() {
        // The result of delete is ignored; a missing file is not an error.
        file.delete();
    }
}
