/*
 * FilenameFilter that accepts a name only when it starts with the given prefix; e.g. prefix
 * "Image-" accepts "Image-1.jpg" and rejects "img.jpg".
 */
package app.ui2;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final Serializable prefix;

    public PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return name.startsWith((String) this.prefix);
    }
}
