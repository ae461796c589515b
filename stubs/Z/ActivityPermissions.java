// Stands for androidx.core.app.ActivityCompat (androidx.core); its static methods are inherited.
package Z;

import androidx.core.app.ActivityCompat;

public class ActivityPermissions extends ActivityCompat {
    protected ActivityPermissions() {
    }
}
