/*
 * Animator listener that acts only in onAnimationEnd, advancing the splash images one step. With
 * $case 0 it shows splash_image_1 on the given view and starts the activity's imageAnimator. Any
 * other value shows splash_image_3 and starts fadeOutAnimator. Starting the next animator from the
 * end of the current one chains the images in sequence.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.ValueAnimator;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.SplashActivity;

import com.google.android.material.imageview.ShapeableImageView;

public final class SplashAnimationListener implements Animator.AnimatorListener {
    public final SplashActivity activity;
    public final int $case;
    public final ShapeableImageView imageView;

    public SplashAnimationListener(ShapeableImageView shapeableImageView, SplashActivity splashActivity, int i) {
        this.$case = i;
        this.imageView = shapeableImageView;
        this.activity = splashActivity;
    }

    /**
     * Android's Animator.cancel also calls onAnimationEnd, so a cancelled animation still advances
     * the chain.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.$case;
        ShapeableImageView shapeableImageView = this.imageView;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                shapeableImageView.setImageDrawable(splashActivity.getResources().getDrawable(R.drawable.splash_image_1));
                ValueAnimator secondAnimator = splashActivity.imageAnimator;
                // If the activity has no animator set, only the image changes and the chain stops
                // here.
                if (secondAnimator != null) {
                    secondAnimator.start();
                }
                return;
            default:
                shapeableImageView.setImageDrawable(splashActivity.getResources().getDrawable(R.drawable.splash_image_3));
                ValueAnimator firstAnimator = splashActivity.fadeOutAnimator;
                if (firstAnimator != null) {
                    firstAnimator.start();
                }
                return;
        }
    }
}
