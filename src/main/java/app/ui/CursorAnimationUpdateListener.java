package app.ui;

import android.animation.ValueAnimator;

import app.tattoo.TattooEditView;

import body.editor.bodyshape.perfectbody.utils.ImageChangeAnimationCustomView;

/**
 * Animator step of two views. Mode 1 shrinks the tattoo brush cursor, mode 2 moves the split line
 * of the before/after reveal.
 */
public final class CursorAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object view;
    public final int mode;

    public CursorAnimationUpdateListener(Object view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (mode == 1) {
            TattooEditView editView = (TattooEditView) view;
            editView.largeCursorRadius = (Integer) animation.getAnimatedValue();
            editView.invalidate();
        } else {
            ImageChangeAnimationCustomView revealView = (ImageChangeAnimationCustomView) view;
            revealView.revealX = (Float) animation.getAnimatedValue();
            revealView.invalidate();
        }
    }
}
