package body.editor.bodyshape.perfectbody.tattoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.brush.TattooEditor;
import app.tattoo.AdjustableSticker;
import app.tattoo.TattooEditView;
import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.TestSupport;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;
import body.editor.bodyshape.perfectbody.bodytattoo.downloadingservice.FileDownloadService;
import body.editor.bodyshape.perfectbody.multiImageSelection.activities.AlbumCollectionActivity;
import body.editor.bodyshape.perfectbody.multiImageSelection.models.ImagesCollectionModel;

import com.android.billingclient.api.StandInStore;
import com.sun.net.httpserver.HttpServer;
import com.woxthebox.draglistview.DragListView;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import purchase.PurchaseState;

/**
 * The editor's tattoo tool, opened on the photo that the crop hands over for Home's Tattoo tile (or
 * from the editor's tool strip), driven through the views a user touches; results are checked on
 * pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TattooToolTest {
    static final int SKIN = Color.rgb(200, 120, 90);
    /** The colour of the bundled tattoos' placeholder art. */
    static final int INK = 0xff202020;

    final Application app = RuntimeEnvironment.getApplication();
    EditorActivity editor;

    @After
    public void freeUserAgain() {
        StandInStore.purchases.clear();
        PurchaseState.adsEnabled = true;
        // Robolectric's decodeFile makes the missing file it is asked for, and the tool first tries
        // a bundled tattoo's name as a file.
        for (File made : new File(System.getProperty("user.dir")).listFiles((dir, name) -> name.startsWith("tattoo_"))) {
            made.delete();
        }
    }

    /** A subscription that the store stand-in reports, found by the splash screen as at every start. */
    static void premium() throws Exception {
        TestSupport.subscribedAtStart();
        assertFalse(PurchaseState.adsEnabled);
    }

    /** A photo of one colour with a blue square of an eighth of its width in its top-left corner. */
    static Bitmap photo(int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(SKIN);
        for (int x = 0; x < width / 8; x++) {
            for (int y = 0; y < width / 8; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        return photo;
    }

    /**
     * Home makes the tattoo folders 5 s after it starts; the crop then hands the photo to the editor
     * for the Tattoo tile, which opens the tattoo tool on it.
     */
    TattooEditor open(Bitmap photo) throws IOException {
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.waitMs(5500);
        File cropped = new File(app.getCacheDir(), "test.png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, EditorActivity.class).putExtra("path", cropped.getPath())
                .putExtra("type", "tattoo").putExtra("from", "fromTattoo");
        editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> editor.currentEditor != null);
        TattooEditor tool = (TattooEditor) editor.currentEditor;
        waitForPhoto(tool);
        return tool;
    }

    /** Waits until the canvas shows the photo, then as long as the editor ignores taps after a start. */
    static void waitForPhoto(TattooEditor tool) {
        TestSupport.waitUntil(() -> tool.getIvBackground().getDrawable() != null && tool.rlMain.getLayoutParams().width > 0);
        TestSupport.waitMs(1600);
    }

    /** Taps the editor's tool strip entry at position (7 Tattoo, 8 Six pack) and waits for the tool. */
    TattooEditor tapTool(int position) {
        TestSupport.waitMs(1600);
        RecyclerView tools = editor.toolRecycler;
        tools.scrollToPosition(position);
        TestSupport.waitMs(100);
        tools.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.waitUntil(() -> editor.currentEditor instanceof TattooEditor
                && ((TattooEditor) editor.currentEditor).rlCreatePicture.isShown());
        TattooEditor tool = (TattooEditor) editor.currentEditor;
        waitForPhoto(tool);
        return tool;
    }

    /** The grid of the sheet's first page, or null while it is not shown. */
    static RecyclerView firstPage(TattooEditor tool) {
        RecyclerView pages = (RecyclerView) tool.getViewPager2().getChildAt(0);
        RecyclerView.ViewHolder page = tool.getViewPager2().getAdapter() == null ? null : pages.findViewHolderForAdapterPosition(0);
        return page == null ? null : page.itemView.findViewById(R.id.recyclerViewCategory);
    }

    /** Opens the sheet with the footer's Tattoo, taps the thumbnail at position and the sheet's done tick. */
    static AdjustableSticker addFromSheet(TattooEditor tool, int position) {
        int before = tool.flSticker.getChildCount();
        Object shown = tool.getViewPager2().getAdapter();
        tool.rlTattoo.performClick();
        TestSupport.waitUntil(() -> tool.getViewPager2().getAdapter() != shown && firstPage(tool) != null
                && firstPage(tool).findViewHolderForAdapterPosition(position) != null);
        firstPage(tool).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivTattoo).performClick();
        tool.ivImagesDone.performClick();
        TestSupport.waitMs(1000);
        assertEquals(before + 1, tool.flSticker.getChildCount());
        return (AdjustableSticker) tool.flSticker.getChildAt(before);
    }

    /** Taps the positive button of the dialog on screen. */
    static void confirm() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitMs(500);
    }

    /** Done, confirmed, as long after the last guarded tap as the tool asks. */
    static void done(TattooEditor tool) {
        TestSupport.waitMs(1600);
        tool.mDoneButton.performClick();
        confirm();
    }

    /** Touches the screen that holds root: action for pointers 0, 1 ... at window points (x0, y0, x1, y1 ...). */
    static void touch(View root, int action, float... points) {
        int count = points.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[2 * i];
            coords[i].y = points[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        TestSupport.waitMs(20);
    }

    void touch(int action, float... points) {
        touch(editor.getWindow().getDecorView(), action, points);
    }

    /** A one-finger drag on the editor's screen from (x, y) by (dx, dy). */
    void drag(float x, float y, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 4; step++) {
            touch(MotionEvent.ACTION_MOVE, x + dx * step / 4, y + dy * step / 4);
        }
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /** A tap on the screen at the middle of the view. */
    static void tap(View view) {
        float[] middle = onScreen(view, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view.getRootView(), MotionEvent.ACTION_DOWN, middle[0], middle[1]);
        touch(view.getRootView(), MotionEvent.ACTION_UP, middle[0], middle[1]);
    }

    /** Taps the item at position of the list, scrolled into view. */
    static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.waitMs(100);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The window point of a point in the view's own coordinates, through its ancestors' moves, scales and turns. */
    static float[] onScreen(View view, float x, float y) {
        float[] point = {x, y};
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            v.getMatrix().mapPoints(point);
            point[0] += v.getLeft() - ((View) v.getParent()).getScrollX();
            point[1] += v.getTop() - ((View) v.getParent()).getScrollY();
        }
        return point;
    }

    /** The window point just inside the sticker image's first opaque pixel on its middle row, seen from the left or the right. */
    static float[] inkOf(AdjustableSticker sticker, boolean fromLeft) {
        Bitmap image = draw(sticker.stickerView);
        int y = image.getHeight() / 2;
        for (int i = 0; i < image.getWidth(); i++) {
            int x = fromLeft ? i : image.getWidth() - 1 - i;
            if (Color.alpha(image.getPixel(x, y)) == 255) {
                return onScreen(sticker.stickerView, fromLeft ? x + 4 : x - 4, y);
            }
        }
        throw new AssertionError("no ink on the sticker's middle row");
    }

    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether the colours differ by at most 24 in each channel (blending, JPEG). */
    static boolean near(int color, int other) {
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((color >>> shift & 255) - (other >>> shift & 255)) > 24) {
                return false;
            }
        }
        return true;
    }

    /** The number of pixels near the colour in the rectangle. */
    static int count(Bitmap bitmap, int left, int top, int right, int bottom, int color) {
        int count = 0;
        for (int x = Math.max(0, left); x < Math.min(bitmap.getWidth(), right); x++) {
            for (int y = Math.max(0, top); y < Math.min(bitmap.getHeight(), bottom); y++) {
                count += near(bitmap.getPixel(x, y), color) ? 1 : 0;
            }
        }
        return count;
    }

    static int count(Bitmap bitmap, int color) {
        return count(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), color);
    }

    /** The number of pixels near the colour on row y of the bitmap. */
    static int onRow(Bitmap bitmap, int y, int color) {
        return count(bitmap, 0, y, bitmap.getWidth(), y + 1, color);
    }

    /** The lowest row of the bitmap holding a pixel of exactly the colour, or -1. */
    static int lowest(Bitmap bitmap, int color) {
        for (int y = bitmap.getHeight() - 1; y >= 0; y--) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    return y;
                }
            }
        }
        return -1;
    }

    @Test
    public void stickerFromTheSheetIsMergedIntoThePhotoOfTheSameShapeOnDone() throws IOException {
        TattooEditor tool = open(photo(800, 1000));
        int width = tool.rlMain.getLayoutParams().width;
        int height = tool.rlMain.getLayoutParams().height;
        assertEquals(0.8, width / (double) height, 0.005);

        AdjustableSticker sticker = addFromSheet(tool, 0);
        // The sticker's tools below the canvas leave it less room than the photo takes.
        assertTrue(tool.rlCreatePicture.getHeight() < height);
        int left = (int) sticker.getX();
        int top = (int) sticker.getY();
        int right = left + sticker.getWidth();
        int bottom = top + sticker.getHeight();
        done(tool);

        Bitmap result = editor.mainBitmap;
        assertEquals(width, result.getWidth());
        assertEquals(height, result.getHeight());
        // Outside the sticker, the photo with its blue corner scaled alike both ways: 100 of 800 px.
        float mark = width / 8f;
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                boolean onSticker = x > left - 2 && x < right + 2 && y > top - 2 && y < bottom + 2;
                boolean onMarkEdge = Math.abs(x - mark) < 2 && y < mark + 2 || Math.abs(y - mark) < 2 && x < mark + 2;
                int expected = x < mark && y < mark ? Color.BLUE : SKIN;
                if (!onSticker && !onMarkEdge && !near(expected, result.getPixel(x, y))) {
                    throw new AssertionError(String.format("(%d, %d) is #%08x", x, y, result.getPixel(x, y)));
                }
            }
        }
        assertTrue(count(result, left, top, right, bottom, INK) > 1000);
        // The tool is closed: the editor shows the result with its tool strip.
        assertFalse(tool.rlCreatePicture.isShown());
        assertTrue(editor.toolRecycler.isShown());
    }

    @Test
    public void stickerFollowsDragPinchTurnAndNudges() throws IOException {
        TattooEditor tool = open(photo(800, 1000));
        AdjustableSticker sticker = addFromSheet(tool, 0);
        float x = sticker.getX();
        float y = sticker.getY();
        float[] ink = inkOf(sticker, true);
        drag(ink[0], ink[1], 30, 20);
        assertEquals(x + 30, sticker.getX(), 0.5);
        assertEquals(y + 20, sticker.getY(), 0.5);

        // Two fingers on the ink at both sides move apart to twice their distance and turn a quarter.
        float[] a = inkOf(sticker, true);
        float[] b = inkOf(sticker, false);
        float cx = (a[0] + b[0]) / 2;
        float cy = (a[1] + b[1]) / 2;
        float half = (b[0] - a[0]) / 2;
        touch(MotionEvent.ACTION_DOWN, a[0], a[1]);
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, a[0], a[1], b[0], b[1]);
        for (int step = 1; step <= 10; step++) {
            double angle = Math.PI / 2 * step / 10;
            float r = half * (1 + step / 10f);
            float dx = (float) (r * Math.cos(angle));
            float dy = (float) (r * Math.sin(angle));
            touch(MotionEvent.ACTION_MOVE, cx - dx, cy - dy, cx + dx, cy + dy);
        }
        touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, cx, cy - 2 * half, cx, cy + 2 * half);
        touch(MotionEvent.ACTION_UP, cx, cy - 2 * half);
        assertEquals(2, sticker.getScaleX(), 0.1);
        assertEquals(90, sticker.getRotation(), 2);

        // The arrows of the move tool nudge it by a pixel a tap.
        tool.rlControls.performClick();
        TestSupport.waitMs(100);
        x = sticker.getX();
        tap(editor.findViewById(R.id.btnRight));
        assertEquals(x + 1, sticker.getX(), 0.01);
    }

    @Test
    public void swatchRecoloursTheStickerAndOpacityLetsThePhotoThrough() throws IOException {
        TattooEditor tool = open(photo(800, 1000));
        AdjustableSticker sticker = addFromSheet(tool, 0);
        tool.rlColor.performClick();
        TestSupport.waitMs(100);
        tapItem(tool.getRecyclerViewColor(), 11);
        int red = Color.parseColor("#D50000");
        Bitmap image = draw(sticker.stickerView);
        assertTrue(count(image, red) > 1000);
        assertEquals(0, count(image, INK));

        // Four taps on the opacity's minus: 255 - 4 x 30 = 135 of 255.
        tool.rlOpacity.performClick();
        TestSupport.waitMs(100);
        for (int i = 0; i < 4; i++) {
            tap(tool.ivOpacityMinus);
        }
        assertEquals(135, tool.alphaSeekBar.getProgress());
        done(tool);
        float a = 135 / 255f;
        int blend = Color.rgb(Math.round(Color.red(red) * a + Color.red(SKIN) * (1 - a)), Math.round(Color.green(SKIN) * (1 - a)),
                Math.round(Color.blue(SKIN) * (1 - a)));
        int left = (int) sticker.getX();
        int top = (int) sticker.getY();
        assertTrue(count(editor.mainBitmap, left, top, left + sticker.getWidth(), top + sticker.getHeight(), blend) > 1000);
    }

    @Test
    public void transformBendsTheStickerByItsAnchors() throws IOException {
        TattooEditor tool = open(photo(800, 1000));
        AdjustableSticker sticker = addFromSheet(tool, 0);
        int bottom = lowest(draw(tool.rlMain), INK);

        tool.rlTransformSticker.performClick();
        TestSupport.waitMs(100);
        TattooEditView image = sticker.stickerView;
        assertEquals(1, image.editMode);
        // The middle anchor of the bottom row is dragged 30 px down.
        float[] anchor = onScreen(image, image.transformArray[image.anchorIndexArray[14]], image.transformArray[image.anchorIndexArray[15]]);
        drag(anchor[0], anchor[1], 0, 30);
        // Done first leaves the transform, then merges.
        done(tool);
        assertFalse(sticker.getEditStickerMode());
        done(tool);
        assertTrue(lowest(editor.mainBitmap, INK) > bottom + 15);
    }

    @Test
    public void eraserRemovesInkUnderTheStrokeWithUndoAndRedo() throws IOException {
        TattooEditor tool = open(photo(800, 1000));
        AdjustableSticker sticker = addFromSheet(tool, 0);
        TattooEditView image = sticker.stickerView;
        int row = image.getHeight() / 2;
        int ink = onRow(draw(image), row, INK);
        assertTrue(ink > 20);

        tool.rlEraser.performClick();
        TestSupport.waitMs(100);
        assertEquals(2, image.editMode);
        // One stroke along the middle row, from the ink at the left to the ink at the right.
        float[] from = inkOf(sticker, true);
        float[] to = inkOf(sticker, false);
        drag(from[0], from[1], to[0] - from[0], to[1] - from[1]);
        assertEquals(0, onRow(draw(image), row, INK));
        tap(tool.ivUndo);
        assertEquals(ink, onRow(draw(image), row, INK));
        tap(tool.ivRedo);
        assertEquals(0, onRow(draw(image), row, INK));

        // Done leaves the eraser, then merges the erased sticker.
        done(tool);
        done(tool);
        int y = (int) sticker.getY() + image.getTop() + row;
        assertEquals(0, onRow(editor.mainBitmap, y, INK));
        assertTrue(onRow(editor.mainBitmap, y - 20, INK) > 10);
    }

    @Test
    public void layersListSelectsReordersAndLocksStickers() throws IOException {
        TattooEditor tool = open(photo(800, 1000));
        AdjustableSticker first = addFromSheet(tool, 0);
        TestSupport.waitMs(1600);
        AdjustableSticker second = addFromSheet(tool, 1);
        tool.ivControls.performClick();
        TestSupport.waitMs(500);
        assertTrue(tool.rlContainer.isShown());
        RecyclerView rows = ((DragListView) editor.findViewById(R.id.dragListView)).getRecyclerView();
        assertEquals(2, rows.getAdapter().getItemCount());
        // Topmost first: a tap on the second row brings the first sticker up and selects it.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.waitMs(300);
        assertFalse(tool.rlContainer.isShown());
        assertEquals(first, tool.flSticker.getChildAt(1));
        assertTrue(first.getBorderVisibility());
        assertFalse(second.getBorderVisibility());

        // Dragging the top row by its handle below the other puts that sticker under it.
        tool.ivControls.performClick();
        TestSupport.waitMs(500);
        View handle = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dragHandle);
        float[] grab = onScreen(handle, handle.getWidth() / 2f, handle.getHeight() / 2f);
        drag(grab[0], grab[1], 0, rows.findViewHolderForAdapterPosition(0).itemView.getHeight() * 1.5f);
        TestSupport.waitMs(1000);
        assertEquals(first, tool.flSticker.getChildAt(0));
        assertEquals(second, tool.flSticker.getChildAt(1));

        // A locked sticker no longer follows a drag.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layer_lock).performClick();
        TestSupport.waitMs(300);
        assertFalse(second.touchEnabled);
        editor.findViewById(R.id.btnCloseLayers).performClick();
        TestSupport.waitMs(500);
        float x = second.getX();
        float[] ink = inkOf(second, true);
        drag(ink[0], ink[1], 30, 0);
        assertEquals(x, second.getX(), 0.01);
    }

    @Test
    public void myTattooAddsTheCroppedPictureInItsOwnColours() throws IOException {
        TattooEditor tool = open(photo(800, 1000));
        Bitmap own = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        own.eraseColor(Color.YELLOW);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 200; y++) {
                own.setPixel(x, y, Color.GREEN);
            }
        }
        File picked = new File(app.getExternalFilesDir(null), "own.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            own.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tool.rlMyTattoo.performClick();
        ShadowActivity.IntentForResult album = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(AlbumCollectionActivity.class.getName(), album.intent.getComponent().getClassName());
        // The album screens (MyTattooPickerTest) hand back the one picture chosen.
        ArrayList<ImagesCollectionModel> chosen = new ArrayList<>();
        chosen.add(new ImagesCollectionModel(1, picked.getPath(), picked.getName(), true));
        shadowOf(editor).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("intent_images", chosen));

        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        cropper.findViewById(android.R.id.button1).performClick();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        TestSupport.waitUntil(() -> tool.flSticker.getChildCount() == 1);
        AdjustableSticker sticker = (AdjustableSticker) tool.flSticker.getChildAt(0);

        done(tool);
        int left = (int) sticker.getX();
        int top = (int) sticker.getY();
        int middle = left + sticker.getWidth() / 2;
        int bottom = top + sticker.getHeight();
        assertTrue(count(editor.mainBitmap, left, top, middle, bottom, Color.GREEN) > 2000);
        assertTrue(count(editor.mainBitmap, middle, top, left + sticker.getWidth(), bottom, Color.YELLOW) > 2000);
    }

    /**
     * Writes the words in the text tattoo screen that the tool opens, on the grey background, in the
     * font at fontIndex and the colour at colorIndex of their lists, and brings the result back to
     * the tool; returns the new sticker.
     */
    AdjustableSticker textTattoo(TattooEditor tool, String words, int fontIndex, int colorIndex) {
        TestSupport.waitMs(1600);
        tool.rlTextTattoo.performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(908, started.requestCode);
        TattooTextActivity screen = Robolectric.buildActivity(TattooTextActivity.class, started.intent).setup().get();
        TestSupport.waitMs(500);
        screen.textInput.setText(words);
        screen.toolTabOne.performClick();
        TestSupport.waitMs(100);
        tapItem(screen.findViewById(R.id.fontRecycler), 2);
        assertEquals(Color.parseColor("#9E9E9E"), screen.backgroundColor);
        screen.toolTabThree.performClick();
        TestSupport.waitMs(100);
        tapItem(screen.findViewById(R.id.colorsRecycler), fontIndex);
        tapItem(screen.findViewById(R.id.effectRecycler), colorIndex);
        screen.doneButton.performClick();
        TestSupport.waitUntil(screen::isFinishing);
        int before = tool.flSticker.getChildCount();
        shadowOf(editor).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        TestSupport.waitMs(500);
        assertEquals(before + 1, tool.flSticker.getChildCount());
        return (AdjustableSticker) tool.flSticker.getChildAt(before);
    }

    @Test
    public void textTattoosComeBackAsTheirLettersInTheirColours() throws Exception {
        premium();
        TattooEditor tool = open(photo(800, 1000));
        int red = Color.parseColor("#D50000");
        int blue = Color.parseColor("#4149B6");
        Bitmap serif = draw(textTattoo(tool, "Ink", 1, 11).stickerView);
        Bitmap mono = draw(textTattoo(tool, "Ink", 2, 16).stickerView);
        int area = serif.getWidth() * serif.getHeight();
        // Letters in the text colour, and around them nothing: the photo shows through.
        assertTrue(count(serif, red) > area / 50);
        assertTrue(count(serif, Color.TRANSPARENT) > area * 3 / 4);
        assertTrue(count(mono, blue) > area / 50);
        assertTrue(count(mono, Color.TRANSPARENT) > area * 3 / 4);
        // The two fonts draw other letter shapes.
        int differ = 0;
        for (int x = 0; x < serif.getWidth(); x++) {
            for (int y = 0; y < serif.getHeight(); y++) {
                differ += (Color.alpha(serif.getPixel(x, y)) > 128) != (Color.alpha(mono.getPixel(x, y)) > 128) ? 1 : 0;
            }
        }
        assertTrue(differ > area / 100);
    }

    @Test
    public void packDownloadedFromTheServerJoinsTheSheet() throws Exception {
        Bitmap green = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream entries = new ZipOutputStream(zip)) {
            entries.putNextEntry(new ZipEntry("abstract_4.png"));
            green.compress(Bitmap.CompressFormat.PNG, 100, entries);
        }
        HttpServer server = servePack(new byte[][]{zip.toByteArray()});
        try {
            TattooEditor tool = open(photo(800, 1000));
            tool.rlTattoo.performClick();
            TestSupport.waitUntil(() -> firstPage(tool) != null);
            // The first page, Abstract: three bundled tattoos, then the cell that downloads the pack.
            assertEquals(4, firstPage(tool).getAdapter().getItemCount());
            download(tool);

            File folder = new File(new File(new File(app.getFilesDir(), app.getString(R.string.directory_body)), "Tattoos"), "Abstract");
            assertTrue(new File(folder, "abstract_4.png").exists());
            // The page lists the pack's tattoo after the bundled ones; it is added in its colours.
            TestSupport.waitUntil(() -> firstPage(tool).getAdapter().getItemCount() == 5
                    && firstPage(tool).findViewHolderForAdapterPosition(3) != null);
            firstPage(tool).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ivTattoo).performClick();
            tool.ivImagesDone.performClick();
            TestSupport.waitMs(1000);
            Bitmap image = draw(((AdjustableSticker) tool.flSticker.getChildAt(0)).stickerView);
            assertTrue(count(image, Color.GREEN) > image.getWidth() * image.getHeight() / 2);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aCutPackIsReportedAsFailedAndAFileWithoutExtensionUnpacks() throws Exception {
        Bitmap noise = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                noise.setPixel(x, y, random.nextInt() | 0xff000000);
            }
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream entries = new ZipOutputStream(zip)) {
            entries.putNextEntry(new ZipEntry("abstract_5"));
            noise.compress(Bitmap.CompressFormat.PNG, 100, entries);
        }
        byte[] whole = zip.toByteArray();
        // First the archive cut off in the middle of its file, then all of it.
        byte[][] served = {Arrays.copyOf(whole, whole.length / 2)};
        HttpServer server = servePack(served);
        try {
            TattooEditor tool = open(photo(800, 1000));
            tool.rlTattoo.performClick();
            TestSupport.waitUntil(() -> firstPage(tool) != null);
            download(tool);
            assertEquals(app.getString(R.string.tattoo_download_failed), ShadowToast.getTextOfLatestToast());

            served[0] = whole;
            download(tool);
            File folder = new File(new File(new File(app.getFilesDir(), app.getString(R.string.directory_body)), "Tattoos"), "Abstract");
            assertTrue(new File(folder, "abstract_5").exists());
            assertEquals(1, ShadowToast.shownToastCount());
        } finally {
            server.stop(0);
        }
    }

    /** A server on this machine that sends served[0] as the Abstract pack, at the address the app reads. */
    private HttpServer servePack(byte[][] served) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/abstract.zip", exchange -> {
            exchange.sendResponseHeaders(200, served[0].length);
            exchange.getResponseBody().write(served[0]);
            exchange.close();
        });
        server.start();
        // Where the splash screen stores it from the remote configuration.
        app.getSharedPreferences("remote_config_preferences", 0).edit().putString("KEY_ABSTRACT_TATTOOS", "http://"
                + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/abstract.zip").commit();
        return server;
    }

    /** Taps the first page's download cell and runs the download that it starts. */
    private void download(TattooEditor tool) {
        firstPage(tool).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.constDownload).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(FileDownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildIntentService(FileDownloadService.class, download).create().get().onHandleIntent(download);
        TestSupport.waitMs(500);
    }

    @Test
    public void reopeningTheToolAfterCancelAndDoneShowsThePhotoAgain() throws Exception {
        premium();
        // A photo smaller than the canvas, which shows it enlarged.
        TattooEditor tool = open(photo(80, 100));
        tool.mCancelButton.performClick();
        assertFalse(tool.rlCreatePicture.isShown());

        tool = tapTool(7);
        assertTrue(count(draw(tool.rlMain), Color.BLUE) > 100);
        addFromSheet(tool, 0);
        done(tool);

        // Six pack opens on the merged photo, with its sheet.
        tool = tapTool(8);
        assertTrue(tool.isPickMode);
        assertTrue(tool.constImagesSheet.isShown());
        assertTrue(count(draw(tool.rlMain), INK) > 1000);
    }
}
