/*
 * Handles the two buttons of the editor's back dialog, chosen by the type given at construction.
 * Type 0 shows the editor interstitial ad and then runs an EditorActionTask, whose mode depends on
 * whether a result bitmap exists. Any other type logs a back event when analytics is available and
 * closes the editor.
 */
package app.ui2;

import android.content.DialogInterface;
import android.util.Log;

import ads.AdManager;
import app.utils.AppUtils;

import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class EditorBackDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final EditorActivity activity;

    /**
     * type selects the branch in onClick. 0 takes the ad path, and any other value leaves the
     * editor.
     */
    public EditorBackDialogListener(EditorActivity editorActivity, int i) {
        this.type = i;
        this.activity = editorActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        EditorActivity activity = this.activity;
        switch (i2) {
            case 0:
                int i3 = EditorActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // With a result bitmap the task runs mode 1, otherwise mode 8. Both modes go
                // through the same interstitial placement.
                if (activity.resultBitmap != null) {
                    activity.getAdManager().showInterstitialAd(activity, "INTERSTITIAL_EDITOR_ACTIVITY", new EditorActionTask(activity, 1));
                    return;
                } else {
                    activity.getAdManager().showInterstitialAd(activity, "INTERSTITIAL_EDITOR_ACTIVITY", new EditorActionTask(activity, 8));
                    return;
                }
            default:
                int i4 = EditorActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.e("TAG", "Editor back: ");
                FirebaseAnalytics firebaseAnalytics = CustomApp.analytics;
                // When analytics is null, the event is skipped but the editor still finishes.
                if (firebaseAnalytics != null) {
                    AppUtils.logEventWithParam(firebaseAnalytics, "user_back_from_editor");
                }
                activity.finish();
                return;
        }
    }
}
