/*
 * Mirrors an integer animation onto the splash screen, setting the progress bar and a percentage
 * label on each animation frame.
 */
package progress;

import android.animation.ValueAnimator;

import body.editor.bodyshape.perfectbody.activities.SplashActivity;

import kotlin.jvm.internal.Ref;

/**
 * Kind 1: moves the splash progress bar to the animated value and shows it as a percentage.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SplashActivity activity;
    public final Ref.ObjectRef animatorRef;

    public ProgressUpdateListener(int kind, SplashActivity activity, Ref.ObjectRef animatorRef) {
        this.kind = kind;
        this.activity = activity;
        this.animatorRef = animatorRef;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, since a float animator would throw
        // ClassCastException here.
        int progress = (Integer) animation.getAnimatedValue();
        activity.getBinding().progressBar.setProgress(progress);
        int max = activity.getBinding().progressBar.getMax();
        // Integer division truncates, so progress 50 of max 200 shows "25%", and a max of 0 shows
        // "0%" instead of dividing by zero.
        activity.getBinding().percentage.setText((max > 0 ? progress * 100 / max : 0) + "%");
    }
}
