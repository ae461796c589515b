/*
 * Click listener that closes a given AlertDialog; each mode ends by dismissing it, and mode 0
 * reads MyStudioActivity.subFolderPath first.
 */
package app.ui2;

import android.view.View;

import body.editor.bodyshape.perfectbody.activities.MyStudioActivity;
import body.editor.bodyshape.perfectbody.activities.StudioPreviewActivity;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener2 implements View.OnClickListener {
    /**
     * StudioClickListener passes 0 here for the No button of its delete dialog, so a tap closes
     * the dialog and nothing is deleted.
     */
    public final int mode;
    public final AlertDialog dialog;

    public DialogDismissListener2(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                String path = MyStudioActivity.subFolderPath;
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
