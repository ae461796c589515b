package gallery;

/**
 * Holds the touch listener that a sticker's rotation gesture turns.
 */
public class GalleryHost {
    public final Object target;

    public GalleryHost(Object target) {
        this.target = target;
    }
}
