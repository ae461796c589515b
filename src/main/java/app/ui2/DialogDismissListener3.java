/*
 * Dialog button handler driven by an action code fixed at construction: codes 0, 1 and 2 dismiss
 * the dialog, and any other code leaves it untouched. The index of the clicked button is not
 * consulted.
 */
package app.ui2;

import android.content.DialogInterface;

import body.editor.bodyshape.perfectbody.activities.CustomerSupportActivity;
import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.activities.StudioPreviewActivity;
import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
    public final int action;

    public DialogDismissListener3(int action) {
        this.action = action;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;


        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            // Code 3 has its own case but does the same as default.
            case 3:
                break;
            default:
                break;
        }
    }
}
