// Stands for androidx.core.app.ActivityCompat (androidx.core); b is its minified shouldShowRequestPermissionRationale.
package Z;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class h_2 extends ActivityCompat {
    protected h_2() {
    }

    public static boolean b(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
