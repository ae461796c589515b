package filters;

import masks.MaskSource;

/**
 * Queued work that makes a colour source the skin colour filter; see filter.QueueTask.
 */
public class QueueTask extends filter.QueueTask {
    public QueueTask(int mode, CallbackQueue queue, MaskSource source) {
        super(mode, queue, source);
    }
}
