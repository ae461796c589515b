/*
 * Wipes from one drawable to another across the view's width. Each size change stores the new
 * width and height and restarts a ValueAnimator from 0 to the width. CursorAnimationUpdateListener
 * code 2 receives every frame of that animator. onDraw stretches both drawables to the full view
 * and clips them at revealX: the second drawable fills the part left of it, the first the part
 * right of it. The drawables and the duration come from styled attributes, and either drawable can
 * be replaced later through its setter.
 */
package body.editor.bodyshape.perfectbody.utils;

import kotlin.jvm.internal.Intrinsics;

import app.ui.CursorAnimationUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import res.Styleables;

public final class ImageChangeAnimationCustomView extends View {
    public static final int DEFAULT_DURATION = 0;
    public float height;
    public float width;
    public int duration;
    public RectF firstBounds = new RectF();


    public RectF secondBounds = new RectF();

    public Drawable firstDrawable;

    public Drawable secondDrawable;

    /**
     * The wipe boundary in pixels; with a width of 400 and revealX at 100, the left 100 pixels
     * show the second drawable and the other 300 the first.
     */
    public float revealX;

    private ValueAnimator revealAnimator;

    public ImageChangeAnimationCustomView(Context context, AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNullParameter(context, "context");

        // The attribute read below replaces this value and falls back to 2500 when the attribute
        // is absent.
        duration = 2000;

        // Index 0 holds the duration, index 1 the first drawable and index 2 the second drawable.
        final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(set, Styleables.IMAGE_CHANGE_ANIMATION, 0, 0);
        try {
            this.firstDrawable = obtainStyledAttributes.getDrawable(1);
            this.secondDrawable = obtainStyledAttributes.getDrawable(2);
            this.duration = obtainStyledAttributes.getInteger(0, 2500);
        } finally {
            // Recycling in finally returns the TypedArray even when one of the reads throws.
            obtainStyledAttributes.recycle();
        }
    }

    public final void startReveal() {
        // Resetting to 0 hides the second drawable until the animation moves on, and cancelling
        // the previous animator stops two wipes from running at once.
        this.revealX = 0.0f;
        if (this.revealAnimator != null) {
            this.revealAnimator.cancel();
        }
        // Runs from 0 to the current width, so a call made before layout, when the width is still
        // 0, animates nothing.
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { 0.0f, this.width });
        // The duration is in milliseconds, so the attribute default of 2500 crosses the view in
        // 2.5 seconds.
        ofFloat.setDuration(this.duration);
        ofFloat.addUpdateListener(new CursorAnimationUpdateListener(this,2));
        ofFloat.cancel();
        this.revealAnimator = ofFloat;
        ofFloat.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Both bounds are rebuilt on every draw at the full view size, so each drawable is
        // stretched to fill the view; roundOut then rounds them outward to whole pixels.
        this.firstBounds = new RectF(0.0f, 0.0f, this.width, this.height);
        this.secondBounds = new RectF(0.0f, 0.0f, this.width, this.height);
        final Drawable firstDrawable = this.firstDrawable;
        if (firstDrawable != null) {
            final RectF firstBounds = this.firstBounds;
            final Rect rect = new Rect();
            firstBounds.roundOut(rect);
            firstDrawable.setBounds(rect);
        }
        final Drawable secondDrawable = this.secondDrawable;
        if (secondDrawable != null) {
            final RectF secondBounds = this.secondBounds;
            final Rect rect2 = new Rect();
            secondBounds.roundOut(rect2);
            secondDrawable.setBounds(rect2);
        }
        // The first drawable fills the area right of revealX, the second one the area left of it
        canvas.save();
        canvas.clipRect(this.revealX, 0.0f, this.width, this.height);
        final Drawable firstDrawable2 = this.firstDrawable;
        if (firstDrawable2 != null) {
            firstDrawable2.draw(canvas);
        }
        canvas.restore();
        canvas.save();
        canvas.clipRect(0.0f, 0.0f, this.revealX, this.height);
        final Drawable secondDrawable2 = this.secondDrawable;
        if (secondDrawable2 != null) {
            secondDrawable2.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int n, int n2, int n3, int n4) {
        super.onSizeChanged(n, n2, n3, n4);
        // Called on first layout and on each resize, so every size change restarts the wipe from
        // the left edge.
        this.width = (float)n;
        this.height = (float)n2;
        this.startReveal();
    }

    /**
     * Only triggers a redraw; the running reveal is not restarted.
     */
    public final void setImageDrawable(Drawable firstDrawable) {
        Intrinsics.checkNotNullParameter(firstDrawable, "drawable");
        this.firstDrawable = firstDrawable;
        this.invalidate();
    }

    public final void setImageReplaceDrawable(Drawable secondDrawable) {
        Intrinsics.checkNotNullParameter(secondDrawable, "drawable");
        this.secondDrawable = secondDrawable;
        this.invalidate();
    }
}
