// Stands for androidx.recyclerview.widget.AsyncDifferConfig.Builder (recyclerview); a() builds the config, whose c is the background executor.
package androidx.recyclerview.widget;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class c_2 {
    private static Executor sDiffExecutor;
    private final DiffUtil.ItemCallback diffCallback;

    public c_2(DiffUtil.ItemCallback diffCallback) {
        this.diffCallback = diffCallback;
    }

    /** Like build(): with no executor set, a shared pool of two threads diffs the lists. */
    public Config a() {
        synchronized (c_2.class) {
            if (sDiffExecutor == null) {
                sDiffExecutor = Executors.newFixedThreadPool(2);
            }
        }
        return new Config(sDiffExecutor, diffCallback);
    }

    /** Stands for AsyncDifferConfig. */
    public static final class Config {
        public final Executor c;
        public final DiffUtil.ItemCallback diffCallback;

        Config(Executor backgroundExecutor, DiffUtil.ItemCallback diffCallback) {
            this.c = backgroundExecutor;
            this.diffCallback = diffCallback;
        }
    }
}
