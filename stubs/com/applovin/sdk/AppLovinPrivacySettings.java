// Stand-in for the AppLovin SDK: privacy settings; no AppLovin ad is ever requested here, so they are no-ops.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
    }
}
