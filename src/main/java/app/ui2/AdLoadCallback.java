/*
 * Ad-load listener for a native ad: MyStudioAsyncTask passes a new AdLoadCallback(0) to
 * loadNativeAd, and invoke receives the load result as a Boolean. Every screen value returns null,
 * so the callback changes neither the ad nor the screen.
 */
package app.ui2;

import body.editor.bodyshape.perfectbody.activities.MyStudioActivity;
import body.editor.bodyshape.perfectbody.multiImageSelection.activities.AlbumCollectionActivity;
import body.editor.bodyshape.perfectbody.multiImageSelection.activities.ImagesCollectionActivity;
import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;

import kotlin.jvm.functions.Function1;

public final class AdLoadCallback implements Function1 {
    public final int screen;

    public AdLoadCallback(int screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj) {
        int screen = this.screen;
        // The cast throws ClassCastException for any argument that is not a Boolean; null passes
        // through.
        Boolean loaded = (Boolean) obj;
        switch (screen) {
            case 0:
                String path = MyStudioActivity.subFolderPath;
                return null;
            case 1:
                return null;
            case 2:
                return null;
            default:
                return null;
        }
    }
}
