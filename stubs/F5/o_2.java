// Stand-in for Firebase Remote Config: a config task run through Tasks.call; mode 2 applies config settings.
package F5;

import java.util.concurrent.Callable;

import androidx.emoji2.text.w_2;
import f6.d_2;

public final class o_2 implements Callable<Void> {
    private final int mode;
    private final Object target;
    private final Object arg;

    public o_2(int mode, Object target, Object arg) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Void call() {
        if (mode == 2) {
            ((d_2) target).setConfigSettings((w_2) arg);
            return null;
        }
        throw new IllegalArgumentException("Unknown config task " + mode);
    }
}
