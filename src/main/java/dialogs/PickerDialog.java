package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that the tattoo sheet's adapter holds while it works; the download cell's spinner is
 * one.
 */
public class PickerDialog extends Dialog {
    public PickerDialog(Context context) {
        super(context);
    }
}
