/*
 * Guards each acquire and release of the androidx SimplePool with one lock object held by the
 * instance, so concurrent callers never interleave inside the pool; acquire still gives null on an
 * empty pool and release false when the pool is full.
 */
package app.cache;

import androidx.core.util.Pools.SimplePool;

public final class SynchronizedObjectPool extends SimplePool {

    public final Object lock;

    public SynchronizedObjectPool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    @Override // app.cache.ObjectPool
    public final Object acquire() {
        Object instance;
        synchronized (this.lock) {
            instance = super.acquire();
        }
        return instance;
    }

    @Override // app.cache.ObjectPool
    public final boolean release(Object instance) {
        boolean released;
        synchronized (this.lock) {
            released = super.release(instance);
        }
        return released;
    }
}
