package app.strokes;

import android.graphics.Bitmap;

/**
 * Receives a history step loaded by HistoryNavigator (bitmap null when it could not be read).
 */
public interface StrokeListener {
    void restoreBitmap(Bitmap bitmap, int from, int to);
}
