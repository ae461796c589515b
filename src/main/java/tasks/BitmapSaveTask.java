package tasks;

import android.graphics.Bitmap;
import android.os.Handler;

/**
 * Writes one waist tool history step as PNG off the main thread; see player2.SaveBitmapTask.
 */
public final class BitmapSaveTask extends storage.BitmapSaveTask {

    public BitmapSaveTask(Object owner, String fileName, Bitmap bitmap, Handler handler, int mode) {
        super(owner, fileName, bitmap, handler, mode);
    }
}
