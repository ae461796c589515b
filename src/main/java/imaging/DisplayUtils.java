package imaging;

import android.graphics.Bitmap;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * Scales bitmap to fit inside width x height, keeping its aspect ratio. A zero-sized target
     * returns the bitmap unchanged.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int newWidth = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int newHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
