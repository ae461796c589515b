package filter;

import imaging.MaskSource;

/**
 * Queued work that makes a colour source the pipeline's active filter (mode 0).
 */
public class QueueTask implements Runnable {
    public final int mode;
    public final CallbackQueue queue;
    public final MaskSource source;

    public QueueTask(int mode, CallbackQueue queue, MaskSource source) {
        this.mode = mode;
        this.queue = queue;
        this.source = source;
    }

    @Override
    public void run() {
        queue.pipeline.activeFilter = source;
    }
}
