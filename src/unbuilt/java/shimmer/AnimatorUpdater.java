/*
 * One animator update listener whose job code decides both the type of o and the work done on each
 * frame. Job 0 redraws a ShimmerDrawable, 1 pushes progress into the ShimmerHolder held in a
 * BottomSheetBehavior, 2 scrolls a TabLayout horizontally, and any other code passes the value to
 * x0.k of a TextInputLayout.
 */
package shimmer;

import drawables.ShimmerHolder;
import drawables.ShimmerState;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

  public final Object o;
  public final int job;

  public AnimatorUpdater(Object o, int i) {
    this.job = i;
    this.o = o;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {

    switch (this.job){
      case 0:
        ((ShimmerDrawable) this.o).invalidateSelf();
        break;
      case 1:
        // The animated value must be a Float here and in the default job; job 2 needs an Integer,
        // or the cast throws.
        float progressAnimation = (float) animation.getAnimatedValue();
        ShimmerHolder shimmerDrawable = ((BottomSheetBehavior) this.o).i;
        if (shimmerDrawable != null) {
          ShimmerState state = shimmerDrawable.state;
          // Equal progress skips marking the holder dirty and invalidating it, which saves a
          // redraw.
          if (state.progress != progressAnimation) {
            state.progress = progressAnimation;
            shimmerDrawable.dirty = true;
            shimmerDrawable.invalidateSelf();
            return;
          }
          return;
        }
        break;
      case 2:
        ((TabLayout) this.o).scrollTo((int)animation.getAnimatedValue(),0);
        break;
      default:
        ((TextInputLayout) this.o).x0.k((Float) animation.getAnimatedValue());
        break;

    }

  }

}
