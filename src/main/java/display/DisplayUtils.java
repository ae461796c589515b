package display;

import android.graphics.Bitmap;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * Scales src to fit inside maxWidth x maxHeight, keeping its aspect ratio, so that a view sized
     * to the result maps touch points one to one onto its pixels.
     */
    public static Bitmap createScaledBitmap(Bitmap src, int maxWidth, int maxHeight) {
        float scale = Math.min(maxWidth / (float) src.getWidth(), maxHeight / (float) src.getHeight());
        int width = Math.max(1, Math.round(src.getWidth() * scale));
        int height = Math.max(1, Math.round(src.getHeight() * scale));
        return Bitmap.createScaledBitmap(src, width, height, true);
    }
}
