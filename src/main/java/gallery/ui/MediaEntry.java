/*
 * One gallery file, identified only by its path string.
 */
package gallery.ui;

public final class MediaEntry {
    public String path;
}
