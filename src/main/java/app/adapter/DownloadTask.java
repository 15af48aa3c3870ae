/*
 * Downloads an effect archive to targetPath in the background and reports percent progress to
 * progressText. Back on the UI thread it unzips the archive into a folder named after the owner's
 * current effect and finishes the activity with that name. The owner's downloading flag is shared
 * with the UI: clearing it stops the read loop between chunks, and onPostExecute takes the failure
 * path unless the flag is still set. Each ending deletes the archive and dismisses the dialog
 * shown in onPreExecute.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import app.media.MediaUtils;

public final class DownloadTask extends AsyncTask {

    public final String targetPath;
    public final String url;
    public final TextView progressText;
    public final int totalSize;
    public final Dialog dialog;


    public final EffectAdapter owner;

    public DownloadTask(EffectAdapter owner, String url, String targetPath, TextView progressText, int totalSize, Dialog dialog) {
        this.owner = owner;
        this.targetPath = targetPath;
        this.url = url;
        this.progressText = progressText;
        this.totalSize = totalSize;
        this.dialog = dialog;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        try {
            URL url = new URL(this.url);
            url.openConnection().connect();
            try (BufferedInputStream inputStream = new BufferedInputStream(url.openStream(), 8192);
                    FileOutputStream fileOutputStream = new FileOutputStream(this.targetPath)) {
                byte[] bytes = new byte[1024];
                long downloadedSize = 0;
                while (true) {
                    int count = inputStream.read(bytes);
                    // The flag is checked after every read, so a cancel stops the copy within one
                    // 1 KB chunk and leaves the partial file for onPostExecute to delete.
                    if (count == -1 || !this.owner.downloading) {
                        break;
                    }
                    downloadedSize += count;
                    // Percent is computed from totalSize as given: 512000 of 1024000 bytes gives
                    // 50. A larger real file gives values above 100, which onProgressUpdate shows
                    // as 100%. A totalSize of 0 makes the long division throw, which ends in the
                    // null result.
                    publishProgress(new String[]{"" + ((int) ((downloadedSize * 100) / this.totalSize))});
                    fileOutputStream.write(bytes, 0, count);
                }
                fileOutputStream.flush();
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            // A failed download returns null, so onPostExecute deletes the partial file.
            e.getMessage();
            return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        Activity activity = owner.activity;
        // Success path needs a completed download, the file and downloading still set; a failed
        // or cancelled download falls to the else branch.
        if (result != null && new File(this.targetPath).exists() && this.owner.downloading) {
            try {
                String themeDirectory = MediaUtils.getThemeDirectory(activity);
                // The effect name becomes the folder name, so the check below rejects any name
                // whose canonical path leaves themeDirectory, such as one containing ..; a
                // rejected archive is deleted without unzipping.
                String destination = themeDirectory + this.owner.currentEffect.name + File.separator;
                if (!isInsideFolder(new File(themeDirectory), new File(destination))) {
                    new File(this.targetPath).delete();
                    this.dialog.dismiss();
                    return;
                }
                MediaUtils.unzipFile(new File(this.targetPath), destination);
                new File(this.targetPath).delete();
                this.dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("result", this.owner.currentEffect.name);
                // Returns the effect name to the calling activity in the result extra under result
                // code 100.
                activity.setResult(100, intent);
                activity.finish();
            } catch (Exception e) {
                // A failed unzip deletes the archive and closes the dialog, as a rejected name does.
                new File(this.targetPath).delete();
                this.dialog.dismiss();
            }
        } else {
            // Failure or cancel path, also when no file was made: resets the flag and text so the
            // next download starts clean.
            this.owner.downloading = true;
            this.progressText.setText("Download Effect...(0%)");
            this.progressText.setText("0 %");
            new File(this.targetPath).delete();
            this.dialog.dismiss();
        }
    }

    /**
     * Unlike the listener's version, IO errors propagate here to onPostExecute's catch, which
     * deletes the archive and dismisses the dialog.
     */
    private static boolean isInsideFolder(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        // The trailing separator keeps a sibling such as /data/themes2 from matching a base of
        // /data/themes.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return target.getCanonicalPath().startsWith(prefix);
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        super.onPreExecute();
        this.dialog.show();
    }

    @Override // android.os.AsyncTask
    public final void onProgressUpdate(Object[] values) {
        try {
            // Values arrive as strings from publishProgress; a parse failure is printed and the
            // text is left as is.
            if (Integer.parseInt(((String[]) values)[0]) <= 100) {
                TextView textView = this.progressText;
                textView.setText("Download Effect...(" + Integer.parseInt(((String[]) values)[0]) + "%)");
            } else {
                this.progressText.setText("Download Effect...(100%)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Integer.parseInt(((String[]) values)[0]);
    }
}
