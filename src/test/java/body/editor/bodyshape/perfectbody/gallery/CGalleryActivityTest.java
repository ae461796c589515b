/*
 * Robolectric tests of the CGalleryActivity picker over photos that TestMediaStore inserts before
 * each test: five images in the Camera and Holidays folders, plus a folder with none. Several
 * tests reach the gallery as Home does, from the skin tile. startedScreen drains Home's
 * started-for-result intents, and the found intent is replayed into a built activity. startGallery
 * waits for callbackHelper before albums and photos are read. A pick finishes with RESULT_OK and
 * puts the path in the static CustomApp.selectedImagePath, which Home turns into a UCrop start.
 * Back and permission denials finish cancelled or list nothing.
 */
package body.editor.bodyshape.perfectbody.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.TestSupport;
import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.multiImageSelection.activities.AlbumCollectionActivity;
import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import com.yalantis.ucrop.UCropActivity;

import gallery.ui.MediaEntry;
import gallery.ui.MediaItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** The gallery picker that Home opens for result 2003, on photos inserted into MediaStore. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CGalleryActivityTest {
    /**
     * The runtime permission each test grants or leaves ungranted, which decides whether photos
     * can be read.
     */
    private static final String MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    /**
     * Paths returned by insertImage, compared with MediaEntry.path and
     * CustomApp.selectedImagePath.
     */
    private String camera1;
    private String camera3;
    private String holidays1;
    private String holidays2;
    /**
     * The handle returned by install, shut down after each test.
     */
    private TestMediaStore media;

    /** Two albums with several photos each, and an album folder that holds none. */
    @Before
    public void insertPhotos() throws Exception {
        media = TestMediaStore.install();
        TestSupport.forgetSharedFolders();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The third argument orders the photos. camera3 (5000) comes first under All, and under
        // Holidays hills (4000) comes before beach (2000).
        camera1 = TestMediaStore.insertImage(root + "/DCIM/Camera/IMG_1.jpg", Color.RED, 1000);
        TestMediaStore.insertImage(root + "/DCIM/Camera/IMG_2.jpg", Color.GREEN, 3000);
        camera3 = TestMediaStore.insertImage(root + "/DCIM/Camera/IMG_3.jpg", Color.YELLOW, 5000);
        holidays1 = TestMediaStore.insertImage(root + "/Pictures/Holidays/beach.jpg", Color.BLUE, 2000);
        holidays2 = TestMediaStore.insertImage(root + "/Pictures/Holidays/hills.jpg", Color.CYAN, 4000);
        // A folder with no image, which must not appear as an album.
        TestMediaStore.insertFolder(root + "/Pictures/Empty");
    }

    @After
    public void closeMediaStore() {
        media.shutdown();
    }

    /** Home's skin tile asks for storage, then opens the gallery for 2003; returns the started intent. */
    private static Intent openGalleryFromHome(HomeActivity home) {
        home.findViewById(R.id.home_layout_skin).performClick();
        return galleryRequest(home);
    }

    /** The gallery request that Home started since the last call, or null. */
    private static Intent galleryRequest(HomeActivity home) {
        TestSupport.waitMs(500);
        return startedScreen(home, CGalleryActivity.class);
    }

    /** The screen of that class that the activity started for a result since the last call, or null. */
    private static Intent startedScreen(Activity activity, Class<?> screen) {
        ShadowActivity.IntentForResult started;
        // Drains the queue of intents started for a result until one targets the given class.
        // Earlier intents are consumed, so each call sees only intents started since the last one.
        // Implicit intents with no component are skipped.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() != null && screen.getName().equals(started.intent.getComponent().getClassName())) {
                return started.intent;
            }
        }
        return null;
    }

    private static CGalleryActivity startGallery(Intent intent) {
        CGalleryActivity gallery = Robolectric.buildActivity(CGalleryActivity.class, intent).setup().get();
        // Waits until callbackHelper is set, because photoPaths and the tests' assertions read its
        // items.
        TestSupport.waitUntil(() -> gallery.callbackHelper != null);
        TestSupport.waitMs(200);
        return gallery;
    }

    private static List<String> albumTitles(CGalleryActivity gallery) {
        List<String> titles = new ArrayList<>();
        for (Object item : gallery.items) {
            titles.add(((MediaItem) item).title);
        }
        return titles;
    }

    private static List<String> photoPaths(CGalleryActivity gallery) {
        List<String> paths = new ArrayList<>();
        for (Object entry : gallery.callbackHelper.items) {
            paths.add(((MediaEntry) entry).path);
        }
        return paths;
    }

    private static void tap(RecyclerView list, int position) {
        TestSupport.waitMs(100);
        // Throws NullPointerException if no holder is bound at that position.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void photoOfChosenAlbumGoesBackToHomesCrop() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA_IMAGES);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent request = openGalleryFromHome(home);
        // Home passes the request code as an extra as well, and the test reads it from there.
        assertEquals(2003, request.getIntExtra("requestCode", 0));

        CGalleryActivity gallery = startGallery(request);
        // "All" first, newest photos first; the folder without photos is no album.
        assertEquals(List.of("All", "Camera", "Holidays"), albumTitles(gallery));
        assertEquals("All", gallery.titleView.getText().toString());
        assertEquals(5, photoPaths(gallery).size());
        assertEquals(camera3, photoPaths(gallery).get(0));

        // Tapping the title opens previewList, whose rows are the albums in the order just
        // asserted, so position 2 is Holidays.
        gallery.titleView.performClick();
        assertEquals(View.VISIBLE, gallery.previewList.getVisibility());
        tap(gallery.previewList, 2);
        // Waits until the two Holidays photos replace the five of All.
        TestSupport.waitUntil(() -> gallery.callbackHelper.items.size() == 2);
        assertEquals(View.GONE, gallery.previewList.getVisibility());
        assertEquals("Holidays", gallery.titleView.getText().toString());
        assertEquals(List.of(holidays2, holidays1), photoPaths(gallery));

        // The done bar stays hidden until a photo is tapped. Position 1 under Holidays is
        // holidays1, and Done returns it through CustomApp.selectedImagePath with RESULT_OK.
        View done = gallery.findViewById(R.id.layAdjustment);
        assertEquals(View.GONE, done.getVisibility());
        tap(gallery.albumList, 1);
        assertEquals(View.VISIBLE, done.getVisibility());
        gallery.findViewById(R.id.done_bt_mine).performClick();
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(holidays1, CustomApp.selectedImagePath);

        // Delivering the result back to Home makes it start UCropActivity on a file URI of the
        // picked path.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, null);
        Intent crop = startedScreen(home, UCropActivity.class);
        assertEquals(Uri.parse("file://" + holidays1), crop.getParcelableExtra("com.yalantis.ucrop.InputUri"));
    }

    @Test
    public void sampleAndDevicePhotoShareOneSelection() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA_IMAGES);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home writes the four sample images into the app's Pictures folder.
        File samples = home.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        TestSupport.waitUntil(() -> new File(samples, "image4.png").exists());
        CGalleryActivity gallery = startGallery(openGalleryFromHome(home));
        // The four samples fill imageAdapter, kept separate from the device photos held in
        // callbackHelper.
        assertEquals(4, gallery.imageAdapter.getItemCount());

        tap(gallery.albumList, 0);
        // Grid position 2 is image3.png, and picking it resets callbackHelper.selected to -1.
        // Picking album position 1 under All, holidays2 at 4000, then resets
        // imageAdapter.selectedPosition, so only one pick is held at a time.
        tap(gallery.galleryGrid, 2);
        assertEquals(new File(samples, "image3.png").getAbsolutePath(), CustomApp.selectedImagePath);
        assertEquals(-1, gallery.callbackHelper.selected);
        tap(gallery.albumList, 1);
        assertEquals(holidays2, CustomApp.selectedImagePath);
        assertEquals(-1, gallery.imageAdapter.selectedPosition);
    }

    @Test
    public void cameraPhotoIsReturned() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA_IMAGES, "android.permission.CAMERA");
        // Started directly with the "body" type and with CAMERA granted, the camera button
        // launches the capture intent with request code 45.
        CGalleryActivity gallery = startGallery(new Intent().putExtra("type", "body"));
        gallery.findViewById(R.id.crop_bt_mine).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(45, capture.requestCode);

        // The camera app writes its photo through the URI it was given: 64x32, to be turned 90 degrees.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = gallery.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The test then writes a rotate-90 EXIF tag into imgShot, the file it expects the output
        // URI to reach.
        String shot = new File(gallery.getExternalFilesDir(null), "imgShot").getAbsolutePath();
        ExifInterface exif = new ExifInterface(shot);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        // On a successful capture the gallery returns the shot path. The 64 x 32 image now decodes
        // as 32 x 64, so it was turned by its EXIF tag and saved upright.
        shadowOf(gallery).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(shot, CustomApp.selectedImagePath);
        Bitmap upright = BitmapFactory.decodeFile(shot);
        assertEquals(32, upright.getWidth());
        assertEquals(64, upright.getHeight());
    }

    @Test
    public void cameraPermanentlyDeniedOffersTheSettings() {
        // No permission is granted here, so the camera button requests CAMERA with request code 1.
        CGalleryActivity gallery = startGallery(new Intent().putExtra("type", "body"));
        gallery.findViewById(R.id.crop_bt_mine).performClick();
        assertEquals(1, shadowOf(gallery).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED. The resulting dialog's done button opens this
        // app's details page in the system settings.
        gallery.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA"}, new int[]{-1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_done).performClick();
        Intent settings = shadowOf(gallery).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + gallery.getPackageName(), settings.getDataString());
    }

    @Test
    public void backClosesTheAlbumsThenLeavesWithoutAPick() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA_IMAGES);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent request = openGalleryFromHome(home);
        CustomApp.selectedImagePath = camera1; // picked in an earlier visit
        CGalleryActivity gallery = startGallery(request);
        // With previewList open and a photo tapped, Back has two steps to undo.
        gallery.titleView.performClick();
        tap(gallery.albumList, 0);

        // The first Back only hides previewList. The second finishes with RESULT_CANCELED and
        // clears selectedImagePath, dropping even the pick made before the screen opened.
        gallery.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, gallery.previewList.getVisibility());
        assertFalse(gallery.isFinishing());
        gallery.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gallery).getResultCode());
        assertEquals("", CustomApp.selectedImagePath);

        // With a cancelled result, Home starts no crop screen.
        shadowOf(home).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertNull(startedScreen(home, UCropActivity.class));

        // The bar's Back button leaves at once.
        CGalleryActivity again = startGallery(request);
        tap(again.albumList, 0);
        again.findViewById(R.id.back_bt_mine).performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertEquals("", CustomApp.selectedImagePath);
    }

    @Test
    public void deniedStorageShowsTheDialogAndListsNothing() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Without READ_MEDIA_IMAGES, the skin tile only requests that one permission, so no
        // gallery intent is found.
        assertNull(openGalleryFromHome(home));
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertEquals(List.of(MEDIA_IMAGES), List.of(asked));
        // Denying the request shows Home's dialog, which holds denyBtn2, and still no gallery is
        // started.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, asked, new int[]{-1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.denyBtn2));
        assertNull(galleryRequest(home));

        // Started directly without the permission, the gallery lists no albums and no photos.
        // AlbumCollectionActivity shows its empty view once loading ends, with no albums in its
        // list.
        CGalleryActivity gallery = startGallery(new Intent().putExtra("type", "skin"));
        assertTrue(gallery.items.isEmpty());
        assertTrue(gallery.callbackHelper.items.isEmpty());
        assertEquals(0, gallery.previewList.getAdapter().getItemCount());
        AlbumCollectionActivity albums = Robolectric.buildActivity(AlbumCollectionActivity.class).setup().get();
        TestSupport.waitUntil(() -> albums.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, albums.albumList.getAdapter().getItemCount());
    }
}
