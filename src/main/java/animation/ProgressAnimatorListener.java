package animation;

import android.animation.Animator;

import body.editor.bodyshape.perfectbody.activities.SplashActivity;

/**
 * Kind 3: when the splash progress animation ends the bar is shown full. Navigation is left to the
 * splash timers, so it cannot start twice.
 */
public final class ProgressAnimatorListener implements Animator.AnimatorListener {
    public final SplashActivity activity;
    public final int kind;

    public ProgressAnimatorListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int max = activity.getBinding().progressBar.getMax();
        activity.getBinding().progressBar.setProgress(max);
        activity.getBinding().percentage.setText("100%");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
