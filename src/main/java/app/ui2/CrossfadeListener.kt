/*
 * Crossfades two image views on each animation frame by setting one view's alpha to the animated
 * Float and the other's to its complement, so the two alphas always add up to 1.
 */
package app.ui2

import android.animation.ValueAnimator
import com.google.android.material.imageview.ShapeableImageView

class CrossfadeListener(private val viewA: ShapeableImageView, private val viewB: ShapeableImageView, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode){
            0 -> {
                // The cast assumes the animator produces Float values, for example one made with
                // ValueAnimator.ofFloat.
                val value = animation.animatedValue as Float
                viewA.setAlpha(value)
                viewB.setAlpha(1 - value)
            }
            // Mode 1 swaps the roles so viewB fades in as the value rises; mode 0 and any other
            // mode give the same result.
            1 -> {
                val value = animation.animatedValue as Float
                viewA.setAlpha(1 - value)
                viewB.setAlpha(value)
            }
            else -> {
                val value = animation.animatedValue as Float
                viewA.setAlpha(value)
                viewB.setAlpha(1 - value)
            }
        }
    }
}
