/*
 * Handles the buttons of a permission dialog, with action choosing the behaviour. Action 0
 * dismisses the dialog and opens this app's system details settings page, and any other value only
 * dismisses it. The clicked view is disabled while the branch runs and enabled again before it
 * returns.
 */
package gallery.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;

public final class PermissionDialogListener implements View.OnClickListener {
    public final int action;
    public final CGalleryActivity activity;
    public final Dialog dialog;

    public PermissionDialogListener(CGalleryActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                v.setEnabled(false);
                dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = this.activity;
                // A package: URI built from the app's own package name points the settings screen
                // at this app.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                v.setEnabled(true);
                return;
            default:
                v.setEnabled(false);
                dialog.dismiss();
                v.setEnabled(true);
                return;
        }
    }
}
