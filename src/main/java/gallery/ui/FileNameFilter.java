/*
 * Accepts a file name by a rule that mode picks: 0 needs a ".png" suffix, 1 an "aqs." prefix, 2 an
 * ".ae" prefix and 3 an "event" prefix. Any other mode needs an "event" prefix and no trailing
 * underscore.
 */
package gallery.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final int mode;

    public FileNameFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean accept(File dir, String name) {
        switch (this.mode) {
            case 0:
                return name.endsWith(".png");
            case 1:
                return name.startsWith("aqs.");
            case 2:
                return name.startsWith(".ae");
            case 3:
                return name.startsWith("event");
            default:
                return name.startsWith("event") && !name.endsWith("_");
        }
    }
}
