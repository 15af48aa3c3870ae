// Stand-in for androidx.core ViewCompat.requestApplyInsets as DispatchHolder names it: forwards to it.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewHelper {
    public static void requestInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
