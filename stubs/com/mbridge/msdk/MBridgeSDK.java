// Stand-in for the Mintegral (MBridge) SDK: privacy settings; no Mintegral ad is ever requested here, so they are no-ops.
package com.mbridge.msdk;

import android.content.Context;

public final class MBridgeSDK {
    public void setConsentStatus(Context context, int status) {
    }

    public void setDoNotTrackStatus(boolean doNotTrack) {
    }
}
