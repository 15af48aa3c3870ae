// Stand-in for an emoji2 internal (package-private in androidx.emoji2): EmojiCompatInitializer.BackgroundDefaultLoader.doLoad. The downloadable emoji font is not stood in: the load reports failure.
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

import loader.InitCallback;

public class InitRunnable implements Runnable {
    public final Object owner;
    public final InitCallback callback;
    public final ThreadPoolExecutor executor;

    public InitRunnable(Object owner, InitCallback callback, ThreadPoolExecutor executor) {
        this.owner = owner;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            callback.onFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
        } finally {
            executor.shutdown();
        }
    }
}
