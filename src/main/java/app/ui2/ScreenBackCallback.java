package app.ui2;

import androidx.activity.OnBackPressedCallback;

import android.view.View;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.activities.SettingsActivity;
import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;

/**
 * Home's back handler (kind 1): back leaves Home through its exit path. Kind 3 is the gallery's:
 * back closes the album panel first, then leaves without a pick. Kind 2 is the settings screen's:
 * back closes it.
 */
public final class ScreenBackCallback extends OnBackPressedCallback {
    public final HomeActivity activity;
    public final int kind;
    public final CGalleryActivity gallery;
    public final SettingsActivity settings;

    public ScreenBackCallback(HomeActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
        this.gallery = null;
        this.settings = null;
    }

    public ScreenBackCallback(SettingsActivity settings, int kind) {
        super(true);
        this.activity = null;
        this.kind = kind;
        this.gallery = null;
        this.settings = settings;
    }

    public ScreenBackCallback(int kind, CGalleryActivity gallery, boolean enabled) {
        super(enabled);
        this.activity = null;
        this.kind = kind;
        this.gallery = gallery;
        this.settings = null;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 2) {
            settings.finish();
            return;
        }
        if (kind == 3) {
            if (gallery.previewList.getVisibility() == View.VISIBLE) {
                gallery.hidePanel();
                return;
            }
            gallery.trackScreenEvent();
            // A camera visit keeps the path that the camera result may still set.
            if (!gallery.cameraOpened) {
                gallery.cleanUp();
            }
            gallery.finish();
            return;
        }
        HomeActivity.handleExit(activity);
    }
}
