/*
 * Launches the camera for CropImageActivity through Dexter's multi-permission listener. The
 * rationale step always continues the request without showing anything. When every requested
 * permission is granted, it picks a new output file name, gets the matching URI from the activity,
 * and starts the capture activity with request code 0. If any permission is denied, nothing
 * happens.
 */
package ads;

import android.content.Intent;

import body.editor.bodyshape.perfectbody.utils.CropImageActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class CameraPermissionListener implements MultiplePermissionsListener {
    public final CropImageActivity activity;

    public CameraPermissionListener(CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // Names the file by the current millisecond time, for example 123456.jpg. The name is
            // kept in a static field of CropImageActivity.
            CropImageActivity.outputFileName = System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", this.activity.getCameraUri(CropImageActivity.outputFileName));
            // The capture starts only if some app can handle the intent; otherwise the request is
            // dropped without notice.
            if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                this.activity.startActivityForResult(intent, 0);
            }
        }
    }
}
