// Stand-in for Google Mobile Ads: the AdMob adapter's native ad mapper (type only).
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public final class a_2 extends UnifiedNativeAdMapper {
    public a_2() {
    }
}
