/*
 * Works like ImageListCallback but reaches the activity directly through the GalleryHolder's
 * target. It sets pendingItems before posting a ListRunnable with code 18, so the list is stored
 * before the runnable is queued.
 */
package gallery.ui;

import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;

import runners.ListRunnable;

import tasks.GalleryHolder;

import java.util.ArrayList;

public final class PhotoListCallback implements ListResultListener {

    public final GalleryHolder owner;

    public PhotoListCallback(GalleryHolder owner) { this.owner = owner; }
    @Override
    public void deliverList(ArrayList list) {
        CGalleryActivity activity = (CGalleryActivity) owner.target;
        activity.pendingItems = list;
        activity.runOnUiThread(new ListRunnable(this,18));
    }

}
