/*
 * Receives the result of a consent information update for the splash activity. On success, it asks
 * the User Messaging Platform to load and show the consent form only if one is required. The
 * dismissal is handed to ConsentFormDismissListener, which ends the flow. On failure, it ends the
 * flow at once and then logs the error code and message.
 */
package app.ui2;

import android.util.Log;

import body.editor.bodyshape.perfectbody.activities.SplashActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentInfoListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError requestConsentError) {
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(requestConsentError, "requestConsentError");
        // The splash flow continues before the error is logged, so a failed update does not wait
        // on any consent form.
        activity.onConsentDone();
        String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(requestConsentError.getErrorCode()), requestConsentError.getMessage()}, 2));
        Log.w("TAG", format);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Both the dismissal and the no-form-needed outcome reach the same listener, which calls
        // onConsentDone.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissListener(activity));
    }
}
