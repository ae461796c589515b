package storage;

import android.graphics.Bitmap;
import android.os.Handler;

import player2.SaveBitmapTask;

/**
 * Writes one hips (or waist) tool history step as PNG off the main thread; see player2.SaveBitmapTask.
 */
public class BitmapSaveTask implements Runnable {
    private final SaveBitmapTask task;

    public BitmapSaveTask(Object owner, String fileName, Bitmap bitmap, Handler handler, int mode) {
        task = new SaveBitmapTask(owner, fileName, bitmap, handler, 0);
    }

    @Override
    public void run() {
        task.run();
    }
}
