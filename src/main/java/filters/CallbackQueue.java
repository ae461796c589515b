package filters;

/**
 * Work queued for the skin colour filter; see filter.CallbackQueue.
 */
public class CallbackQueue extends filter.CallbackQueue {
    public void addToQueue(Runnable task) {
        post(task);
    }
}
