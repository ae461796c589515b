package app.ui2;

import android.view.View;

import body.editor.bodyshape.perfectbody.activities.MyStudioActivity;
import body.editor.bodyshape.perfectbody.activities.StudioPreviewActivity;

import g.l_2;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final int mode;
    public final l_2 dialog;

    public DialogDismissListener2(l_2 dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    /**
     * Both modes only dismiss the dialog. The static field each one reads does not change the
     * outcome.
     */
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                String path = MyStudioActivity.subFolderPath;
                dialog.dismiss();
                break;
            default:
                int value = StudioPreviewActivity.DEFAULT_STATE;
                dialog.dismiss();
                break;
        }
    }
}
