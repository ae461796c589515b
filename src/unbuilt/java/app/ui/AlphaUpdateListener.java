/*
 * Forwards each animation frame to a CollapseController. Kinds 0 and 1 pass the animated value to
 * setProgress, and every other kind uses it as the alpha of the controller's three views. The
 * animator must produce Float values, or the cast throws ClassCastException on the first frame.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CollapseController host;

    public AlphaUpdateListener(CollapseController collapseController, int kind) {
        this.kind = kind;
        this.host = collapseController;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                this.host.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            case 1:
                this.host.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            case 2:
                float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Each view is optional; a null one is skipped, and the other views still get the
                // alpha.
                View view = this.host.firstView;
                if (view != null) {
                    view.setAlpha(alpha);
                }
                View view2 = this.host.secondView;
                if (view2 != null) {
                    view2.setAlpha(alpha);
                }
                View view3 = this.host.thirdView;
                if (view3 != null) {
                    view3.setAlpha(alpha);
                }
                break;
            default:
                float fadeAlpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view4 = this.host.firstView;
                if (view4 != null) {
                    view4.setAlpha(fadeAlpha);
                }
                View view5 = this.host.secondView;
                if (view5 != null) {
                    view5.setAlpha(fadeAlpha);
                }
                View view6 = this.host.thirdView;
                if (view6 != null) {
                    view6.setAlpha(fadeAlpha);
                }
                break;
        }
    }
}
