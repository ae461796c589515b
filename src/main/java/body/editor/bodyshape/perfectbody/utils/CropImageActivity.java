/*
 * Runs a camera-then-crop flow and gives back the cropped image. When launched with
 * image_picker_option 0 it asks Dexter for camera and storage permissions, and
 * CameraPermissionListener handles the outcome. A successful request-0 result reads the photo at
 * getCameraUri(outputFileName) and starts a UCrop session configured from the launch extras. A
 * successful crop returns the output Uri under "path". Every cancellation, error or unknown
 * request code ends with RESULT_CANCELED. The static outputFileName has to be set before a capture
 * result arrives, because a null name makes the File constructor throw.
 */
package body.editor.bodyshape.perfectbody.utils;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import ads.CameraPermissionListener;

import body.editor.bodyshape.perfectbody.R;

import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import app.ui2.LocalizedActivity;

public class CropImageActivity extends LocalizedActivity {
    public static String outputFileName;
    /**
     * Defaults of a 16:9 ratio, a 1000 by 1000 size cap and quality 80; onCreate overrides each of
     * them from the extras aspect_ratio_x, aspect_ratio_Y, max_width, max_height and
     * compression_quality.
     */
    public int aspectRatioX = 16;
    public int aspectRatioY = 9;
    public int maxWidth = 1000;
    public int compressionQuality = 80;
    public int maxHeight = 1000;
    /**
     * Only when this is true is the size cap applied to the crop.
     */
    public boolean limitResultSize = false;

    public Intent resultIntent;


    /**
     * Builds the photo file inside a "camera" folder of the external cache and returns a content
     * Uri for it; the authority, package name plus ".provider", must match a FileProvider declared
     * for the app, or getUriForFile throws IllegalArgumentException.
     */
    public final Uri getCameraUri(String outputFileName) {
        File directory = new File(this.getExternalCacheDir(), "camera");

        // Check if the directory exists, create it if it doesn't
        if (!directory.exists()) {
            directory.mkdirs(); // Create the directory (and any missing parent directories)
        }

        File photoFile = new File(directory, outputFileName);

        // Use FileProvider to generate a content URI
        return FileProvider.getUriForFile(this, this.getPackageName() + ".provider", photoFile);
    }

    /**
     * The caller receives RESULT_CANCELED together with an empty but non-null Intent.
     */
    public final void cancelAndFinish() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helper_hack_activity_mine);

        resultIntent = new Intent();
        Intent intent = getIntent();
        // With no launch intent the screen shows a toast, keeps its defaults and requests no
        // permissions.
        if (intent == null) {
            Toast.makeText(getApplicationContext(),"image intent null",Toast.LENGTH_LONG).show();
        } else{

            CustomApp customApp = (CustomApp) this.getApplication();

            aspectRatioX = intent.getIntExtra("aspect_ratio_x",aspectRatioX);
            aspectRatioY = intent.getIntExtra("aspect_ratio_Y", this.aspectRatioY);

            compressionQuality = intent.getIntExtra("compression_quality", this.compressionQuality);

            intent.getBooleanExtra("lock_aspect_ratio", false);
            limitResultSize = intent.getBooleanExtra("set_bitmap_max_width_height", false);


            maxWidth = intent.getIntExtra("max_width", this.maxWidth);
            maxHeight = intent.getIntExtra("max_height", this.maxHeight);
            // The default is -1, so only an explicit 0 starts the permission and camera flow.
            final int intExtra3 = intent.getIntExtra("image_picker_option", -1);


            if (intExtra3== 0){
                Dexter.withActivity(this).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new CameraPermissionListener(this)).check();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 0 is the camera capture. A crop error is logged before cancelling, and every
        // other code cancels.
        if (requestCode != 0) {
            if (requestCode != UCrop.REQUEST_CROP) {
                if (requestCode != 96) {
                    cancelAndFinish();
                    return;
                }

                Throwable th = UCrop.getError(intent);
                Log.e("image_picker_option", "Crop error: " + th);
                cancelAndFinish();
            } else if (resultCode == Activity.RESULT_OK) {
                // The output Uri is read from the data Intent, so a successful crop with null data
                // still counts as cancelled.
                if (intent == null) {
                    cancelAndFinish();
                } else {
                    Uri output = UCrop.getOutput(intent);
                    // The Uri is stored as a Parcelable extra, so callers must read "path" as a
                    // Parcelable, not as a String.
                    resultIntent.putExtra("path", output);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            } else {
                if (resultCode == UCrop.RESULT_ERROR) {
                    Log.e("image_picker_option", "Crop error: " + UCrop.getError(intent));
                }
                cancelAndFinish();
                return;
            }
        } else if (resultCode == Activity.RESULT_OK) {
            Uri uri = getCameraUri(outputFileName);
            // The crop always writes to test.jpg in internal cache, so each crop replaces the file
            // from the previous one.
            Uri fromFile = Uri.fromFile(new File(getCacheDir(), "test.jpg"));

            UCrop.Options options = new UCrop.Options();
            options.setCompressionQuality(this.compressionQuality);
            options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.Red));
            options.setToolbarColor(ContextCompat.getColor(this, R.color.bg_main));
            options.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
            options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
            options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.white));
            options.setLogoColor(ContextCompat.getColor(this, R.color.white));
            options.setToolbarTitle(getString(R.string.lbl_crop_photo));
            // The lock flag is read again from the launch intent at crop time; when it is set,
            // free-style cropping is turned off and the ratio is fixed, for example 16:9 with the
            // defaults.
            boolean lockAspectRatio = getIntent().getBooleanExtra("lock_aspect_ratio", false);
            options.setFreeStyleCropEnabled(!lockAspectRatio);
            if (lockAspectRatio) {
                options.withAspectRatio(this.aspectRatioX, this.aspectRatioY);
            }
            if (this.limitResultSize) {
                options.withMaxResultSize(this.maxWidth, this.maxHeight);
            }
            // UCrop starts with UCrop.REQUEST_CROP, so its result comes back through the
            // REQUEST_CROP branch above.
            UCrop.of(uri, fromFile).withOptions(options).start(this);
            return;
        } else {

            cancelAndFinish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("AnalyticsCheck", "Setting screen name: CropImageActivity");
    }


}
