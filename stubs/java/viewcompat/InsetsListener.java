// Stand-in for androidx.core OnApplyWindowInsetsListener in the form DispatchHolder implements (over InsetsCompat).
package viewcompat;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
