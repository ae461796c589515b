package player2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Log;

import java.io.FileOutputStream;

import app.editor.brush.BitmapRecycler;
import app.editor.brush.BrushEditor;
import app.editor.brush.BrushMaskEditor;
import app.editor.brush.ImageEditor;
import app.editor.brush.MeshWarpTool;
import app.editor.brush.StretchTool;
import app.editor.brush.UndoableBitmapEditor;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

/**
 * Writes one tool history step into the app's files dir off the main thread: ".jpg" names as
 * JPEG, others as PNG, both at quality 100; the bitmap is then recycled on the handler's thread.
 * Modes 3 (hair colour) and 4 (skin colour) receive an empty bitmap and first draw the brush mask
 * into it through the tool's alpha-to-grey paint, so the coverage survives JPEG; undo reads it
 * back with the grey-to-alpha paint.
 */
public final class SaveBitmapTask implements Runnable {
    public final Object owner;
    public final String fileName;
    public final Bitmap bitmap;
    public final Handler handler;
    public final int mode;

    public SaveBitmapTask(Object owner, String fileName, Bitmap bitmap, Handler handler, int mode) {
        this.owner = owner;
        this.fileName = fileName;
        this.bitmap = bitmap;
        this.handler = handler;
        this.mode = mode;
    }

    public SaveBitmapTask(Object owner, Bitmap bitmap, String fileName, Handler handler, int mode) {
        this(owner, fileName, bitmap, handler, mode);
    }

    @Override
    public void run() {
        if (bitmap == null) {
            return;
        }
        if (mode == 3) {
            BrushEditor brush = (BrushEditor) owner;
            new Canvas(bitmap).drawBitmap(brush.maskBitmap, 0.0f, 0.0f, brush.tintPaint);
        } else if (mode == 4) {
            BrushMaskEditor mask = (BrushMaskEditor) owner;
            new Canvas(bitmap).drawBitmap(mask.maskBitmap, 0.0f, 0.0f, mask.maskPaint);
        }
        try (FileOutputStream out = contextOf(owner).openFileOutput(fileName, Context.MODE_PRIVATE)) {
            Bitmap.CompressFormat format = fileName.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
            bitmap.compress(format, 100, out);
        } catch (Exception e) {
            Log.e("SaveBitmapTask", "could not write " + fileName, e);
        }
        handler.post(new BitmapRecycler(bitmap, mode));
    }

    /** The activity of a tool, whose files dir holds the history steps. */
    public static Context contextOf(Object owner) {
        if (owner instanceof Context) {
            return (Context) owner;
        } else if (owner instanceof ImageEditor) {
            return ((ImageEditor) owner).activity;
        } else if (owner instanceof BrushEditor) {
            return ((BrushEditor) owner).activity;
        } else if (owner instanceof BrushMaskEditor) {
            return ((BrushMaskEditor) owner).activity;
        } else if (owner instanceof MeshWarpTool) {
            return ((MeshWarpTool) owner).activity;
        } else if (owner instanceof UndoableBitmapEditor) {
            return ((UndoableBitmapEditor) owner).activity;
        } else if (owner instanceof StretchTool) {
            return ((StretchTool) owner).editor;
        }
        // The tattoo tool keeps its activity private; the application shares its files dir.
        return CustomApp.instance;
    }
}
