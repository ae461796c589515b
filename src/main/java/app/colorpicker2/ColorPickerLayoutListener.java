/*
 * Positions the hue and saturation/value cursors once the dialog's views have been measured, then
 * unregisters itself so that this happens only on the first layout pass.
 */
package app.colorpicker2;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ColorPickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ColorPickerDialog picker;
    public final View view;

    public ColorPickerLayoutListener(ColorPickerDialog picker, View view) {
        this.picker = picker;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.picker.updateHueCursor();
        this.picker.updateSatCursor();
        this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
