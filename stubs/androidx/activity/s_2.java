// Compile stand-in for a library-internal type that only a dead branch of runners/DispatchingRunnable.kt names (no app code builds that branch); it holds just the members that branch uses.
package androidx.activity;

public class s_2 {
    public static void _access$addObserverForBackInvoker(s_2 activity, I_2 dispatcher) {
    }
}
