/*
 * Robolectric tests of EditorActivity's tools, driven through touches, clicks and slider drags on
 * its real views, using a generated photo. Each test opens the editor through open, which writes a
 * 600 x 800 JPEG and waits until the editor has loaded and shown it. The test then compares what
 * the picture view draws (shown) with the editor's originalBitmap or mainBitmap through differing,
 * which counts pixels that differ by more than 24 in any channel. Tools are reached by their index
 * in the tool strip; editedWaist is the shared first step for the undo, compare and save tests.
 * premium turns off PurchaseState.adsEnabled, and tearDown turns it back on after each test.
 */
package body.editor.bodyshape.perfectbody.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.TestSupport;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.activities.StudioPreviewActivity;
import body.editor.bodyshape.perfectbody.utils.ScaleImage;
import body.editor.bodyshape.perfectbody.utils.StartPointSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import purchase.PurchaseState;

/**
 * The editor as Home hands a cropped photo to it, driven through the views a user touches, on a
 * phone-sized xxhdpi screen (the tools place their panels in pixels).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EditorTest {
    /**
     * The Robolectric application, which provides the cache and files folders and the context for
     * the editor's intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A premium user, set by test code alone: the tools behind a rewarded ad open at once. */
    private static void premium() {
        // A static flag shared by every test in the class, which is why tearDown has to put it
        // back.
        PurchaseState.adsEnabled = false;
    }

    @After
    public void tearDown() {
        // Restored after every test, whether or not that test called premium, so the next test
        // starts with ads on.
        PurchaseState.adsEnabled = true;
    }

    /** A 600 x 800 photo of soft red columns and green rows (40 px apart), where Home's crop puts it. */
    private File photo() throws IOException {
        // One int per pixel, row by row: index y*600+x, matching the width passed to createBitmap
        // below.
        int[] pixels = new int[600 * 800];
        for (int y = 0; y < 800; y++) {
            for (int x = 0; x < 600; x++) {
                // Red follows x and green follows y, each swinging between 28 and 228 with a
                // period of 40 px, while blue stays at 128. For example, at x=10 the sine is 1 and
                // red is 228; at x=30 the sine is -1 and red is 28. Any warp of the photo
                // therefore shifts visible stripes.
                pixels[y * 600 + x] = Color.rgb((int) (128 + 100 * Math.sin(x * Math.PI / 20)),
                        (int) (128 + 100 * Math.sin(y * Math.PI / 20)), 128);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 600, 800, Bitmap.Config.ARGB_8888);
        // Each call overwrites the same cache file. Quality 100 keeps the JPEG loss inside the
        // 24-per-channel tolerance of near.
        File file = new File(app.getCacheDir(), "test.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** The editor as Home starts it after the crop: the photo, the tool's type and where from. */
    private EditorActivity open(String type, String from) throws IOException {
        // The intent always carries path and type; from is added only when given.
        Intent intent = new Intent(app, EditorActivity.class).putExtra("path", photo().getAbsolutePath())
                .putExtra("type", type);
        if (from != null) {
            intent.putExtra("from", from);
        }
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // The photo may finish loading after setup returns, so the test polls until both
        // mainBitmap and the view's drawable exist, then idles another 100 ms for work posted
        // after that.
        TestSupport.waitUntil(() -> editor.mainBitmap != null && editor.mScaleImage.getDrawable() != null);
        TestSupport.waitMs(100);
        return editor;
    }

    /** What the picture view shows, at the picture's own size. */
    private static Bitmap shown(EditorActivity editor) {
        // Drawing the drawable at its own bounds rather than the view's size gives a bitmap the
        // size of the picture, which can be compared pixel by pixel with the photo or mainBitmap.
        Drawable drawable = editor.mScaleImage.getDrawable();
        Rect bounds = drawable.getBounds();
        Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixels of two same-sized pictures that differ by more than JPEG and RGB 565 rounding. */
    private static int differing(Bitmap a, Bitmap b) {
        // Mismatched sizes fail here, before any pixel is compared.
        assertEquals(a.getWidth(), b.getWidth());
        assertEquals(a.getHeight(), b.getHeight());
        int count = 0;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                if (!near(a.getPixel(x, y), b.getPixel(x, y))) {
                    count++;
                }
            }
        }
        return count;
    }

    private static boolean near(int p, int q) {
        // Two pixels count as equal when each channel is within 24; for example, (128,228,128) and
        // (140,210,128) differ by 12 and 18 and are near.
        return Math.abs(Color.red(p) - Color.red(q)) <= 24 && Math.abs(Color.green(p) - Color.green(q)) <= 24
                && Math.abs(Color.blue(p) - Color.blue(q)) <= 24;
    }

    /** How far a pixel moved from another, over its three channels. */
    private static int change(int from, int to) {
        // The sum of absolute channel differences, from 0 to 765; for example, (128,128,128) to
        // (200,128,100) gives 72+0+28 = 100.
        return Math.abs(Color.red(from) - Color.red(to)) + Math.abs(Color.green(from) - Color.green(to))
                + Math.abs(Color.blue(from) - Color.blue(to));
    }

    private static Bitmap original(EditorActivity editor) {
        // A new ARGB_8888 copy of the editor's original, taken at the moment of the call.
        return editor.originalBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, and meta state is 0. The event is recycled once
        // dispatch has returned.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger drag over the view from (x0, y0) to (x1, y1), in view coordinates. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        // Ten equal moves from start to end; for example, from x 100 to 500 each step adds 40, so
        // the fifth move lands at 300.
        for (int i = 1; i <= 10; i++) {
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        touch(view, MotionEvent.ACTION_UP, x1, y1);
        // Gives the editor 100 ms to handle work posted by the gesture before the test reads the
        // result.
        TestSupport.waitMs(100);
    }

    /** A drag over the picture between two points of the photo. */
    private static void dragOnPhoto(EditorActivity editor, float x0, float y0, float x1, float y1) {
        ScaleImage image = editor.mScaleImage;
        float[] points = {x0, y0, x1, y1};
        // Maps photo coordinates through the view's image matrix into view coordinates, so the
        // drag lands on the same photo pixels whatever the picture's scale and offset.
        image.getImageMatrix().mapPoints(points);
        drag(image, points[0], points[1], points[2], points[3]);
    }

    /** The slider dragged from its thumb to {@code fraction} of its track. */
    private static void slide(StartPointSeekBar bar, double fraction) {
        // Treats the track as starting 10 dp in from each side, which is 30 px at the xxhdpi
        // density of 3.
        float inset = 10 * bar.getResources().getDisplayMetrics().density;
        float span = bar.getWidth() - 2 * inset;
        // A bar with min -50 and max 50 is taken to be a tool slider, whose thumb position is
        // measured against minValue and maxValue; any other bar uses min and max. For a 0..100 bar
        // at progress 100, from is 1.0.
        boolean tools = bar.min == -50.0 && bar.max == 50.0;
        double from = tools ? (bar.getProgress() - bar.minValue) / (bar.maxValue - bar.minValue)
                : (bar.getProgress() - bar.min) / (bar.max - bar.min);
        float y = bar.getHeight() / 2f;
        // The drag starts on the thumb so that it moves the thumb rather than jumping to a new
        // spot. For a span of 900 px, a fraction of 0.5 ends at 30+450 = 480 px.
        drag(bar, (float) (inset + from * span), y, (float) (inset + fraction * span), y);
    }

    /** The reshaping tools' slider, under the photo. */
    private static void slide(EditorActivity editor, double fraction) {
        slide((StartPointSeekBar) editor.findViewById(R.id.seekBar), fraction);
    }

    private static void tap(EditorActivity editor, int id) {
        // performClick runs the click listener directly, without touch events; the 100 ms wait
        // then runs what it posted.
        editor.findViewById(id).performClick();
        TestSupport.waitMs(100);
    }

    /** A tap on the tool strip's entry at {@code position}, scrolled to as a user would. */
    private static void tapTool(EditorActivity editor, int position) {
        RecyclerView strip = editor.findViewById(R.id.buttonsLayout);
        // Scrolling does not bind the view holder at once, so the test waits until that position
        // has one before clicking it.
        strip.scrollToPosition(position);
        TestSupport.waitUntil(() -> strip.findViewHolderForAdapterPosition(position) != null);
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.waitMs(100);
    }

    /** Waits until a history file is written whole (its size no longer grows). */
    private static void written(File file) {
        // A one-element array lets the lambda keep the previous size from one poll to the next.
        long[] last = {-1};
        TestSupport.waitUntil(() -> {
            long now = file.length();
            // Done only when the size is above 0 and equal to the size seen at the previous poll,
            // about 20 ms earlier. A file that does not exist yet reads 0, so the wait goes on.
            boolean done = now > 0 && now == last[0];
            last[0] = now;
            return done;
        });
    }

    /** The waist tool, opened from Home's Waist tile, slims the framed part; Done keeps it. */
    private EditorActivity editedWaist() throws IOException {
        // Opens the waist type with the fromWaist origin, then moves the slider to its right end.
        EditorActivity editor = open("waist", "fromWaist");
        slide(editor, 1.0);
        tap(editor, R.id.applyArea);
        TestSupport.waitMs(200);
        // More than 100 pixels must differ from the original, showing that Done kept a visible
        // change.
        assertTrue(differing(original(editor), shown(editor)) > 100);
        return editor;
    }

    @Test
    public void opensThePhotoWithTheToolStrip() throws IOException {
        File photo = photo();
        EditorActivity editor = open("body", null);
        // The first picture shown must match the decoded JPEG within the tolerance. The strip must
        // hold nine tools.
        assertEquals(0, differing(BitmapFactory.decodeFile(photo.getPath()), shown(editor)));
        RecyclerView strip = editor.findViewById(R.id.buttonsLayout);
        assertEquals(9, strip.getAdapter().getItemCount());
        assertTrue(strip.isShown());
        for (int id : new int[] {R.id.editorBack, R.id.undoImageView, R.id.redoImageView, R.id.editorCompare,
                R.id.editorSave}) {
            assertTrue(editor.findViewById(id).isShown());
        }
    }

    @Test
    public void undoAndRedoStepThroughTheDoneEdits() throws IOException {
        EditorActivity editor = editedWaist();
        Bitmap first = shown(editor);
        // Strip position 3 with the slider at its left end makes a second done edit that differs
        // from the first.
        tapTool(editor, 3);
        slide(editor, 0.0);
        tap(editor, R.id.applyArea);
        Bitmap second = shown(editor);
        assertTrue(differing(first, second) > 100);
        // Waits until the second history file has been written whole, so undoing does not start on
        // an unfinished step.
        written(new File(editor.getFilesDir(), "main_2.png"));

        tap(editor, R.id.undoImageView);
        // Undo can update the picture later than the tap, so the test polls until the first edit
        // shows again.
        TestSupport.waitUntil(() -> differing(first, shown(editor)) == 0);
        tap(editor, R.id.undoImageView);
        // A second undo goes back to the original photo.
        assertEquals(0, differing(original(editor), shown(editor)));
        tap(editor, R.id.redoImageView);
        TestSupport.waitUntil(() -> differing(first, shown(editor)) == 0);
        tap(editor, R.id.redoImageView);
        TestSupport.waitUntil(() -> differing(second, shown(editor)) == 0);
    }

    @Test
    public void compareShowsTheOriginalWhileHeld() throws IOException {
        EditorActivity editor = editedWaist();
        Bitmap edited = shown(editor);
        View compare = editor.findViewById(R.id.editorCompare);
        // While the button is held down the original shows; on release the edited picture returns.
        touch(compare, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(0, differing(original(editor), shown(editor)));
        touch(compare, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(0, differing(edited, shown(editor)));
    }

    @Test
    public void backAsksWhetherToSaveOrExit() throws IOException {
        EditorActivity editor = open("body", null);
        // With no edits made, the back key opens the dialog, and its positive button saves.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitMs(100);
        // Unedited, the preview gets the photo itself.
        ShadowActivity.IntentForResult save = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(StudioPreviewActivity.class.getName(), save.intent.getComponent().getClassName());
        assertFalse(save.intent.getBooleanExtra("isChanged", true));
        assertEquals(editor.mPath, save.intent.getStringExtra("mSavedImageUri"));

        // The on-screen back button opens the same dialog; its negative button closes the editor
        // without saving.
        tap(editor, R.id.editorBack);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.waitMs(100);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveHandsTheEditedPhotoToThePreviewAndItsResultToHome() throws IOException {
        EditorActivity editor = editedWaist();
        Bitmap edited = shown(editor);
        tap(editor, R.id.editorSave);
        ShadowActivity.IntentForResult save = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(StudioPreviewActivity.class.getName(), save.intent.getComponent().getClassName());
        // The preview is started for a result with request code 326. It receives the photo's path
        // as to_compare, the tool type, and the width 600 as a serializable extra.
        assertEquals(326, save.requestCode);
        assertTrue(save.intent.getBooleanExtra("isChanged", false));
        assertEquals(editor.mPath, save.intent.getStringExtra("to_compare"));
        assertEquals("waist", save.intent.getStringExtra("type"));
        assertEquals(600, save.intent.getSerializableExtra("width"));
        Bitmap saved = BitmapFactory.decodeFile(save.intent.getStringExtra("mSavedImageUri"));
        // The file written for the preview decodes to what the picture view showed.
        assertEquals(0, differing(edited, saved));

        // Returning RESULT_OK from the preview finishes the editor with RESULT_OK and a goToStudio
        // extra.
        shadowOf(editor).receiveResult(save.intent, Activity.RESULT_OK, new Intent());
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("goToStudio", shadowOf(editor).getResultIntent().getStringExtra("goToStudio"));
    }

    @Test
    public void refinePushesThePhotoAlongTheFinger() throws IOException {
        // Premium is set first, so the tool opens without a rewarded ad.
        premium();
        EditorActivity editor = open("body", null);
        tapTool(editor, 0);
        // The brush's slider shows once its mesh is built.
        TestSupport.waitUntil(() -> editor.findViewById(R.id.linearLLBottom).isShown());
        // A 40 px drag to the right across the middle of the photo.
        dragOnPhoto(editor, 300, 400, 340, 400);
        assertTrue(differing(original(editor), shown(editor)) > 100);
        Bitmap refined = shown(editor);
        tap(editor, R.id.applyArea);
        // After Done, mainBitmap holds exactly what the view showed before it.
        assertEquals(0, differing(refined, editor.mainBitmap));
    }

    @Test
    public void enhanceBulgesTheCircledPart() throws IOException {
        premium();
        EditorActivity editor = open("body", null);
        // Strip position 1; sliding to the right end changes the picture without a drag.
        tapTool(editor, 1);
        slide(editor, 1.0);
        Bitmap enhanced = shown(editor);
        assertTrue(differing(original(editor), enhanced) > 100);
        tap(editor, R.id.applyArea);
        assertEquals(0, differing(enhanced, editor.mainBitmap));
    }

    @Test
    public void heightStretchesTheBand() throws IOException {
        EditorActivity editor = open("body", null);
        // No premium is needed for this tool; the 200 ms wait comes before the slider is moved.
        tapTool(editor, 2);
        TestSupport.waitMs(200);
        slide(editor, 1.0);
        tap(editor, R.id.applyArea);
        TestSupport.waitMs(200);
        // The band between the lines grows; the rows above and below it stay as they were.
        Bitmap result = editor.mainBitmap;
        Bitmap photo = original(editor);
        assertEquals(600, result.getWidth());
        // Only the band stretches: the width stays 600, the height grows past 800, the top 100
        // rows still match, and the result's last 100 rows match the photo's rows 700 to 799.
        assertTrue(result.getHeight() > 800);
        assertEquals(0, differing(Bitmap.createBitmap(photo, 0, 0, 600, 100),
                Bitmap.createBitmap(result, 0, 0, 600, 100)));
        assertEquals(0, differing(Bitmap.createBitmap(photo, 0, 700, 600, 100),
                Bitmap.createBitmap(result, 0, result.getHeight() - 100, 600, 100)));
    }

    @Test
    public void heightUndoTakesBackAStretchNotYetDone() throws IOException {
        EditorActivity editor = open("body", null);
        tapTool(editor, 2);
        TestSupport.waitMs(200);
        Bitmap before = shown(editor);
        slide(editor, 1.0);
        assertTrue(differing(before, shown(editor)) > 100);
        // Undo before Done takes back the stretch that is still pending.
        tap(editor, R.id.undoImageView);
        TestSupport.waitUntil(() -> differing(before, shown(editor)) == 0);
    }

    @Test
    public void aRecreatedEditorCloses() throws IOException {
        Intent intent = new Intent(app, EditorActivity.class).putExtra("path", photo().getAbsolutePath())
                .putExtra("type", "body");
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        // recreate destroys the activity and builds it again; the rebuilt editor finishes itself.
        controller.recreate();
        TestSupport.waitUntil(() -> controller.get().isFinishing());
    }

    @Test
    public void waistChangeIsUndoneAndRedoneAfterATouchOnTheFrame() throws IOException {
        EditorActivity editor = open("waist", "fromWaist");
        slide(editor, 1.0);
        Bitmap slimmed = shown(editor);
        assertTrue(differing(original(editor), slimmed) > 100);
        View frame = editor.findViewById(2131296405); // the frame's middle handle
        // Touching the handle turns the pending waist change into a history step, which shows as
        // tool_1.png being written.
        touch(frame, MotionEvent.ACTION_DOWN, 5, 5);
        touch(frame, MotionEvent.ACTION_UP, 5, 5);
        written(new File(editor.getFilesDir(), "tool_1.png"));

        tap(editor, R.id.undoImageView);
        // Undo brings back the original, and redo brings back the slimmed picture, each after
        // polling.
        TestSupport.waitUntil(() -> differing(original(editor), shown(editor)) == 0);
        tap(editor, R.id.redoImageView);
        TestSupport.waitUntil(() -> differing(slimmed, shown(editor)) == 0);
    }

    @Test
    public void hipsWidenTheFramedPart() throws IOException {
        premium();
        EditorActivity editor = open("body", null);
        // Strip position 4, opened as a premium user.
        tapTool(editor, 4);
        slide(editor, 1.0);
        Bitmap widened = shown(editor);
        assertTrue(differing(original(editor), widened) > 100);
        tap(editor, R.id.applyArea);
        assertEquals(0, differing(widened, editor.mainBitmap));
    }

    /**
     * A colour tool: Brush and Eraser shown above its bar, the slider at full strength above the
     * colour list and below the photo, a stroke that colours the photo, the slider that weakens
     * it, the eraser that wipes it, and Done that keeps what is shown.
     */
    private static void paintsAndErases(EditorActivity editor) {
        // Once the colour tool is set up, the panel under the photo holds three children: the
        // slider at index 1 and the colour list at index 2.
        ViewGroup panel = editor.findViewById(R.id.exitButton);
        TestSupport.waitUntil(() -> panel.getChildCount() == 3);
        TestSupport.waitMs(100);
        RecyclerView brushes = editor.findViewById(R.id.buttonsLayout);
        // Two entries in the strip; the one at index 1 is the eraser, clicked further down.
        assertEquals(2, brushes.getChildCount());
        assertTrue(brushes.isShown() && brushes.getChildAt(1).getHeight() > 0);
        StartPointSeekBar bar = (StartPointSeekBar) panel.getChildAt(1);
        assertEquals(100, bar.getProgress());
        // The slider's track lies above the colour list.
        assertTrue(bar.getTop() + bar.getHeight() / 2 < panel.getChildAt(2).getTop());
        // The picture's container must end at or above the top of the panel.
        assertTrue(editor.findViewById(R.id.container).getBottom() <= panel.getTop());

        Bitmap photo = shown(editor);
        // Pixel (330, 410) lies on the stroke dragged along row 410 from x 100 to 500.
        int before = photo.getPixel(330, 410);
        dragOnPhoto(editor, 100, 410, 500, 410);
        int full = change(before, shown(editor).getPixel(330, 410));
        // At full strength the stroke must move this pixel by more than 50 over its three
        // channels.
        assertTrue(full > 50);
        slide(bar, 0.5);
        assertEquals(50, bar.getProgress());
        int half = shown(editor).getPixel(330, 410);
        // At half strength the change must be half the full one, within 4; for example, a full
        // change of 120 expects between 56 and 64.
        assertEquals(full / 2.0, change(before, half), 4);

        brushes.getChildAt(1).performClick();
        // Erasing from x 100 to 300 covers x 170 but not x 330. Pixel 170 must return to the photo
        // within 3, and pixel 330 must keep its half-strength colour within 3.
        dragOnPhoto(editor, 100, 410, 300, 410);
        Bitmap erased = shown(editor);
        assertTrue(change(photo.getPixel(170, 410), erased.getPixel(170, 410)) <= 3);
        assertTrue(change(half, erased.getPixel(330, 410)) <= 3);
        tap(editor, R.id.applyArea);
        assertEquals(0, differing(erased, editor.mainBitmap));
    }

    @Test
    public void skinColourFromHomePaintsWithBrushAndEraser() throws IOException {
        // Opened directly as the skin type from Home's tile.
        EditorActivity editor = open("skin", "fromSkin");
        paintsAndErases(editor);
    }

    @Test
    public void hairColourFromTheStripPaintsWithBrushAndEraser() throws IOException {
        EditorActivity editor = open("body", null);
        // Hair colour is reached as strip position 6 from the body tool.
        tapTool(editor, 6);
        paintsAndErases(editor);
    }
}
