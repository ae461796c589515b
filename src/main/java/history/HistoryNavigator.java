package history;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

/**
 * Loads one history step file (from the app's files dir) on a worker thread and hands the
 * decoded, mutable bitmap to the listener on the main thread, with the step it moves from and to.
 * A file that cannot be read gives a null bitmap.
 */
public final class HistoryNavigator {
    private HistoryNavigator() {
    }

    public static void loadStep(int from, int to, Context context, Object listener, String fileName) {
        Context appContext = context;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = read(appContext, fileName);
            main.post(() -> deliver(listener, bitmap, from, to));
        }).start();
    }

    public static void navigate(int from, int to, Context context, Object listener, String fileName) {
        loadStep(from, to, context, listener, fileName);
    }

    static Bitmap read(Context context, String fileName) {
        try (InputStream in = context.openFileInput(fileName)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap != null && (!bitmap.isMutable() || bitmap.getConfig() != Bitmap.Config.ARGB_8888)) {
                Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmap.recycle();
                bitmap = copy;
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    static void deliver(Object listener, Bitmap bitmap, int from, int to) {
        if (listener instanceof tools.StrokeListener) {
            tools.StrokeListener strokes = (tools.StrokeListener) listener;
            // The editor's own onFrameReady takes a non-null frame; the tools handle a null one.
            if (bitmap != null) {
                strokes.onFrameReady(bitmap, from, to);
            }
            strokes.renderFrame(bitmap, from, to);
            strokes.onHistoryLoaded(bitmap, from, to);
        } else if (listener instanceof listeners.StrokeListener) {
            ((listeners.StrokeListener) listener).onFrameReady(bitmap, from, to);
        } else if (listener instanceof stroke.StrokeListener) {
            stroke.StrokeListener strokes = (stroke.StrokeListener) listener;
            strokes.onStrokeFinished(bitmap, from, to);
            strokes.onBitmapReady(bitmap, from, to);
        } else if (listener instanceof app.strokes.StrokeListener) {
            ((app.strokes.StrokeListener) listener).restoreBitmap(bitmap, from, to);
        }
    }
}
