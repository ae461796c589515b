package app.tattoo;

import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Removes a deleted sticker from its parent once its remove animation has played.
 */
public final class StickerMoveAnimationListener implements Animation.AnimationListener {
    public final AdjustableSticker sticker;
    public final ViewGroup parent;

    public StickerMoveAnimationListener(AdjustableSticker sticker, ViewGroup parent) {
        this.sticker = sticker;
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (parent != null) {
            // Removing a view from inside its own animation callback is posted to the next frame.
            parent.post(() -> parent.removeView(sticker));
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
