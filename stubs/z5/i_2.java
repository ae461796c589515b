// Stand-in for Firebase: the direct executor, which runs each task at once on the calling thread.
package z5;

import java.util.concurrent.Executor;

public enum i_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
