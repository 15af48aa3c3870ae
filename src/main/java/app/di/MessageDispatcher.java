/*
 * Wraps an Android Handler and keeps a process-wide pool of at most 50 PooledMessage wrappers so
 * they can be reused. obtain takes from the pool and recycle returns to it, both under the pool's
 * lock. obtainMessage fills a pooled wrapper with a message from the handler.
 */
package app.di;

import android.os.Handler;

import java.util.ArrayList;

public final class MessageDispatcher {
    public static final ArrayList messagePool = new ArrayList(50);
    public final Handler handler;

    public MessageDispatcher(Handler handler) {
        this.handler = handler;
    }

    public static void recycle(PooledMessage pooledMessage) {
        ArrayList arrayList = messagePool;
        synchronized (arrayList) {
            // Once the pool holds 50, further recycled messages are not kept and are left to
            // garbage collection.
            if (arrayList.size() < 50) {
                arrayList.add(pooledMessage);
            }
        }
    }

    public static PooledMessage obtain() {
        PooledMessage pooledMessage;
        ArrayList arrayList = messagePool;
        synchronized (arrayList) {
            // Taking from the end of the list avoids shifting elements; an empty pool allocates a
            // new wrapper instead.
            pooledMessage = arrayList.isEmpty() ? new PooledMessage() : (PooledMessage) arrayList.remove(arrayList.size() - 1);
        }
        return pooledMessage;
    }

    public final PooledMessage obtainMessage(int i, Object obj) {
        PooledMessage obtain = obtain();
        obtain.message = this.handler.obtainMessage(i, obj);
        return obtain;
    }

    public final boolean postRunnable(Runnable runnable) {
        // Returns the handler's result, which is false when the message could not be queued.
        return this.handler.post(runnable);
    }

    public final boolean sendEmpty(int i) {
        return this.handler.sendEmptyMessage(i);
    }
}
