package app.music;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Title and artist of a song file: the title starts as the file's base name and both are read from
 * MediaStore when the file is listed there.
 */
public final class SongInfo {
    public Uri uri;
    public Activity activity;
    public String artist;
    public String path;
    public String title;

    /** "/x/Song.mp3" gives "Song". */
    public static String baseName(String path) {
        // A path without "/" keeps the whole string, since lastIndexOf gives -1 + 1 = 0.
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // Without a dot, or with only a leading one as in ".mp3", the whole name is kept.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public final void readMediaStore() {
        // Picks the internal or external audio table to match the path.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(this.path);
        Cursor cursor = this.activity.getContentResolver().query(uri,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                MediaStore.Audio.Media.DATA + " = ?", new String[]{this.path}, null);
        // With no cursor, title and artist keep their earlier values.
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                String title = cursor.getString(0);
                // An empty title keeps the base name.
                if (title != null && title.length() > 0) {
                    this.title = title;
                }
                String artist = cursor.getString(1);
                // MediaStore.UNKNOWN_STRING is skipped, so the artist keeps its earlier value.
                if (artist != null && !artist.equals(MediaStore.UNKNOWN_STRING)) {
                    this.artist = artist;
                }
            }
        } finally {
            cursor.close();
        }
    }
}
