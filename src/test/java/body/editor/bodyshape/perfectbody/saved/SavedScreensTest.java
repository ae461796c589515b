/*
 * Drives the saved-photo screens and the camera-and-crop helper under Robolectric with native
 * graphics, so bitmaps written to files decode back with their true sizes and colours. photo
 * writes a one-colour 40 x 30 PNG into the app's files dir and returns its file URI, and
 * assertShows checks that an ImageView holds a bitmap of that width and colour. The saved-photo
 * test listens on LocalBroadcastManager to see the screen ask for a save, then answers with the
 * gallery entry it expects Share to use. The crop test plays the camera app and the crop screen by
 * hand, feeding each result back to CropImageActivity in turn.
 */
package body.editor.bodyshape.perfectbody.saved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.TestSupport;
import body.editor.bodyshape.perfectbody.activities.SaveActivity;
import body.editor.bodyshape.perfectbody.activities.SavedPhotoActivity;
import body.editor.bodyshape.perfectbody.utils.CropImageActivity;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** The saved-photo screens and the camera-and-crop helper, each started by its own intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A saved photo: 40 x 30, one colour. */
    private Uri photo(int color) throws IOException {
        // Every call writes to the same file name, so a second call in one test would overwrite
        // the first photo.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getFilesDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the colour exact; the quality value of 100 does not apply to PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Casts the shown drawable to BitmapDrawable, which throws for any other drawable, then checks
     * the width of 40 and samples the centre pixel (20, 15) of the 40 x 30 image.
     */
    private static void assertShows(ImageView view, int color) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(color, shown.getPixel(20, 15));
    }

    @Test
    public void saveScreenShowsTheImageOfItsExtra() throws IOException {
        // The extra carries the URI as a string, not as a Uri object.
        Intent intent = new Intent(app, SaveActivity.class).putExtra("image", photo(Color.RED).toString());
        SaveActivity screen = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        assertShows(screen.findViewById(R.id.imageView), Color.RED);
    }

    @Test
    public void savedPhotoScreenShowsCountsAsksTheSaveAndSharesTheSavedUri() throws IOException {
        List<String> broadcasts = new ArrayList<>();
        // Registered before the screen is built, so a save request sent during setup is caught.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("startSaveBitmap"));
        Intent intent = new Intent(app, SavedPhotoActivity.class).putExtra("mSavedImageUri", photo(Color.BLUE).toString());
        SavedPhotoActivity screen = Robolectric.buildActivity(SavedPhotoActivity.class, intent).setup().get();

        assertShows(screen.findViewById(R.id.preview_photo), Color.BLUE);
        assertEquals(View.GONE, screen.findViewById(R.id.placeholder_layout).getVisibility());
        // Exactly one save request during setup, and the saved-photo count in the package-named
        // preferences moves from its default of 0 to 1.
        assertEquals(List.of("startSaveBitmap"), broadcasts);
        assertEquals(1, app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getInt("numberOfSavedPhoto", 0));

        // The editor answers with the gallery entry it wrote; Share hands that on.
        String saved = "content://media/external/images/media/7";
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("photoWasSaved").putExtra("MEDIA_URI", saved));
        // Local broadcasts are delivered through the main looper, so idling it hands photoWasSaved
        // to the screen before Share is tapped.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser; the actual send intent is the chooser's EXTRA_INTENT, and
        // it must carry the broadcast's MEDIA_URI as EXTRA_STREAM.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Done finishes the screen with RESULT_OK.
        screen.findViewById(R.id.done_button).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void cropScreenTakesAPhotoCropsItAndReturnsThePath() throws IOException {
        // Resets TestSupport's shared folders before the helper writes its output.
        TestSupport.forgetSharedFolders();
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        // A camera activity is registered with an ACTION_IMAGE_CAPTURE filter in the default
        // category, so the screen finds an app to start for the capture.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // With picker option 0 the screen starts the camera, as the next assertions check; the max
        // extras bound the result at 100 by 100.
        Intent intent = new Intent(app, CropImageActivity.class).putExtra("image_picker_option", 0)
                .putExtra("set_bitmap_max_width_height", true).putExtra("max_width", 100).putExtra("max_height", 100);
        CropImageActivity screen = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();

        // The camera app writes a 400 x 200 green photo through the URI it was given.
        ShadowActivity.IntentForResult shoot = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.intent.getAction());
        assertEquals(0, shoot.requestCode);
        Bitmap shot = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.GREEN);
        // The output extra of the capture intent is the URI where the screen looks for the photo,
        // so writing through the content resolver fills it as a camera app would.
        try (OutputStream out = app.getContentResolver().openOutputStream(shoot.intent.getParcelableExtra("output"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is handed back on the same intent that was started, with request code 0.
        shadowOf(screen).receiveResult(shoot.intent, Activity.RESULT_OK, null);

        // After the photo arrives, the screen starts the crop screen for a result with request
        // code 69.
        ShadowActivity.IntentForResult cropRequest = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(69, cropRequest.requestCode);
        // The crop screen runs on the intent the helper built; tapping button1 accepts the crop,
        // and its result code and intent are passed back to the helper.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest.intent).setup().get();
        crop.findViewById(android.R.id.button1).performClick();
        shadowOf(screen).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Uri path = shadowOf(screen).getResultIntent().getParcelableExtra("path");
        // The helper answers with a file URI for test.jpg in the cache dir.
        assertEquals(Uri.fromFile(new File(app.getCacheDir(), "test.jpg")), path);
        Bitmap cropped = BitmapFactory.decodeFile(path.getPath());
        // Scaling 400 x 200 to fit 100 x 100 keeps the 2:1 ratio: a factor of 0.25 gives 100 x 50.
        assertEquals(100, cropped.getWidth());
        assertEquals(50, cropped.getHeight());
        int pixel = cropped.getPixel(50, 25);
        // Colour is checked by ranges at the centre (50, 25), because compression and scaling can
        // shift the exact value.
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 50 && Color.blue(pixel) < 50);
    }
}
