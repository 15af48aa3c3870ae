// Stand-in for two library holders: UMP screen info (first..fourth) and appcompat SupportActionModeWrapper.CallbackWrapper (package-private fields); only the members DispatchHolder uses.
package internal;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

public class ConfigBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * New wrapper per call; appcompat reuses one per mode.
     */
    public SupportActionModeWrapper wrap(ActionMode mode) {
        return new SupportActionModeWrapper((Context) second, mode);
    }
}
