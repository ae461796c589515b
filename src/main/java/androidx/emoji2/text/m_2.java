package androidx.emoji2.text;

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
 * (a = EditorActivity, b = file name, c = bitmap), 15 a height tool step (a = StretchTool); both
 * as PNG into the app's files dir, recycling the bitmap afterwards. 14 decodes the user's own
 * tattoo picture (a = TattooEditor, b = file path), scaled down to the screen and turned upright,
 * into the tool's previewBitmap, then closes the progress dialog c.
 */
public final class m_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public m_2(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                writePng((EditorActivity) a, (String) b, (Bitmap) c);
                return;
            case 14: {
                TattooEditor editor = (TattooEditor) a;
                try {
                    editor.previewBitmap = decodeUpright((String) b);
                } catch (Exception e) {
                    Log.e("m_2", "could not read " + b, e);
                    editor.previewBitmap = null;
                }
                ((ProgressDialog) c).dismiss();
                return;
            }
            case 15:
                writePng(((StretchTool) a).editor, (String) b, (Bitmap) c);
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
            Log.e("m_2", "could not write " + name, e);
        }
        bitmap.recycle();
    }
}
