package gestures;

/**
 * Shared by the studio grid's tap and long-press listeners: the studio activity they act on.
 */
public final class DragListCallback {
    public final Object target;

    public DragListCallback(Object target) {
        this.target = target;
    }
}
