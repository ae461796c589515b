/*
 * Stores a delivered list in the activity's pendingItems on the delivering thread, then posts a
 * ListRunnable with code 17 to the UI thread. The activity is reached through owner.holder, which
 * must be a GalleryHolder whose target is a CGalleryActivity.
 */
package gallery.ui;

import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;

import media.GalleryHost;

import runners.ListRunnable;

import tasks.GalleryHolder;

import java.util.ArrayList;

public final class ImageListCallback implements ListResultListener {

    public final GalleryHost owner;
    public final int position;
    public ImageListCallback(GalleryHost owner,int position) { this.owner = owner; this.position = position; }
    @Override
    public void deliverList(ArrayList list) {
        CGalleryActivity activity = (CGalleryActivity) ((GalleryHolder) owner.holder).target;
        activity.pendingItems = list;
        activity.runOnUiThread(new ListRunnable(this,17));
    }

}
