/*
 * Button listener for the storage-permission rationale dialog on HomeActivity. Modes 0, 2 and 3
 * send the user to this app's details page in system settings, while mode 1 and any other mode
 * just close the dialog. In every mode the activity is first checked to be non-null and the dialog
 * is dismissed last.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds both the activity that launches the settings screen and the dialog that each branch
 * closes.
 */
public final class PermissionRationaleClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeActivity activity;
    public final AlertDialog dialog;

    public PermissionRationaleClickListener(HomeActivity homeActivity, AlertDialog alertDialog, int i) {
        this.mode = i;
        this.activity = homeActivity;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        AlertDialog alertDialog = this.dialog;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Uses the same writeStorageRequestCode as PermissionDialogListener, so results
                // from both listeners arrive with one request code.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package name comes from homeActivity.getPackageName() rather than from its
                // context field.
                intent.setData(Uri.fromParts("package", homeActivity.getPackageName(), null));
                homeActivity.startActivityForResult(intent, homeActivity.writeStorageRequestCode);
                // The dialog is closed only after the settings activity has been launched.
                alertDialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                alertDialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", homeActivity.getPackageName(), null));
                homeActivity.startActivityForResult(intent2, homeActivity.writeStorageRequestCode);
                alertDialog.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent3.setData(Uri.fromParts("package", homeActivity.getPackageName(), null));
                homeActivity.startActivityForResult(intent3, homeActivity.writeStorageRequestCode);
                alertDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                alertDialog.dismiss();
                return;
        }
    }
}
