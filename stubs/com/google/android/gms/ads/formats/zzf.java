// Stand-in for Google Mobile Ads: internal listener for custom template ads (type only).
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbgt;

public interface zzf {
    void zzc(zzbgt templateAd);
}
