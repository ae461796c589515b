package app.colorpicker2;

import android.content.DialogInterface;

/**
 * Registered with setOnCancelListener, so this runs on back press or an outside touch, not on
 * button clicks.
 */
public final class ColorPickerCancelListener implements DialogInterface.OnCancelListener {
    public final ColorPickerDialog picker;

    public ColorPickerCancelListener(ColorPickerDialog picker) {
        this.picker = picker;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        // the listener is read, but nothing is reported on cancel
        GeneratorSequence listener = this.picker.listener;
    }
}
