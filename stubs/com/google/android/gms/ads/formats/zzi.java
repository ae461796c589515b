// Stand-in for Google Mobile Ads: internal listener for old-style native ads (type only).
package com.google.android.gms.ads.formats;

public interface zzi {
    void zza(UnifiedNativeAd ad);
}
