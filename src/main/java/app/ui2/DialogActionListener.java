/*
 * Dialog button handler that picks its action from the kind given at construction and casts the
 * stored target to the activity type that action needs. Kind 0 opens the system details page for
 * the app, kind 1 asks for permission to write external storage, kind 2 finishes the activity, and
 * any other kind passes the click to a static method on the target's class. A target whose type
 * does not match its kind throws ClassCastException when the button is clicked.
 */
package app.ui2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import body.editor.bodyshape.perfectbody.activities.CustomerSupportActivity;
import body.editor.bodyshape.perfectbody.activities.StudioPreviewActivity;
import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.kind;

        Object obj = this.target;
        switch (i) {
            case 0:
                CustomerSupportActivity customerSupportActivity = (CustomerSupportActivity) obj;


                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package: URI built from the activity's own package name points the settings
                // screen at this app.
                Uri uriFromParts = Uri.fromParts("package", customerSupportActivity.getPackageName(), null);
                Intent data = intent.setData(uriFromParts);

                customerSupportActivity.startActivity(data);
                break;
            case 1:
                StudioPreviewActivity studioPreviewActivity = (StudioPreviewActivity) obj;

                // Request code 2 comes back to the activity's permission result callback with the
                // user's answer.
                ActivityCompat.requestPermissions(studioPreviewActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                break;
            case 2:
                Activity activity = (TattooTextActivity) obj;


                activity.finish();
                break;
            default:
                com.vungle.ads.internal.presenter.x_2.a((com.vungle.ads.internal.presenter.x_2) obj, dialog, which);
                break;
        }
    }

}
