// Stand-in for an emoji2 / core font internal (obfuscated): core TypefaceCompat impl (a) and createFromFontInfo (k): builds the typeface from the first font file.
package J;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import O.k_2;

public class f_2 {
    public static final f_2 a = new f_2();

    public Typeface k(Context context, k_2[] fonts, int style) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fonts[0].a, "r", null)) {
            return pfd == null ? null : new Typeface.Builder(pfd.getFileDescriptor()).build();
        } catch (Exception e) {
            return null;
        }
    }
}
