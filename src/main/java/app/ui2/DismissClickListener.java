/*
 * Closes the given AlertDialog on click. Mode 0 and every other mode both just call dismiss, so
 * the mode passed to the constructor does not change what happens.
 */
package app.ui2;

import android.app.AlertDialog;
import android.view.View;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    /**
     * The dialog must be non-null, since each click calls dismiss on it.
     */
    public DismissClickListener(AlertDialog alertDialog, int i) {
        this.mode = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        AlertDialog alertDialog = this.dialog;
        switch (i) {
            case 0:
                alertDialog.dismiss();
                return;
            default:
                alertDialog.dismiss();
                return;
        }
    }
}
