// Compile stand-in for a library-internal type that only a dead branch of runners/DispatchingRunnable.kt names (no app code builds that branch); it holds just the members that branch uses.
package support;

public class ContextRunnable implements Runnable {
    public ContextRunnable(android.content.Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
