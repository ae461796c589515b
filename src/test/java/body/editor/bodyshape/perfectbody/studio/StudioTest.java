/*
 * Exercises the save preview, My Studio and the exit screen, each reached through the intent the
 * app itself builds. preview writes a 300 x 400 JPEG to the place where the editor leaves its
 * result and opens StudioPreviewActivity on it. The first save tap brings up a rating dialog; rate
 * taps a star and then send, and five stars lead to the store page while fewer lead to customer
 * support. touch sends raw down and up events to a grid item, so the hold time decides between a
 * long press and a tap. Each test starts with notification permission granted and TestSupport's
 * shared folders forgotten.
 */
package body.editor.bodyshape.perfectbody.studio;

import static body.editor.bodyshape.perfectbody.TestSupport.nextStarted;
import static body.editor.bodyshape.perfectbody.TestSupport.waitMs;
import static body.editor.bodyshape.perfectbody.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.TestSupport;
import body.editor.bodyshape.perfectbody.activities.CustomerSupportActivity;
import body.editor.bodyshape.perfectbody.activities.ExitActivity;
import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.activities.MyStudioActivity;
import body.editor.bodyshape.perfectbody.activities.StudioPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The save preview, My Studio and the exit screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void notificationsAllowed() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        TestSupport.forgetSharedFolders();
    }

    /**
     * Unlike SettingsTest.open, this does not wait after setup.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private HomeActivity home() {
        // Same start flags as SettingsTest.settings uses for Home.
        Intent intent = new Intent(app, HomeActivity.class).setFlags(872415232);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** The preview as the editor opens it after saving an edit: the edited picture in bodyshape/temp.jpg. */
    private StudioPreviewActivity preview() throws IOException {
        // The file goes under bodyshape in the app's external files dir, and its parent folders
        // are created first.
        File edited = new File(app.getExternalFilesDir(null), "bodyshape/temp.jpg");
        edited.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 90));
        try (FileOutputStream out = new FileOutputStream(edited)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Both the saved image and the compare image are passed as plain absolute path strings,
        // and width and height match the bitmap.
        Intent intent = new Intent(app, StudioPreviewActivity.class).putExtra("mSavedImageUri", edited.getAbsolutePath())
                .putExtra("isChanged", true).putExtra("width", 300).putExtra("height", 400)
                .putExtra("to_compare", edited.getAbsolutePath()).putExtra("type", "waist");
        return open(StudioPreviewActivity.class, intent);
    }

    /** Taps star {@code stars} of the rating dialog, then its send button. */
    private static void rate(int stars) {
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // Star ids are indexed by stars - 1, so rate(1) taps star 1 and rate(5) taps star 5; a
        // value outside 1 to 5 throws ArrayIndexOutOfBoundsException.
        rating.findViewById(new int[]{R.id.rating_star_1, R.id.rating_star_2, R.id.rating_star_3,
                R.id.rating_star_4, R.id.rating_star_5}[stars - 1]).performClick();
        rating.findViewById(R.id.rating_send).performClick();
        // Below five stars the dialog must be closed after send; with five stars it may still be
        // showing.
        assertFalse(stars < 5 && rating.isShowing());
    }

    @Test
    public void firstSaveAsksForARatingFiveStarsOpenTheStoreThenSaveWritesTheImage() throws IOException {
        StudioPreviewActivity preview = preview();
        preview.findViewById(R.id.save_text).performClick();
        rate(5);
        // Five stars start a VIEW intent on the store page for this package.
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());

        // Rated: the next tap saves.
        preview.findViewById(R.id.save_text).performClick();
        File saved = new File(app.getExternalFilesDir(null), "Body Shape");
        // The toast appears once the save is done, so waiting for it waits for the file to be
        // written into Body Shape.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Exactly one Image-*.jpg must exist, at the edited picture's 300 x 400 size.
        File[] files = saved.listFiles((dir, name) -> name.startsWith("Image-") && name.endsWith(".jpg"));
        assertEquals(1, files.length);
        Bitmap image = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(300, image.getWidth());
        assertEquals(400, image.getHeight());
        assertEquals(preview.getString(R.string.studio_image_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fewerStarsLeadToCustomerSupport() throws IOException {
        StudioPreviewActivity preview = preview();
        preview.findViewById(R.id.save_text).performClick();
        rate(3);
        assertEquals(CustomerSupportActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A finger on the grid's item {@code position}: held for {@code holdMs}, then lifted. */
    private static void touch(RecyclerView grid, int position, long holdMs) {
        View item = grid.findViewHolderForAdapterPosition(position).itemView;
        // The item's centre in grid coordinates, since the events are sent to the grid and not to
        // the item.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Down and up share the same down time, so they form one gesture; a 1000 ms hold outlasts
        // the long-press timeout, and a 50 ms hold counts as a tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        waitMs(holdMs);
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        waitMs(100);
    }

    @Test
    public void myStudioListsTheSavedWorkAndSharesAndDeletesTheSelected() {
        home().findViewById(R.id.home_layout_2).performClick();
        MyStudioActivity studio = open(MyStudioActivity.class, nextStarted());
        // The adapter is set only after loading finishes, so waiting here avoids reading a null
        // adapter.
        waitUntil(() -> studio.adapter != null);
        RecyclerView grid = studio.findViewById(R.id.store_recycler_view);
        waitMs(100);
        // The first start writes four sample pictures into the studio folder.
        assertEquals(4, grid.getAdapter().getItemCount());

        // A long press starts selecting; a tap adds another picture.
        touch(grid, 0, 1000);
        assertEquals(View.VISIBLE, studio.findViewById(R.id.actions_group).getVisibility());
        touch(grid, 2, 50);
        // Items 0 and 2 are now both selected.
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_selected).getVisibility());

        // Tapping empty_list shares the selection as a chooser, whose send intent lists both
        // selected images.
        studio.findViewById(R.id.empty_list).performClick();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // The path of item 0 is read before the delete so the test can check afterwards that its
        // file is gone.
        File deleted = new File(studio.items.get(0).filePath);
        studio.findViewById(R.id.create_image).performClick();
        // create_image asks for confirmation, and tv_yes deletes the two selected pictures,
        // leaving 2 of 4, and ends selection mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertFalse(deleted.exists());
        assertEquals("2 " + studio.getString(R.string.studio_images_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, studio.findViewById(R.id.actions_group).getVisibility());

        // Back ends a selection and stays.
        touch(grid, 0, 1000);
        // Back during a selection clears it instead of finishing the screen.
        studio.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, studio.findViewById(R.id.actions_group).getVisibility());
        assertFalse(studio.isFinishing());
    }

    @Test
    public void exitScreenTriesAFeatureLeavesTheAppOrCloses() {
        HomeActivity home = home();
        // Back on Home starts the exit screen for a result; any permission requests started along
        // with it are skipped until the exit intent is found.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitMs(100);
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(home).getNextStartedActivityForResult();
        } while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction()));
        assertEquals(1234, started.requestCode);
        // The same intent opens three separate exit screens, one for each button.
        Intent exit = started.intent;

        ExitActivity tryFeature = open(ExitActivity.class, exit);
        tryFeature.findViewById(R.id.exitTryButton).performClick();
        // Try returns RESULT_OK, close returns RESULT_CANCELED, and cancel only finishes the
        // screen without a result code being checked.
        assertEquals(Activity.RESULT_OK, shadowOf(tryFeature).getResultCode());
        assertTrue(tryFeature.isFinishing());

        ExitActivity leave = open(ExitActivity.class, exit);
        leave.findViewById(R.id.exitCancelButton).performClick();
        assertTrue(leave.isFinishing());

        ExitActivity close = open(ExitActivity.class, exit);
        close.findViewById(R.id.exitCloseButton).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(close).getResultCode());
        assertTrue(close.isFinishing());
    }
}
