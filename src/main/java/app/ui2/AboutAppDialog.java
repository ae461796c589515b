/*
 * Builds the about dialog's content when it is first created: a window with no title bar, the
 * about layout, a version line made of the localized label and the installed package's
 * versionName, and an OK button that dismisses the dialog.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.AboutAppActivity;

/**
 * Information about the app: its name, what it does and the installed version.
 */
public final class AboutAppDialog extends Dialog {
    public final AboutAppActivity activity;

    public AboutAppDialog(Context context, AboutAppActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android no longer
        // accepts window features once the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_about_app);
        String version = "";
        // If the package manager cannot find this package, version stays empty and the line shows
        // only the label and a trailing space.
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) findViewById(R.id.about_dialog_version)).setText(activity.getString(R.string.app_version_text) + " " + version);
        findViewById(R.id.about_dialog_ok).setOnClickListener(v -> dismiss());
    }
}
