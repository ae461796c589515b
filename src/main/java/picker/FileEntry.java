/*
 * Groups a File, a CategoryAdapter and an integer index in final fields and only stores them.
 */
package picker;

import java.io.File;

public final class FileEntry {
    public final File file;
    public final CategoryAdapter categoryAdapter;
    public final int index;

    public FileEntry(File file, CategoryAdapter categoryAdapter, int index) {
        this.file = file;
        this.categoryAdapter = categoryAdapter;
        this.index = index;
    }
}
