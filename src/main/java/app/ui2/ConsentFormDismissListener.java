/*
 * Ends the consent form step for the splash screen. If the form reported an error, its code and
 * message are logged. A coroutine is then launched on the activity's lifecycle scope, and the
 * activity is told that consent is done. This happens whether or not the form failed.
 */
package app.ui2;

import android.util.Log;

import body.editor.bodyshape.perfectbody.activities.SplashActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.util.Arrays;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public ConsentFormDismissListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (formError != null) {
            String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2));
            Log.w("TAG", format);
        }
        // The job belongs to the activity's lifecycle scope, so it is cancelled when the activity
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), s7.H.b, CoroutineStart.DEFAULT, new ConsentInitCoroutine(activity, null));
        // Called right after the launch, without waiting for the coroutine to finish.
        activity.onConsentDone();
    }
}
