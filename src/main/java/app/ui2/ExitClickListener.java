/*
 * Handles clicks on an ExitActivity's buttons, with mode choosing the action. Mode 0 logs a
 * try-feature event, sets PurchaseState.tryFeature, returns RESULT_OK and closes the screen. Mode
 * 1 logs an exit event and closes the task with finishAffinity. Any other value just finishes the
 * screen.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;

import app.utils.AppUtils;

import body.editor.bodyshape.perfectbody.activities.ExitActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import purchase.PurchaseState;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements View.OnClickListener {
    public final ExitActivity activity;
    public final int mode;

    public ExitClickListener(ExitActivity exitActivity, int i) {
        this.mode = i;
        this.activity = exitActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                // The checked value is the activity captured at construction, not the clicked
                // view.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(this@ExitActivity)");
                AppUtils.logEvent(instance, "BakPres_TryFeatur");
                PurchaseState.tryFeature = true;
                // The caller receives it with PurchaseState.tryFeature
                // already set to true.
                activity.setResult(Activity.RESULT_OK);
                // The back-press counter is reset to 0 before this screen finishes.
                PurchaseState.backPressCount = 0;
                activity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(activity);
                Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(this@ExitActivity)");
                AppUtils.logEvent(instance2, "BakPres_ExitApp");
                // finishAffinity finishes this activity and every activity below it in the current
                // task that shares its affinity.
                activity.finishAffinity();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
        }
    }
}
