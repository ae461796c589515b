/*
 * Opens the gallery picker for the feature the home screen last chose and logs an analytics event
 * for that feature. The request code 2003 is sent as an extra and also used for
 * startActivityForResult, so the picker and the result handler see the same value. lastAction
 * supplies the type extra and selects the event name.
 */
package app.ui2;

import android.content.Intent;
import android.util.Log;

import app.utils.AppUtils;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenGalleryAction extends Lambda implements Function0 {
    public final HomeActivity activity;
    public final int requestCode;

    public OpenGalleryAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
        // The request code is the same for every instance; no constructor takes another value.
        this.requestCode = 2003;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        HomeActivity homeActivity = this.activity;
        Intent intent = new Intent(homeActivity, CGalleryActivity.class);
        int i = this.requestCode;
        intent.putExtra("requestCode", i);
        intent.putExtra("type", homeActivity.lastAction);
        // Logs lastText, the display label, while the intent itself carries lastAction.
        Log.d("IntentType", "showFileChoicer:  " + homeActivity.lastText + " ");
        homeActivity.startActivityForResult(intent, i);
        String str = homeActivity.lastAction;
        // A null lastAction makes this switch throw NullPointerException after the picker has
        // already been started. Any value other than the five cases logs no event.
        switch (str) {
            case "tattoo": {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(homeActivity);
                AppUtils.logEvent(firebaseAnalytics, "homTato_opn");
                break;
            }
            case "try": {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(homeActivity);
                AppUtils.logEvent(firebaseAnalytics, "homTryImg_opn");
                break;
            }
            case "body": {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(homeActivity);
                AppUtils.logEvent(firebaseAnalytics, "homBdyEdtr_opn");
                break;
            }
            case "skin": {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(homeActivity);
                AppUtils.logEvent(firebaseAnalytics, "homSkinClor_opn");
                break;
            }
            case "waist": {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(homeActivity);
                AppUtils.logEvent(firebaseAnalytics, "homWast_opn");
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
