package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that closes its dialog (kind 4: the rewarded-ad timeout dialog).
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissDialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
