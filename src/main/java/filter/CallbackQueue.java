package filter;

import java.util.ArrayDeque;

/**
 * Work queued for a FilterPipeline (its input image, its filter); it runs, in order, before the
 * pipeline renders.
 */
public class CallbackQueue {
    public FilterPipeline pipeline;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public void post(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    public void runAll() {
        while (true) {
            Runnable task;
            synchronized (tasks) {
                task = tasks.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }
}
