/*
 * Scales a bitmap to a 50-pixel-wide micro thumbnail and adds a MediaStore thumbnail row for the
 * given image id. It then writes the scaled bitmap as JPEG into that row. The scaled bitmap is
 * returned, or null on null input or any exception.
 */
package storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * Writes a mini thumbnail row for a saved MediaStore image.
 */
public final class ThumbnailStore {
    private ThumbnailStore() {
    }

    public static Bitmap storeThumbnail(ContentResolver resolver, Bitmap source, long imageId) {
        if (source == null) {
            return null;
        }
        // Height keeps the aspect ratio and is at least 1, so a 400x300 source gives 50x37; the
        // inner max avoids dividing by zero width.
        Bitmap thumb = Bitmap.createScaledBitmap(source, 50, Math.max(1, source.getHeight() * 50 / Math.max(1, source.getWidth())), true);
        ContentValues values = new ContentValues(4);
        values.put(MediaStore.Images.Thumbnails.KIND, MediaStore.Images.Thumbnails.MICRO_KIND);
        values.put(MediaStore.Images.Thumbnails.IMAGE_ID, (int) imageId);
        values.put(MediaStore.Images.Thumbnails.HEIGHT, thumb.getHeight());
        values.put(MediaStore.Images.Thumbnails.WIDTH, thumb.getWidth());
        try {
            Uri uri = resolver.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream out = resolver.openOutputStream(uri);
                if (out != null) {
                    try {
                        thumb.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } finally {
                        out.close();
                    }
                }
            }
            // Returned even when insert gives no uri and nothing was written.
            return thumb;
        } catch (Exception e) {
            return null;
        }
    }
}
