// Stand-in for Glide FactoryPools.threadSafe as DispatchHolder calls it: only that member.
package pools;

import config.ConfigHolder;
import load.Clock;

public final class PoolFactory {
    public static ConfigHolder create(int size, Clock factory) {
        return new ConfigHolder(size, factory);
    }
}
