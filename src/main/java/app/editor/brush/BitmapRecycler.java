/*
 * Runnable that recycles one bitmap when run, so the release can be posted to run later; the mode
 * picks the branch.
 */
package app.editor.brush;

import android.graphics.Bitmap;

public final class BitmapRecycler implements Runnable {
    public final int mode;

    public final Bitmap bitmap;

    public BitmapRecycler(Bitmap bitmap, int mode) {
        this.mode = mode;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Only mode 0 tolerates a null bitmap; modes 1, 2 and any other value call recycle
        // directly.
        switch (mode) {
            case 0: {
                Bitmap origMaskBitmap = bitmap;
                if (origMaskBitmap != null) {
                    origMaskBitmap.recycle();
                }                break;
            }
            case 1: {
                bitmap.recycle();
                break;
            }
            case 2: {
                bitmap.recycle();
                break;
            }
            default: {
                bitmap.recycle();
                break;
            }
        }
    }
}
