package app.callbacks;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Whether the app should explain a permission before asking again.
 */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
