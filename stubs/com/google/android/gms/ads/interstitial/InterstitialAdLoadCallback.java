// Stand-in for Google Mobile Ads: result of an interstitial load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Extends the raw AdLoadCallback: the recovered InterstitialLoadCallback overrides the erased
 * onAdLoaded(Object), which a typed base would refuse.
 */
@SuppressWarnings("rawtypes")
public abstract class InterstitialAdLoadCallback extends AdLoadCallback {
}
