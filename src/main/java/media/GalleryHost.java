package media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;

import gallery.ui.ImageListCallback;
import gallery.ui.ItemClickListener;
import gallery.ui.ListResultListener;
import gallery.ui.MediaEntry;
import gallery.ui.MediaItem;

import java.util.ArrayList;

import tasks.GalleryHolder;

/**
 * Click handler of the album drop-down: closes the panel, shows the album's name and loads its
 * images into the photo grid. Also holds the MediaStore image query that both grids use.
 */
public final class GalleryHost implements ItemClickListener {
    public final Object holder;

    public GalleryHost(GalleryHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(int position, View v) {
        CGalleryActivity activity = (CGalleryActivity) ((GalleryHolder) holder).target;
        activity.hidePanel();
        MediaItem album = (MediaItem) activity.items.get(position);
        activity.titleView.setText(album.title);
        loadImages(activity, album.key, new ImageListCallback(this, position));
    }

    /**
     * Reads the image paths of one bucket ("-1" = all buckets), newest first, on a background
     * thread and hands them to the listener as MediaEntry rows. Without read permission or a
     * media provider the list is empty.
     */
    public static void loadImages(Context context, String bucketId, ListResultListener listener) {
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            ArrayList<MediaEntry> list = new ArrayList<>();
            String selection = "-1".equals(bucketId) ? null : "bucket_id = ?";
            String[] args = "-1".equals(bucketId) ? null : new String[]{bucketId};
            try (Cursor cursor = appContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_data"}, selection, args, "datetaken DESC")) {
                if (cursor != null) {
                    int dataColumn = cursor.getColumnIndexOrThrow("_data");
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(dataColumn);
                        if (path != null) {
                            MediaEntry entry = new MediaEntry();
                            entry.path = path;
                            list.add(entry);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("GalleryHost", "image query failed", e);
            }
            listener.deliverList(list);
        }).start();
    }
}
