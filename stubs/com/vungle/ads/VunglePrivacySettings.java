// Stand-in for the Vungle (Liftoff) SDK: privacy settings; no Vungle ad is ever requested here, so they are no-ops.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
    }

    public static void setCCPAStatus(boolean optIn) {
    }
}
