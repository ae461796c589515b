// Compile stand-in for a library-internal type that only a dead branch of runners/DispatchingRunnable.kt names (no app code builds that branch); it holds just the members that branch uses.
package fragmentstate;

public final class StateApplier {
    public static void apply(int state, android.view.View view, android.view.ViewGroup container) {
    }
}
