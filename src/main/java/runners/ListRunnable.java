package runners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;

import gallery.ui.GalleryAdapter;
import gallery.ui.ImageListCallback;
import gallery.ui.ItemClickListener;
import gallery.ui.ListResultListener;
import gallery.ui.PhotoListCallback;

import tasks.GalleryHolder;

/**
 * Posted to the UI thread once an album's images are loaded into the activity's pendingItems:
 * kind 18 after the first load (PhotoListCallback), kind 17 after an album was picked
 * (ImageListCallback). It shows them in the four-column photo grid, and is the grid's click
 * listener: a tapped photo becomes the selection instead of a sample image.
 */
public final class ListRunnable implements Runnable, ItemClickListener {
    public final ListResultListener owner;
    public final int kind;

    public ListRunnable(ListResultListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public CGalleryActivity activity() {
        if (kind == 17) {
            return (CGalleryActivity) ((GalleryHolder) ((ImageListCallback) owner).owner.holder).target;
        }
        return (CGalleryActivity) ((PhotoListCallback) owner).owner.target;
    }

    @Override
    public void run() {
        CGalleryActivity activity = activity();
        activity.callbackHelper = new GalleryAdapter(activity, activity.pendingItems, this, 1);
        activity.albumList.setLayoutManager(new GridLayoutManager(activity, 4));
        activity.albumList.setAdapter(activity.callbackHelper);
    }

    @Override
    public void onItemClick(int position, View v) {
        CGalleryActivity activity = activity();
        activity.findViewById(R.id.layAdjustment).setVisibility(View.VISIBLE);
        // The sample thumbnails lose their selection, so only one list shows a selected image.
        int previous = activity.imageAdapter.selectedPosition;
        activity.imageAdapter.selectedPosition = -1;
        activity.imageAdapter.notifyItemChanged(previous);
        activity.hasSelection = true;
    }
}
