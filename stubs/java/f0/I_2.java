// Stand-in for lifecycle-process ProcessLifecycleOwner's package-private counters and registry.
package f0;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class I_2 implements LifecycleOwner {
    public int g;
    public int f;
    public boolean h = true;
    public boolean i = true;
    public final LifecycleRegistry k = new LifecycleRegistry(this);

    @Override
    public LifecycleRegistry getLifecycle() {
        return k;
    }
}
