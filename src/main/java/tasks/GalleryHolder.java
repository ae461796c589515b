package tasks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;

import gallery.Album;
import gallery.ui.GalleryActionListener;
import gallery.ui.GalleryAdapter;
import gallery.ui.MediaItem;
import gallery.ui.PhotoListCallback;

import java.util.ArrayList;

import media.GalleryHost;

/**
 * Posted to the UI thread by GalleryResultCallback with the loaded albums (kind 10). It fills the
 * album drop-down of the gallery screen, "All" first and preselected, and then loads the images of
 * all albums into the photo grid.
 */
public final class GalleryHolder implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public GalleryHolder(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        CGalleryActivity activity = (CGalleryActivity) this.target;
        ArrayList items = new ArrayList();
        for (Object o : (ArrayList) this.data) {
            Album album = (Album) o;
            MediaItem item = new MediaItem();
            item.key = album.bucketId;
            item.title = album.name;
            item.imageUrl = album.coverPath;
            items.add(item);
        }
        activity.items = items;
        activity.previewList.setLayoutManager(new LinearLayoutManager(activity));
        activity.previewList.setAdapter(new GalleryAdapter(activity, items, new GalleryHost(this), 0));
        if (!items.isEmpty()) {
            activity.titleView.setText(((MediaItem) items.get(0)).title);
        }
        View.OnClickListener openAlbums = new GalleryActionListener(activity, 0);
        activity.titleView.setOnClickListener(openAlbums);
        activity.findViewById(R.id.rotate_bt_mine).setOnClickListener(openAlbums);
        // Bucket "-1" is the "All" entry: the grid starts with every image.
        GalleryHost.loadImages(activity, "-1", new PhotoListCallback(this));
    }
}
