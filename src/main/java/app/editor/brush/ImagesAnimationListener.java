/*
 * Locks the images sheet's done and back buttons while an animation runs and, when it ends, closes
 * the sheet and returns to the controls. Both buttons are disabled at the start and enabled again
 * at the end, so neither can be tapped mid-animation. At the end the done button becomes
 * invisible, constImagesSheet and constLayout are hidden, ivControls is shown, and the isReplace
 * and isSixPack flags are cleared.
 */
package app.editor.brush;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class ImagesAnimationListener implements Animation.AnimationListener {
    public final TattooEditor editor;

    public ImagesAnimationListener(TattooEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        TattooEditor tattooEditor = editor;
        View view = tattooEditor.ivImagesDone;
        // Each required view throws UninitializedPropertyAccessException if it is unset;
        // constLayout alone is skipped when null.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivImagesDone");
            throw null;
        }
        view.setEnabled(true);
        View view2 = tattooEditor.ivImagesBack;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivImagesBack");
            throw null;
        }
        view2.setEnabled(true);
        ImageView imageView = tattooEditor.ivImagesDone;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivImagesDone");
            throw null;
        }
        // The done button stays enabled but invisible, so it cannot be tapped until another step
        // shows it.
        imageView.setVisibility(View.INVISIBLE);
        View view3 = tattooEditor.constImagesSheet;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constImagesSheet");
            throw null;
        }
        view3.setVisibility(View.GONE);
        View view4 = tattooEditor.constLayout;
        if (view4 != null) {
            view4.setVisibility(View.GONE);
        }
        ImageView imageView2 = tattooEditor.ivControls;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivControls");
            throw null;
        }
        imageView2.setVisibility(View.VISIBLE);
        // Both flags are cleared only at the end, so they stay set for the whole animation.
        tattooEditor.isReplace = false;
        tattooEditor.isSixPack = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        TattooEditor tattooEditor = editor;
        View view = tattooEditor.ivImagesDone;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivImagesDone");
            throw null;
        }
        view.setEnabled(false);
        View view2 = tattooEditor.ivImagesBack;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivImagesBack");
            throw null;
        }
        view2.setEnabled(false);
    }
}
