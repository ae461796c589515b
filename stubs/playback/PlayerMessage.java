// Compile stand-in for a library-internal type that only a dead branch of runners/DispatchingRunnable.kt names (no app code builds that branch); it holds just the members that branch uses.
package playback;

public class PlayerMessage {
    public MessageTarget target;
    public int type;
    public Object payload;

    public void markAsProcessed(boolean isDelivered) {
    }
}
