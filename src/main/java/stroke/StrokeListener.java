package stroke;

import android.graphics.Bitmap;

import app.ui2.ActivityResultHandler;

/**
 * A tool that receives loaded history steps and is closed by the editor. The editor closes every
 * tool through onLoadingChanged, which these tools know as onDismiss or onBackPressedInterface.
 */
public interface StrokeListener extends ActivityResultHandler {
    default void onStrokeFinished(Bitmap bitmap, int from, int to) {
    }

    default void onBitmapReady(Bitmap bitmap, int from, int to) {
    }

    default void onDismiss(boolean confirmed) {
    }

    default void onBackPressedInterface(boolean handled) {
    }

    @Override
    default void onLoadingChanged(boolean isLoading) {
        onDismiss(isLoading);
        onBackPressedInterface(isLoading);
    }
}
