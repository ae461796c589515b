package tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileOutputStream;

import app.editor.brush.StretchTool;
import app.editor.brush.TattooEditor;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;

/**
 * Background work of the editor, chosen by kind: 12 writes an editor history step
 * (owner = EditorActivity, path = file name, extra = bitmap), 15 a height tool step
 * (owner = StretchTool); both as PNG into the app's files dir, recycling the bitmap afterwards.
 * 14 decodes the user's own tattoo picture (owner = TattooEditor, path = file path), scaled down to
 * the screen and turned upright, into the tool's previewBitmap, then closes the progress dialog
 * extra.
 */
public final class EditorImageTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object path;
    public final Object extra;

    public EditorImageTask(int kind, Object owner, Object path, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.path = path;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                writePng((EditorActivity) owner, (String) path, (Bitmap) extra);
                return;
            case 14: {
                TattooEditor editor = (TattooEditor) owner;
                try {
                    editor.previewBitmap = decodeUpright((String) path);
                } catch (Exception e) {
                    Log.e("EditorImageTask", "could not read " + path, e);
                    editor.previewBitmap = null;
                }
                ((ProgressDialog) extra).dismiss();
                return;
            }
            case 15:
                writePng(((StretchTool) owner).editor, (String) path, (Bitmap) extra);
                return;
            default:
                return;
        }
    }

    /** Decodes a picture file at most screen-sized, rotated as its EXIF orientation says. */
    static Bitmap decodeUpright(String path) throws java.io.IOException {
        DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        int maxSide = Math.max(1, Math.max(metrics.widthPixels, metrics.heightPixels));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    static void writePng(Context context, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Log.e("EditorImageTask", "could not write " + name, e);
        }
        bitmap.recycle();
    }
}
