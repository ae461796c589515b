// Stands for androidx.core.content.ContextCompat (core): checkSelfPermission and the other statics are inherited.
package compat;

import androidx.core.content.ContextCompat;

public class ColorUtils extends ContextCompat {
    protected ColorUtils() {
    }
}
