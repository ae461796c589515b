/*
 * Background worker bound to an EditorActivity. In mode 0 it reads the EXIF orientation, decodes
 * the file, limits the longer side to 1500 pixels and applies the rotation. It then ensures
 * originalBitmap is mutable and starts EditorRunnable case 2 on a new thread. Any failure finishes
 * the activity. The cleanup mode posts EditorRunnable case 5 to the activity's handler once
 * deletion ends.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.util.Log;

import body.editor.bodyshape.perfectbody.activities.EditorActivity;

import java.io.File;

/**
 * mode 0 decodes editorActivity.mPath into originalBitmap and mainBitmap off the main
 * thread. Any other mode deletes numbered tool files.
 */
public final class ImageLoadThread extends Thread {
    public static final int ROTATE_MODE_NONE = 0;
    public final EditorActivity activity;
    public final int mode;

    public ImageLoadThread(EditorActivity editorActivity, int i) {
        this.mode = i;
        this.activity = editorActivity;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        int i = this.mode;
        EditorActivity editorActivity = this.activity;
        switch (i) {
            case 0:
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                // RGB_565 uses half the memory of ARGB_8888 during decoding. inMutable requests a
                // mutable result.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inDither = true;
                options.inMutable = true;
                try {
                    String str = editorActivity.mPath;
                    Integer num = null;
                    if (str != null) {
                        // Orientation defaults to 1 when the tag is absent. With a null mPath, num
                        // stays null and no rotation is applied.
                        num = Integer.valueOf(new ExifInterface(new File(str).getAbsolutePath()).getAttributeInt("Orientation", 1));
                    }
                    // EXIF 3 gives 180°, 6 gives 90°, and 8 gives 270°. Every other value,
                    // including the mirrored ones, leaves rotation at 0.
                    int rotation = num != null && num.intValue() == 3 ? 180 : 0;
                    if (num != null && num.intValue() == 6) {
                        rotation = 90;
                    }
                    if (num != null && num.intValue() == 8) {
                        rotation = 270;
                    }
                    Log.d("mImagePathIntent", "bit1");
                    Bitmap bmpOriginal = BitmapFactory.decodeFile(editorActivity.mPath, options);
                    Log.d("mImagePathIntent", "mImagePath: " + editorActivity.mPath);
                    Log.d("mImagePathIntent", "bit2");
                    if (bmpOriginal == null) {
                        editorActivity.finish();
                        Log.d("mImagePathIntent", "finished1");
                    } else {
                        int width = bmpOriginal.getWidth();
                        int height = bmpOriginal.getHeight();
                        int max = Math.max(width, height);
                        // For example, 4000×3000 gives f = 0.375 and a 1500×1125 result, while a
                        // 1200×800 image is kept as decoded.
                        if (max > 1500.0f) {
                            float f = 1500.0f / max;
                            // The int cast truncates, so a side can come out up to one pixel under
                            // the exact ratio.
                            width = (int) (width * f);
                            height = (int) (height * f);
                            editorActivity.originalBitmap = Bitmap.createScaledBitmap(bmpOriginal, width, height, true);
                            // The full-size decode is recycled once the scaled copy exists.
                            bmpOriginal.recycle();
                        } else {
                            editorActivity.originalBitmap = bmpOriginal;
                        }
                        if (rotation != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotation);
                            Bitmap bitmap = editorActivity.originalBitmap;
                            // width and height hold the scaled sizes, so the source rectangle is
                            // the whole bitmap. The matrix swaps the output sides for 90° and
                            // 270°.
                            Bitmap createBitmap = bitmap != null ? Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true) : null;
                            Bitmap bitmap2 = editorActivity.originalBitmap;
                            if (bitmap2 != null) {
                                // Because rotation is non-zero, createBitmap has produced a new
                                // bitmap, and the unrotated one is freed.
                                bitmap2.recycle();
                            }
                            editorActivity.originalBitmap = createBitmap;
                        }
                        if (editorActivity.originalBitmap == null) {
                            editorActivity.finish();
                            Log.d("mImagePathIntent", "finished2");
                        } else {
                            Bitmap bitmap3 = editorActivity.originalBitmap;
                            // The created bitmap may be immutable, and copying it to a mutable
                            // ARGB_8888 bitmap makes it editable.
                            if (bitmap3 != null && !bitmap3.isMutable()) {
                                Bitmap bitmap4 = editorActivity.originalBitmap;
                                if (bitmap4 != null) {
                                    Bitmap copy = bitmap4.copy(Bitmap.Config.ARGB_8888, true);
                                    Bitmap bitmap5 = editorActivity.originalBitmap;
                                    if (bitmap5 != null) {
                                        bitmap5.recycle();
                                    }
                                    editorActivity.originalBitmap = copy;
                                }
                            }
                            Bitmap bitmap6 = editorActivity.originalBitmap;
                            if (bitmap6 != null) {
                                // mainBitmap is a separate copy, so changes to it do not alter
                                // originalBitmap.
                                editorActivity.mainBitmap = bitmap6.copy(Bitmap.Config.ARGB_8888, true);
                            }
                            // EditorRunnable case 2 starts only after both originalBitmap and
                            // mainBitmap are set.
                            new Thread(new EditorRunnable(editorActivity, 2)).start();
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as an unreadable file or EXIF error, closes the editor
                    // from this background thread.
                    editorActivity.finish();
                    Log.d("mImagePathIntent", "finished3" + e.getMessage());
                }
                return;
            default:
                try {
                    int i2 = 0;
                    // Numbering starts at 1 and stops at the first number with neither a .jpg nor
                    // a .png file. For example, with tool_1.jpg and tool_3.png present, 1 is
                    // deleted, 2 misses both and the loop ends, so tool_3.png stays.
                    while (true) {
                        i2++;
                        // deleteFile acts on the app's private files directory and returns false
                        // when nothing was deleted. The .png delete is tried only when the .jpg
                        // delete returns false.
                        if (!editorActivity.deleteFile("tool_" + i2 + ".jpg")
                                && !editorActivity.deleteFile("tool_" + i2 + ".png")) {
                            break;
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                Handler handler = editorActivity.handler;
                // Without a handler, the follow-up EditorRunnable case 5 does not run.
                if (handler != null) {
                    handler.post(new EditorRunnable(editorActivity, 5));
                    return;
                }
                return;
        }
    }
}
