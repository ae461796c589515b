// Compile stand-in for a library-internal type that only a dead branch of runners/DispatchingRunnable.kt names (no app code builds that branch); it holds just the members that branch uses.
package drm;

public class SessionManager {
    public int prepareCallsCount;
    public android.os.Looper playbackLooper;
    public java.util.Set preacquiredReferences = new java.util.HashSet();

    public Object acquireSession(android.os.Looper looper, Object eventDispatcher, mediacommon.Format format, boolean placeholder) {
        return null;
    }
}
