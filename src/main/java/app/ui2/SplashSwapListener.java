/*
 * Animator listener that reacts only when its animation ends. It puts splash_image_2 on
 * targetImage, then hands nextImage and targetImage to SplashActivity.swapImage to continue the
 * splash sequence. The start, repeat and cancel callbacks do nothing.
 */
package app.ui2;

import android.animation.Animator;
import android.graphics.drawable.Drawable;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.SplashActivity;

import com.google.android.material.imageview.ShapeableImageView;

public final class SplashSwapListener implements Animator.AnimatorListener {
    public final SplashActivity activity;
    public final ShapeableImageView nextImage;
    public final ShapeableImageView targetImage;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    /**
     * The second argument is stored as targetImage and the third as nextImage, so argument order
     * decides which view gets the drawable.
     */
    public SplashSwapListener(SplashActivity splashActivity, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2) {
        this.targetImage = shapeableImageView;
        this.activity = splashActivity;
        this.nextImage = shapeableImageView2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Drawable drawable = this.activity.getResources().getDrawable(R.drawable.splash_image_2);
        this.targetImage.setImageDrawable(drawable);
        ShapeableImageView imageView7 = this.targetImage;
        // nextImage is passed first, followed by the image just updated.
        this.activity.swapImage(this.nextImage, imageView7);
    }
}
