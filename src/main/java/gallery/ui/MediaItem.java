/*
 * Titled entry whose title and imageUrl GalleryAdapter shows in mode 0.
 */
package gallery.ui;

public final class MediaItem {

    public String key;
    public String title;
    public String imageUrl;

}
