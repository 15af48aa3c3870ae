/*
 * Static helpers for the screens: they locate the theme folder, check connectivity, scale a bitmap
 * to cover a size, unpack zip archives and turn a picked URI into a file path. unzipFile opens the
 * archive and hands its stream to unzipStream. framePattern is a public field that this class
 * neither sets nor reads.
 */
package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** File, bitmap and network helpers shared by the screens. */
public final class MediaUtils {
    // ffmpeg input pattern of the chosen frame theme: .../Theme_Zip/<theme>/%d.png
    public static String framePattern;

    private MediaUtils() {
    }

    /** The folder the theme zips are unpacked into, with a trailing separator. */
    public static String getThemeDirectory(Context context) {
        return context.getFilesDir() + "/Theme_Zip/";
    }

    /** The hidden strings are not recovered: this always fails, and callers keep their defaults. */
    public static String decryptAes(String key, String base64) throws GeneralSecurityException {
        throw new GeneralSecurityException("hidden string: not available");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Scales and centre-crops the bitmap so that it covers exactly width x height. */
    public static Bitmap scaleToFill(Bitmap bitmap, int width, int height) {
        // Taking the larger ratio makes the scaled bitmap cover both sides. For a 200x100 bitmap
        // drawn into 100x100, scale is max(0.5, 1.0) = 1.0.
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Centres the scaled image so the overflow is cropped evenly. In that example x moves by
        // (100 - 200) / 2 = -50, cutting 50 px from each side, and y moves by 0.
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    public static void unzipFile(File zip, String destDir) throws IOException {
        try (InputStream in = new FileInputStream(zip)) {
            unzipStream(in, destDir);
        }
    }

    public static void unzipStream(InputStream in, String destDir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        byte[] buffer = new byte[8192];
        ZipEntry entry;
        while ((entry = zin.getNextEntry()) != null) {
            File out = new File(destDir, entry.getName());
            if (entry.isDirectory()) {
                out.mkdirs();
                continue;
            }
            // Creates the parent folder first, since a file entry may arrive without its directory
            // entry. An existing file with the same name is overwritten.
            out.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                int n;
                while ((n = zin.read(buffer)) > 0) {
                    fos.write(buffer, 0, n);
                }
            }
        }
        zin.close();
    }

    /** The file path behind a file, document or content URI, or null if it has none. */
    public static String getFilePathFromUri(Context context, Uri uri) throws URISyntaxException {
        String selection = null;
        String[] selectionArgs = null;
        // Document URIs are resolved first: a document id such as "image:42" splits at the colon
        // into a type and an id.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // External storage documents map straight to a path under the external storage
                    // root, using the part after the colon.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                case "com.android.providers.downloads.documents":
                    // The last part of the download id must be numeric; it becomes the row id
                    // appended to the public downloads URI, which the content query below then
                    // reads.
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(split[split.length - 1]));
                    break;
                case "com.android.providers.media.documents":
                    if ("image".equals(split[0])) {
                        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    // Queries one row of the matching MediaStore table: "image:42" gives the
                    // Images table with _id = 42, and any type other than image or video is looked
                    // up in the Audio table.
                    selection = "_id=?";
                    selectionArgs = new String[]{split[1]};
                    break;
                default:
                    break;
            }
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Asks only for the _data column; a null cursor, an empty result or a failed query all
            // lead to null.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
