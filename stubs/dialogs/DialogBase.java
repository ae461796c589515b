// Stands for com.google.android.material.bottomsheet.BottomSheetDialog (material).
package dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogBase extends BottomSheetDialog {
    public DialogBase(Context context) {
        super(context);
    }

    public DialogBase(Context context, int theme) {
        super(context, theme);
    }
}
