// Stand-in for the Google Mobile Ads flags: init (a) and the background-load key (La).
package app.di;

import android.content.Context;

public class E7 {
    public static final A7 La = new A7();

    public static void a(Context context) {
    }
}
