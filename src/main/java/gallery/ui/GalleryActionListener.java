/*
 * Handles the gallery screen's buttons, with action picking what a click does. Action 0 opens the
 * album list, 1 closes the screen, 2 closes it with RESULT_OK, and any other value starts the
 * camera or asks for the camera permission. Each branch disables the clicked view while its work
 * runs and enables it again before returning.
 */
package gallery.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import app.utils.AppUtils;

import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;

import androidx.core.content.ContextCompat;

public final class GalleryActionListener implements View.OnClickListener {
    public final int action;
    public final CGalleryActivity activity;

    public GalleryActionListener(CGalleryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                v.setEnabled(false);
                activity.showAlbumList();
                v.setEnabled(true);
                return;
            case 1:
                v.setEnabled(false);
                // Only clean up when the camera was never opened from this screen
                if (!activity.cameraOpened) {
                    activity.cleanUp();
                }
                // finish runs whether or not cleanUp ran.
                activity.finish();
                v.setEnabled(true);
                return;
            case 2:
                v.setEnabled(false);
                // The caller sees this close as a success.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                v.setEnabled(true);
                return;
            default:
                v.setEnabled(false);
                // Any result other than PERMISSION_GRANTED requests the camera permission with
                // request code 1 instead of launching the camera.
                if (ContextCompat.checkSelfPermission(activity.context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
                } else {
                    AppUtils.startCamera(activity, activity.captureTarget);
                }
                v.setEnabled(true);
                // This flag is set even when only the permission was requested, so a later close
                // through action 1 skips cleanUp.
                activity.cameraOpened = true;
        }
    }
}
