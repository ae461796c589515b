/*
 * Handles the two click actions of the about screen, picked by the action code given at
 * construction. Action 0 logs one of two analytics events and then finishes the activity. Which
 * event it logs depends on the activity's actionTaken flag. Every other code sets that flag and
 * opens the about dialog, so a later back press logs the "action" event instead of the "no action"
 * event.
 */
package app.ui2;

import android.view.View;

import body.editor.bodyshape.perfectbody.activities.AboutAppActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/* Action 0 logs the back event and closes the screen; any other action shows the about dialog. */
public final class AboutAppClickListener implements View.OnClickListener {

    /**
     * Fixed per listener instance. Only 0 is special; any other value falls to the dialog branch.
     */
    public final int action;

    public final AboutAppActivity activity;

    public AboutAppClickListener(AboutAppActivity aboutAppActivity, int action) {
        this.action = action;
        this.activity = aboutAppActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutAppActivity aboutAppActivity = this.activity;
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(aboutAppActivity, "this$0");
                // The flag is true only if the dialog branch ran on this activity (or other code
                // set it), which picks the event name.
                if (aboutAppActivity.actionTaken) {
                    FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(aboutAppActivity);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalyticsInstance, "getInstance(this@AboutAppActivity)");
                    AppUtils.logEvent(firebaseAnalyticsInstance, "setngAbutAppBak_acton");
                } else {
                    FirebaseAnalytics firebaseAnalyticsInstance2 = FirebaseAnalytics.getInstance(aboutAppActivity);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalyticsInstance2, "getInstance(this@AboutAppActivity)");
                    AppUtils.logEvent(firebaseAnalyticsInstance2, "setngAbutAppbak_noActn");
                }
                aboutAppActivity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(aboutAppActivity, "this$0");
                // Set before the dialog is shown so the back branch can tell that the user opened
                // it.
                aboutAppActivity.actionTaken = true;
                new AboutAppDialog(aboutAppActivity, aboutAppActivity).show();
                return;
            }
        }
    }
}
