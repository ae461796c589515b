/*
 * Groups the exit screen's views: cancel, close and exit controls, a holder for the native ad and
 * a media player view, all passed in by the constructor and kept unchanged.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import views.LayoutHolder;

/**
 * View binding of the exit screen (layout activity_exit).
 */
public final class ActivityExitBinding {
    public final ConstraintLayout root;
    public final TextView cancelButton;
    public final ImageView closeButton;
    public final TextView exitButton;
    public final LayoutHolder nativeAdFrame;
    public final PlayerView playerView;

    public ActivityExitBinding(ConstraintLayout root, TextView cancelButton, ImageView closeButton, TextView exitButton,
            LayoutHolder nativeAdFrame, PlayerView playerView) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.exitButton = exitButton;
        this.nativeAdFrame = nativeAdFrame;
        this.playerView = playerView;
    }

    /**
     * Returns the same root that was passed to the constructor.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
