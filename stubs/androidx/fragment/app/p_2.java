// Compile stand-in for a library-internal type that only a dead branch of runners/DispatchingRunnable.kt names (no app code builds that branch); it holds just the members that branch uses.
package androidx.fragment.app;

public class p_2 {
    public w0_2 f;
    public Object q;
    public java.util.List c;
}
