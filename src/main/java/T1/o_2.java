package T1;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Title and artist of a song file (app code, named into this package by the renamer): the title
 * starts as the file's base name and both are read from MediaStore when the file is listed there.
 */
public final class o_2 {
    public Uri g;
    public Activity h;
    public String i;
    public String j;
    public String k;

    /** "/x/Song.mp3" gives "Song". */
    public static String c(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public final void b() {
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(this.j);
        Cursor cursor = this.h.getContentResolver().query(uri,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                MediaStore.Audio.Media.DATA + " = ?", new String[]{this.j}, null);
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                String title = cursor.getString(0);
                if (title != null && title.length() > 0) {
                    this.k = title;
                }
                String artist = cursor.getString(1);
                if (artist != null && !artist.equals(MediaStore.UNKNOWN_STRING)) {
                    this.i = artist;
                }
            }
        } finally {
            cursor.close();
        }
    }
}
