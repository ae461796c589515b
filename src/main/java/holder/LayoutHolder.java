package holder;

/**
 * Holds the gallery activity and the list of sample image paths that its OptionAdapter shows, so a
 * thumbnail click can find both.
 */
public final class LayoutHolder {
    public final int kind;
    public final Object activity;
    public final Object paths;

    public LayoutHolder(Object activity, Object paths, int kind) {
        this.activity = activity;
        this.paths = paths;
        this.kind = kind;
    }
}
