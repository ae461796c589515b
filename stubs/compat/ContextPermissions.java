// Stands for androidx.core.content.ContextCompat (androidx.core); its static methods are inherited.
package compat;

import androidx.core.content.ContextCompat;

public class ContextPermissions extends ContextCompat {
    protected ContextPermissions() {
    }
}
