/*
 * Click handler for TattooTextActivity. Mode 0 opens a color picker seeded with the current tattoo
 * color. Mode 1 lowers the shadow seek bar by 2, and any other mode raises it by 2.
 */
package app.ui2;

import android.view.View;
import android.widget.ProgressBar;

import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

import app.colorpicker2.ColorPickerDialog;

public final class TattooClickListener implements View.OnClickListener {
    public final int mode;
    public final TattooTextActivity activity;

    public TattooClickListener(TattooTextActivity tattooTextActivity, int i) {
        this.mode = i;
        this.activity = tattooTextActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        TattooTextActivity tattooTextActivity = this.activity;
        switch (i) {
            case 0:
                // Nothing opens while isClickAllowed returns false. The picker reports back
                // through a ClickOption built with 2 and this activity.
                if (tattooTextActivity.isClickAllowed()) {
                    new ColorPickerDialog(tattooTextActivity, tattooTextActivity.tattooColor, new ClickOption(2, tattooTextActivity)).dialog.show();
                    return;
                }
                return;
            case 1:
                ProgressBar progressBar = tattooTextActivity.shadowSeekBar;
                // ProgressBar clamps to its range, so from progress 1 this lands on 0, not -1.
                progressBar.setProgress(progressBar.getProgress() - 2);
                return;
            default:
                ProgressBar progressBar2 = tattooTextActivity.shadowSeekBar;
                progressBar2.setProgress(progressBar2.getProgress() + 2);
                return;
        }
    }
}
