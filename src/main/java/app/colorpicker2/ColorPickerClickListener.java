/*
 * Handles the two buttons of the color picker dialog. The negative button only checks the picker's
 * listener. The positive button reads the picked color from the dialog and hands it to the screen
 * through the picker's ClickOption. The option's index decides which target receives the color and
 * how, so the object stored in the option must match the cast used for that index.
 */
package app.colorpicker2;

import app.editor.brush.TattooEditor;

import android.content.DialogInterface;
import android.view.View;

import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

import app.ui2.ClickOption;
import app.ui2.TattooClickListener2;

// type 0 = cancel button, anything else = ok button
public final class ColorPickerClickListener implements DialogInterface.OnClickListener {
    /**
     * Set by the dialog when it builds its buttons: 0 is passed for the negative button and 1 for
     * the positive one.
     */
    public final int type;
    public final ColorPickerDialog picker;

    public ColorPickerClickListener(ColorPickerDialog picker, int type) {
        this.type = type;
        this.picker = picker;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        boolean LISTENER_IS_NULL = false;
        switch(this.type) {
            case 0:
                if (this.picker.listener != null) {
                    LISTENER_IS_NULL = false;
                } else {
                    LISTENER_IS_NULL = true;
                }
                break;
            default:
                if (this.picker.listener != null) {
                    LISTENER_IS_NULL = false;
                } else {
                    LISTENER_IS_NULL = true;
                }

                if (!LISTENER_IS_NULL) {
                    // Computed once before the branch, so every target gets the same ARGB value
                    // built from the dialog's current hsv and alpha.
                    int color = ColorPickerDialog.getColor(this.picker);
                    // Throws ClassCastException if the stored GeneratorSequence is not a
                    // ClickOption.
                    ClickOption option = (ClickOption) this.picker.listener;
                    View.OnClickListener target = option.listener;
                    switch (option.index) {
                        case 0: {
                            TattooClickListener2 clickListener = (TattooClickListener2) target;
                            int progress = clickListener.activity.opacitySeekBar.getProgress();
                            TattooTextActivity activity = clickListener.activity;
                            // A zero opacity is lifted to 100 before the color is applied; any
                            // other value is kept as it is.
                            if (progress == 0) {
                                activity.opacitySeekBar.setProgress(100);
                            }
                            activity.backgroundDrawable = "0";
                            activity.backgroundColor = color;
                            // The bitmap is cleared so that the plain background color shows in
                            // the preview.
                            activity.previewImage.setImageBitmap(null);
                            activity.previewImage.setBackgroundColor(activity.backgroundColor);
                            activity.previewImage.setVisibility(View.VISIBLE);
                            activity.colorAdapter.setSelection("-1");
                            break;
                        }
                        case 1: {
                            TattooClickListener2 clickListener = (TattooClickListener2) target;
                            clickListener.activity.styleAdapter.setSelection("-1");
                            clickListener.activity.applyColor(color, 2);
                            break;
                        }
                        // For index 2 the stored listener is the activity itself, not a wrapper
                        // that holds it.
                        case 2: {
                            TattooTextActivity activity = (TattooTextActivity) target;
                            activity.effectAdapter.setSelection("-1");
                            activity.applyColor(color, 1);
                            break;
                        }
                        default: {
                            TattooEditor editor = (TattooEditor) target;
                            editor.updateColor(color);
                            break;
                        }
                    }
                }

                break;
        }

    }
}
