/*
 * Handles three kinds of click on the tattoo text screen, chosen by mode. Mode 0 reopens the
 * keyboard for the text field. Mode 1 opens a color picker seeded with the background color, and
 * any other mode opens one seeded with the shadow color. Both pickers open only when
 * isClickAllowed is true. Each gets a ClickOption whose index, 0 or 1, tells which color is being
 * picked, along with this listener.
 */
package app.ui2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.colorpicker2.ColorPickerDialog;

import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

public final class TattooClickListener2 implements View.OnClickListener {

    public final int mode;
    public final TattooTextActivity activity;


    public TattooClickListener2(TattooTextActivity tattooTextActivity, int i) {
        mode = i;
        activity = tattooTextActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                TattooTextActivity tattooTextActivity = this.activity;
                tattooTextActivity.textInputActive = true;
                InputMethodManager inputMethodManager = tattooTextActivity.imm;
                // Flag 0 asks for the keyboard with no extra options; the request can be refused
                // if the text field does not have focus.
                inputMethodManager.showSoftInput(tattooTextActivity.textInput, 0);
                return;
            }
            case 1: {
                TattooTextActivity tattooTextActivity = this.activity;

                if (tattooTextActivity.isClickAllowed()) {
                    new ColorPickerDialog(tattooTextActivity, tattooTextActivity.backgroundColor, new ClickOption(0, this)).dialog.show();
                }
                return;
            }
            default: {
                TattooTextActivity tattooTextActivity = this.activity;
                if (tattooTextActivity.isClickAllowed()) {
                    new ColorPickerDialog(tattooTextActivity, tattooTextActivity.shadowColor, new ClickOption(1, this)).dialog.show();
                    return;
                }
                return;
            }
        }
    }


}
