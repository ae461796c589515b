package gesture;

/**
 * The holder that AdjustableSticker builds for its rotation gesture.
 */
public final class GalleryHost extends gallery.GalleryHost {
    public GalleryHost(Object target) {
        super(target);
    }
}
