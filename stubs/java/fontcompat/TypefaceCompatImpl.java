// Stand-in for androidx.core TypefaceCompat's private impl (instance) and its createFromFontInfo: builds the typeface from the first font file.
package fontcompat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import androidx.core.provider.FontsContractCompat;

public class TypefaceCompatImpl {
    public static final TypefaceCompatImpl instance = new TypefaceCompatImpl();

    public Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        // Style is ignored; androidx matches it across all fonts.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fonts[0].getUri(), "r", null)) {
            return pfd == null ? null : new Typeface.Builder(pfd.getFileDescriptor()).build();
        } catch (Exception e) {
            return null;
        }
    }
}
