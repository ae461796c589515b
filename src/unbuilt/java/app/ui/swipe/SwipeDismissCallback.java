/*
 * Drives a horizontal swipe-to-dismiss drag for a SwipeDismissBehavior. T records the pointer id
 * and the view's starting left edge; h clamps each horizontal move to the allowed side, i keeps
 * the top fixed, V fades the view by how far it has moved, and W decides on release whether to
 * settle back or slide a full width away. h, V and W all measure from the left edge that T stored,
 * so T must run first for their results to be right; W clears the pointer id again.
 */
package app.ui.swipe;

import U4.p_2;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.X_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import l0.b0_2;

import m3.k_2;

public final class SwipeDismissCallback extends d3.a_2 {
    /**
     * -1 means no pointer owns the drag; T sets it and W resets it.
     */
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    public int originalLeft;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override // d3.a_2
    public final int I(View view) {
        // The horizontal drag range is one full view width.
        return view.getWidth();
    }

    @Override // d3.a_2
    public final void T(int i, View view) {
        this.activePointerId = i;
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // requestDisallowInterceptTouchEvent(true) keeps the parent from taking over the touch
            // stream during the drag; behavior.d is true only around that call.
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override // d3.a_2
    public final void U(int i) {
        k_2 dismissListener = this.behavior.b;
        if (dismissListener != null) {
            // State 0 makes one call on p_2.b() and states 1 and 2 make the other, both with the t
            // field of the object held in the listener's c; other states, or no listener, do
            // nothing.
            if (i == 0) {
                U4.k_2 bar = (U4.k_2) dismissListener.c;
                p_2.b().e(bar.t);
                return;
            }
            if (i == 1 || i == 2) {
                U4.k_2 bar = (U4.k_2) dismissListener.c;
                p_2.b().d(bar.t);
            }
        }
    }

    @Override // d3.a_2
    public final void V(View view, int i, int i2) {
        float alpha;
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // For example, with width 200, g 0.1 and h 0.6, fading starts at 20 px and ends at 120 px,
        // and a 70 px drag gives fraction 0.5 and alpha 0.5.
        float startDistance = width * swipeDismissBehavior.g;
        float endDistance = view.getWidth() * swipeDismissBehavior.h;
        // Distance is taken in either direction from the stored left edge, so swipes both ways
        // fade alike.
        float distance = Math.abs(i - this.originalLeft);
        if (distance <= startDistance) {
            view.setAlpha(1.0f);
            return;
        }
        if (distance >= endDistance) {
            view.setAlpha(0.0f);
        } else {
            float fraction = (distance - startDistance) / (endDistance - startDistance);
            alpha = Math.min(Math.max(0.0f, 1.0f - fraction), 1.0f);
            view.setAlpha(alpha);
        }
    }

    @Override // d3.a_2
    public final void W(View view, float xVelocity, float yVelocity) {
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        boolean dismiss = false;
        int targetLeft;
        settle:
        {
            // A fling is judged only by its direction, whatever its distance; a release with zero
            // velocity is judged only by distance.
            if (xVelocity != 0.0f) {
                WeakHashMap weakHashMap = b0_2.a;
                boolean rtl = view.getLayoutDirection() == 1;
                // Direction 2 accepts either way; 0 needs positive velocity in left-to-right
                // layouts and negative in right-to-left ones, and 1 needs the reverse.
                int swipeDirection = swipeDismissBehavior.e;
                // A fling against the allowed swipe direction settles back to the start
                if (swipeDirection != 2 && (swipeDirection == 0
                        ? (rtl ? !(xVelocity < 0.0f) : !(xVelocity > 0.0f))
                        : (swipeDirection != 1 || (rtl ? !(xVelocity > 0.0f) : !(xVelocity < 0.0f))))) {
                    targetLeft = this.originalLeft;
                    break settle;
                }
            } else {
                int distance = view.getLeft() - this.originalLeft;
                // With width 200 and f 0.5 the threshold is 100, so a view released 60 px from its
                // start goes back and one released at 120 px goes on.
                int threshold = Math.round(view.getWidth() * swipeDismissBehavior.f);
                if (Math.abs(distance) < threshold) {
                    targetLeft = this.originalLeft;
                    break settle;
                }
            }
            // Zero or positive velocity sends the view toward the side it already sits on; for
            // example, start 0, left 30 and width 200 give 200. Negative velocity always targets
            // start minus width.
            if (!(xVelocity < 0.0f)) {
                int left = view.getLeft();
                int startLeft = this.originalLeft;
                if (left >= startLeft) {
                    targetLeft = startLeft + width;
                } else {
                    targetLeft = this.originalLeft - width;
                }
            } else {
                targetLeft = this.originalLeft - width;
            }
            // Reached only when neither check sent the view back to its start.
            dismiss = true;
        }
        // If the call on behavior.a with the target returns true, the outcome goes to a runnable
        // posted for the next animation frame; otherwise a dismissal calls the listener's l at
        // once.
        if (swipeDismissBehavior.a.o(targetLeft, view.getTop())) {
            X_2 settleRunnable = new X_2(swipeDismissBehavior, dismiss, view, 1);
            WeakHashMap weakHashMap = b0_2.a;
            view.postOnAnimation(settleRunnable);
        } else if (dismiss) {
            k_2 dismissListener = swipeDismissBehavior.b;
            if (dismissListener != null) {
                dismissListener.l(view);
            }
        }
    }

    @Override // d3.a_2
    public final int h(View view, int i) {
        WeakHashMap weakHashMap = b0_2.a;
        boolean rtl = view.getLayoutDirection() == 1;
        int swipeDirection = this.behavior.e;
        int minLeft;
        int maxLeft;
        if (swipeDirection == 0) {
            if (rtl) {
                minLeft = this.originalLeft - view.getWidth();
                maxLeft = this.originalLeft;
            } else {
                minLeft = this.originalLeft;
                maxLeft = view.getWidth() + minLeft;
            }
        } else if (swipeDirection != 1) {
            minLeft = this.originalLeft - view.getWidth();
            maxLeft = view.getWidth() + this.originalLeft;
        } else if (!rtl) {
            minLeft = this.originalLeft - view.getWidth();
            maxLeft = this.originalLeft;
        } else {
            minLeft = this.originalLeft;
            maxLeft = view.getWidth() + minLeft;
        }
        // With start 0, width 200 and direction 0 in a left-to-right layout, a request for -30
        // gives 0 and one for 250 gives 200.
        return Math.min(Math.max(minLeft, i), maxLeft);
    }

    @Override // d3.a_2
    public final int i(View view, int i) {
        // Returning the current top means the view never moves vertically.
        return view.getTop();
    }

    @Override // d3.a_2
    public final boolean i0(int i, View view) {
        int pointerId = this.activePointerId;
        // A second pointer cannot take over while another one is active; behavior.v decides the
        // rest.
        return (pointerId == -1 || pointerId == i) && this.behavior.v(view);
    }
}
