package filter;

import android.graphics.Bitmap;

/**
 * Queued work that sets a filter pipeline's input image (mode 2), recycling the previous one when
 * asked to.
 */
public final class SetInputBitmapTask implements Runnable {
    public final CallbackQueue queue;
    public final boolean recycle;
    public final Bitmap bitmap;
    public final int mode;

    public SetInputBitmapTask(CallbackQueue queue, boolean recycle, Bitmap bitmap, int mode) {
        this.queue = queue;
        this.recycle = recycle;
        this.bitmap = bitmap;
        this.mode = mode;
    }

    @Override
    public void run() {
        Bitmap previous = queue.pipeline.inputBitmap;
        queue.pipeline.inputBitmap = bitmap;
        if (recycle && previous != null && previous != bitmap) {
            previous.recycle();
        }
    }
}
