// Stand-in for a Glide internal (package-private in com.github.bumptech.glide): load.resource.bitmap.HardwareConfigState flags.
package config;

import android.os.Build;

public final class GlideBuildConfig {
    public static final boolean supported = Build.VERSION.SDK_INT >= 26;
    public static final boolean enabled = Build.VERSION.SDK_INT < 28;
}
