/*
 * Dialog-button handler for HomeActivity's storage permission prompts. Mode 0 retries the
 * permission check when the positive button is pressed. Any other mode opens this app's details
 * page in system settings for a result.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HomeActivity activity;

    public PermissionDialogListener(HomeActivity homeActivity, int i) {
        this.mode = i;
        this.activity = homeActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        HomeActivity homeActivity = this.activity;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // -1 is DialogInterface.BUTTON_POSITIVE; the negative and neutral buttons do
                // nothing.
                if (i == -1) {
                    homeActivity.checkStoragePermission();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = homeActivity.context;
                // If HomeActivity.context is null, the package part of the URI is null.
                intent.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
                // Started for a result under writeStorageRequestCode, so HomeActivity can tell
                // this result apart by that code.
                homeActivity.startActivityForResult(intent, homeActivity.writeStorageRequestCode);
                return;
        }
    }
}
