/*
 * Runs the TattooEditor action behind a dialog button, chosen by the actionId fixed at
 * construction. Action 0 cancels the current operation. Action 1 removes the tool being edited:
 * pick mode resets the sticker, otherwise the first sticker in flSticker with a visible border is
 * hidden, then the highlight is cleared and a toast shown. Action 2 only clears the highlight. Any
 * other id closes the color controls and then either leaves edit mode for the sticker being edited
 * or, with none, slides panels away, snapshots rlMain into the activity and cancels.
 */
package app.editor.brush;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.colors.ColorListAdapter;
import app.tattoo.AdjustableSticker;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * 0, 1 and 2 select specific actions; every other value takes the default branch.
     */
    public final int actionId;

    public final TattooEditor editor;

    public DialogActionListener(TattooEditor editor, int actionId) {
        this.actionId = actionId;
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0: {
                TattooEditor tattooEditor = editor;
                // Kotlin null check on the captured editor; it throws before any action runs.
                Intrinsics.checkNotNullParameter(tattooEditor, "this$0");
                tattooEditor.cancelOperation();
                // The result is discarded, so the call's only effect is to throw if activity is
                // null.
                tattooEditor.activity.getClass();
                break;
            }
            case 1: {
                TattooEditor tattooEditor = editor;
                Intrinsics.checkNotNullParameter(tattooEditor, "this$0");
                tattooEditor.activity.getClass();
                tattooEditor.hideEraseTools();
                // In pick mode the sticker is reset instead of being searched for among
                // flSticker's children.
                if(tattooEditor.isPickMode){
                    tattooEditor.resetSticker();
                }else {
                    ViewGroup viewGroup = tattooEditor.flSticker;
                    // An unset flSticker throws UninitializedPropertyAccessException rather than a
                    // plain NullPointerException.
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("flSticker");
                        throw null;
                    }
                    int childCount = viewGroup.getChildCount();
                    // childCount is read once, and break leaves the loop after the first bordered
                    // AdjustableSticker. With no such child, nothing is hidden, but the highlight
                    // is still cleared and the toast still shows.
                    for (int index = 0; index < childCount; index++) {
                        ViewGroup viewGroup2 = tattooEditor.flSticker;
                        if (viewGroup2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("flSticker");
                            throw null;
                        }
                        View childAt = viewGroup2.getChildAt(index);
                        if (childAt instanceof AdjustableSticker) {
                            AdjustableSticker sticker = (AdjustableSticker) childAt;
                            if (sticker.getBorderVisibility()) {
                                sticker.hideSticker();
                                break;
                            }
                        }
                    }
                }
                // -1 clears the tool highlight in both branches, after the removal.
                tattooEditor.highlightTool(-1);
                Context context = tattooEditor.activity;
                Toast.makeText(context, context.getString(R.string.tool_deleted), Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                TattooEditor tattooEditor = editor;
                Intrinsics.checkNotNullParameter(tattooEditor, "this$0");
                tattooEditor.highlightTool(-1);
                break;
            }
            default: {
                TattooEditor tattooEditor = editor;
                Intrinsics.checkNotNullParameter(tattooEditor, "this$0");
                ColorListAdapter colorListAdapter = tattooEditor.colorListAdapter;
                if (colorListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorListAdapter");
                    throw null;
                }
                // -1 leaves no color selected, and notifyDataSetChanged redraws the whole list so
                // the old selection mark goes away.
                colorListAdapter.selectedPosition = -1;
                colorListAdapter.notifyDataSetChanged();
                ImageView imageView = tattooEditor.ivControls;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivControls");
                    throw null;
                }
                // Hidden before the click check, so ivControls is hidden even when isClickAllowed
                // returns false.
                imageView.setVisibility(View.GONE);
                // When isClickAllowed is false, only the color list and ivControls change.
                if (tattooEditor.isClickAllowed()) {
                    View view = tattooEditor.getEditingSticker();
                    EditorActivity editorActivity = tattooEditor.activity;
                    // With a sticker being edited, only the erase panel closes and edit mode ends.
                    // The panel changes, snapshot and cancel below run only when no sticker is
                    // being edited.
                    if (view != null) {
                        View view2 = tattooEditor.rlErase;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rlErase");
                            throw null;
                        }
                        view2.setVisibility(View.GONE);
                        // Slot 3 of toolIcons and toolLabels goes back to the plain textColor;
                        // null slots are skipped.
                        ImageView imageView2 = tattooEditor.toolIcons[3];
                        if (imageView2 != null) {
                            imageView2.setImageTintList(ContextCompat.getColorStateList(editorActivity, R.color.textColor));
                        }
                        TextView textView = tattooEditor.toolLabels[3];
                        if (textView != null) {
                            textView.setTextColor(ContextCompat.getColor(editorActivity, R.color.textColor));
                        }
                        tattooEditor.setStickerEditMode(view, false);
                    } else {
                        View view3 = tattooEditor.rlContainer;
                        if (view3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rlContainer");
                            throw null;
                        }
                        // The container slides left by its right edge so it
                        // ends fully off screen.
                        if (view3.getVisibility() == View.VISIBLE) {
                            View view4 = tattooEditor.rlContainer;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rlContainer");
                                throw null;
                            }
                            ViewPropertyAnimator animate = view4.animate();
                            View view5 = tattooEditor.rlContainer;
                            if (view5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rlContainer");
                                throw null;
                            }
                            animate.translationX(-view5.getRight()).setDuration(200L).setInterpolator(new AccelerateInterpolator()).start();
                            // The CropUpdateRunnable in mode 2 is posted with the same 200 ms
                            // delay as the animation, so it runs after the slide; the Handler is
                            // bound to the calling thread's looper.
                            new Handler().postDelayed(new CropUpdateRunnable(tattooEditor, 2), 200L);
                        }
                        View view6 = tattooEditor.rlStickerMain;
                        if (view6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rlStickerMain");
                            throw null;
                        }
                        // If the sticker panel is open, the main footer returns, and the sticker
                        // panel and its footer scroll view are hidden.
                        if (view6.getVisibility() == View.VISIBLE) {
                            View view7 = tattooEditor.llFooterMain;
                            if (view7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("llFooterMain");
                                throw null;
                            }
                            view7.setVisibility(View.VISIBLE);
                            View view8 = tattooEditor.rlStickerMain;
                            if (view8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rlStickerMain");
                                throw null;
                            }
                            view8.setVisibility(View.GONE);
                            View view9 = tattooEditor.hsvFooterSticker;
                            if (view9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("hsvFooterSticker");
                                throw null;
                            }
                            view9.setVisibility(View.GONE);
                        }
                        // Deselection comes before rlMain is drawn, so any snapshot below reflects
                        // the deselected state.
                        tattooEditor.deselectAllStickers();
                        View view10 = tattooEditor.rlMain;
                        if (view10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rlMain");
                            throw null;
                        }
                        Bitmap bitmap = null;
                        // A view that is not laid out has width or height 0, and createBitmap
                        // throws on 0, so then no snapshot is taken and replaceWithBitmap is
                        // skipped. Example: a 1080x1350 rlMain gives a 1080x1350 ARGB_8888 bitmap
                        // of about 5.8 MB.
                        if (view10.getWidth() > 0 && view10.getHeight() > 0) {
                            bitmap = Bitmap.createBitmap(view10.getWidth(), view10.getHeight(), Bitmap.Config.ARGB_8888);
                            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(view.width,… Bitmap.Config.ARGB_8888)");
                            // draw renders rlMain and its children into the new bitmap on the
                            // calling thread.
                            view10.draw(new Canvas(bitmap));
                        }
                        if (bitmap != null) {
                            Intrinsics.checkNotNull(bitmap);
                            editorActivity.replaceWithBitmap(bitmap);
                        }
                        // The operation is cancelled only after any snapshot has been handed to
                        // replaceWithBitmap.
                        tattooEditor.cancelOperation();
                    }
                }
                tattooEditor.activity.getClass();
                break;
            }
        }
    }
}
