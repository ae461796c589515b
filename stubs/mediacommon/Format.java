// Compile stand-in for a library-internal type that only a dead branch of runners/DispatchingRunnable.kt names (no app code builds that branch); it holds just the members that branch uses.
package mediacommon;

public class Format {
}
