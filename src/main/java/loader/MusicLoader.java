/*
 * Queries the external audio table for rows flagged as music, sorted by title ascending, and wraps
 * each row's file path in an AudioItem for the caller.
 */
package loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

import app.music.AudioItem;

/** The device's songs from MediaStore, by title. */
public final class MusicLoader {

    public ArrayList<AudioItem> load(Context context) {
        ArrayList<AudioItem> songs = new ArrayList<>();
        // Only the DATA column is projected, so getString(0) in the loop is the song's file path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA}, MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
                MediaStore.Audio.Media.TITLE + " ASC");
        // A null cursor gives an empty list instead of an exception.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(new AudioItem(cursor.getString(0)));
            }
            cursor.close();
        }
        return songs;
    }
}
