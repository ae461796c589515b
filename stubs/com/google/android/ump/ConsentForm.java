// Stand-in for UMP consent: the consent form; it is never required here, so it is never shown.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** formError is null when the form closed normally or was not needed. */
        void onConsentFormDismissed(FormError formError);
    }
}
