/*
 * When an animator ends, clears the edit view's showCursor flag and redraws it. Start, cancel and
 * repeat events are ignored.
 */
package app.tattoo;

import android.animation.Animator;

public final class StickerAnimatorListener implements Animator.AnimatorListener {
    public final TattooEditView sticker;

    public StickerAnimatorListener(TattooEditView sticker) { this.sticker = sticker; }

    @Override public final void onAnimationEnd(Animator a) {
        sticker.showCursor = false;
        sticker.invalidate();
    }

    @Override public final void onAnimationStart(Animator a) {}
    @Override public final void onAnimationCancel(Animator a) {}
    @Override public final void onAnimationRepeat(Animator a) {}
}
