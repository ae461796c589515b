// Stands for androidx.core.app.ActivityCompat (androidx.core); its static methods are inherited.
package callbacks;

import androidx.core.app.ActivityCompat;

public class PermissionHelper extends ActivityCompat {
    protected PermissionHelper() {
    }
}
