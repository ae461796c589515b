package callbacks;

import adapters.ItemClickListener;

import app.colorpicker2.ColorPickerDialog;
import app.ui2.ClickOption;

import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

/**
 * Mode 23: the text colour tool of the text tattoo's tool row, which opens the colour dialog for
 * the text colour.
 */
public final class TouchCallback implements ItemClickListener {
    public final TattooTextActivity activity;
    public final int mode;

    public TouchCallback(TattooTextActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemClick(int position) {
        if (mode == 23 && activity.isClickAllowed()) {
            new ColorPickerDialog(activity, activity.tattooColor, new ClickOption(2, activity)).dialog.show();
        }
    }
}
