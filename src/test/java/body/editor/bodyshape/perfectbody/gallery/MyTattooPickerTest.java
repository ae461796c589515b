/*
 * Drives the tattoo editor's picker through every screen under Robolectric: image rows and one
 * image-less folder go into the test media provider, then the editor, the album screen and the
 * image screen are each built from the intent the screen before it started. Robolectric does not
 * carry results between activities, so the test hands each screen's result intent back by hand,
 * from the image screen to the album screen and then to the editor. The provider is installed
 * before any screen queries it and shut down at the end.
 */
package body.editor.bodyshape.perfectbody.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.TestSupport;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.multiImageSelection.activities.AlbumCollectionActivity;
import body.editor.bodyshape.perfectbody.multiImageSelection.activities.ImagesCollectionActivity;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** "My tattoo": the tattoo editor's album and image picker, on photos inserted into MediaStore. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTattooPickerTest {

    /**
     * Reads the title view of every adapter position. The 100 ms wait lets the list lay out first,
     * since a position without a bound view holder would give null here and fail the test.
     */
    private static List<String> titles(RecyclerView list) {
        TestSupport.waitMs(100);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.gallery_item_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void chosenImageComesBackToTheTattooEditor() throws Exception {
        // Granted before any query: the test provider filters every row out for an app without
        // this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        TestMediaStore media = TestMediaStore.install();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The oldest photo (taken at 1000) is the one the editor opens on; its path is also what
        // the editor receives.
        String photo = TestMediaStore.insertImage(root + "/DCIM/Camera/IMG_1.jpg", Color.RED, 1000);
        TestMediaStore.insertImage(root + "/DCIM/Camera/IMG_2.jpg", Color.GREEN, 3000);
        TestMediaStore.insertImage(root + "/Pictures/Tattoos/rose.png", Color.BLUE, 2000);
        TestMediaStore.insertImage(root + "/Pictures/Tattoos/skull.png", Color.BLACK, 4000);
        // Stored with media type none, so the images collection never returns it and it cannot
        // form an album.
        TestMediaStore.insertFolder(root + "/Pictures/Empty");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra("path", photo).putExtra("type", "tattoo").putExtra("from", "fromTattoo");
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, open).setup().get();
        TestSupport.waitUntil(() -> editor.currentEditor != null);
        TestSupport.waitMs(1500); // the editor ignores taps within 1.5 s of its start
        editor.findViewById(2131362888).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(2000, pick.requestCode);

        // Built from the very intent the editor started, so the album screen sees whatever extras
        // the editor put on it.
        AlbumCollectionActivity albums = Robolectric.buildActivity(AlbumCollectionActivity.class, pick.intent).setup().get();
        TestSupport.waitUntil(() -> !albums.albums.isEmpty());
        // Albums by their newest photo; the folder without photos is no album.
        assertEquals(List.of("All", "Tattoos", "Camera"), titles(albums.albumList));
        // Position 1 is "Tattoos", whose skull.png (taken at 4000) is newer than the Camera
        // folder's IMG_2 (taken at 3000).
        albums.albumList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult step = shadowOf(albums).getNextStartedActivityForResult();

        ImagesCollectionActivity images = Robolectric.buildActivity(ImagesCollectionActivity.class, step.intent).setup().get();
        TestSupport.waitUntil(() -> !images.images.isEmpty());
        // Newest first within the album: skull (4000) before rose (2000).
        assertEquals(List.of("skull.png", "rose.png"), titles(images.imageGrid));
        // Position 1 is rose.png, the path the crop input is checked against at the end.
        images.imageGrid.findViewHolderForAdapterPosition(1).itemView.performClick();
        images.findViewById(R.id.picker_done).performClick();
        assertTrue(images.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(images).getResultCode());

        // Passed under the album screen's own request intent, so the album screen treats it as its
        // image step's answer and forwards an OK result of its own.
        shadowOf(albums).receiveResult(step.intent, Activity.RESULT_OK, shadowOf(images).getResultIntent());
        assertTrue(albums.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());

        // The tattoo editor crops the chosen image.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(albums).getResultIntent());
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // A file URI of rose.png's path, which shows the chosen path survived both hand-backs.
        assertEquals(Uri.parse("file://" + root + "/Pictures/Tattoos/rose.png"), crop.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        // Closes the provider's in-memory database.
        media.shutdown();
    }
}
