/*
 * Takes a loaded list, albums included, from any thread. It posts a GalleryHolder built with code
 * 10, the activity and that list to the activity's UI thread.
 */
package gallery.ui;

import android.app.Activity;

import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;

import gallery.Album;
import gallery.AlbumsCallback;

import java.util.ArrayList;

import tasks.GalleryHolder;

public final class GalleryResultCallback implements ListResultListener, AlbumsCallback {

    public final CGalleryActivity activity;

    public GalleryResultCallback(CGalleryActivity activity){
        this.activity = activity;
    }
    @Override
    public void deliverList(ArrayList list) {
        Activity activity = this.activity;
        activity.runOnUiThread(new GalleryHolder(10,activity,list));
    }

    @Override
    public void onAlbumsLoaded(ArrayList<Album> albums) {
        deliverList(albums);
    }

}
