package filters;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

/**
 * File name filter of the studio loader. Mode 2 accepts the image files (.jpg, .jpeg, .png) of a
 * folder and so skips its sub-folders and other files.
 */
public final class ImageFileFilter implements FilenameFilter {
    public final Object owner;
    public final int mode;

    public ImageFileFilter(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public boolean accept(File dir, String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png"))
                && !new File(dir, name).isDirectory();
    }
}
