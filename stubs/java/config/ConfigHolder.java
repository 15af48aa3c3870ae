// Stand-in for two library holders: UMP app info (first/second/third) and Glide FactoryPools pool (acquire/release); only the members DispatchHolder uses.
package config;

import java.util.ArrayDeque;

import load.Clock;

public class ConfigHolder {
    public Object first;
    public Object second;
    public Object third;
    public final int kind;
    private final ArrayDeque<Object> pool = new ArrayDeque<>();
    private Clock factory;
    private int maxSize;

    public ConfigHolder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public ConfigHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public ConfigHolder(int maxSize, Clock factory) {
        this.kind = 0;
        this.maxSize = maxSize;
        this.factory = factory;
    }

    public synchronized Object acquire() {
        Object item = pool.poll();
        return item != null ? item : factory.create();
    }

    /**
     * Pushes duplicates without the check that Pools.SimplePool makes, and resets nothing.
     */
    public synchronized void release(Object item) {
        if (pool.size() < maxSize) {
            pool.push(item);
        }
    }
}
