// Stand-in for an emoji2 / core font internal (obfuscated): FontsContractCompat.FontInfo as SwitchRunnable reads it (a = uri, e = result code).
package O;

import android.net.Uri;

public class k_2 {
    public final Uri a;
    public final int e;

    public k_2(Uri uri, int resultCode) {
        this.a = uri;
        this.e = resultCode;
    }
}
