package tools;

import android.graphics.Bitmap;

/**
 * Receives a history step loaded by HistoryNavigator: the bitmap (null when the file could not be
 * read), the step it was at and the step it moves to. Each implementer overrides the one callback
 * it knows.
 */
public interface StrokeListener {
    default void onFrameReady(Bitmap bitmap, int from, int to) {
    }

    default void renderFrame(Bitmap bitmap, int from, int to) {
    }

    default void onHistoryLoaded(Bitmap bitmap, int from, int to) {
    }
}
