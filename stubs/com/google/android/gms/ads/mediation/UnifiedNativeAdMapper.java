// Stand-in for Google Mobile Ads: maps a mediated native ad's assets (type only: nothing is mediated here).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public abstract class UnifiedNativeAdMapper {
    /**
     * Each setter here keeps nothing; the library's mapper stores each value for its getters.
     */
    public void setHeadline(String headline) {
    }

    public void setImages(List<NativeAd.Image> images) {
    }

    public void setBody(String body) {
    }

    public void setIcon(NativeAd.Image icon) {
    }

    public void setCallToAction(String callToAction) {
    }

    public void setAdvertiser(String advertiser) {
    }

    public void setStarRating(Double starRating) {
    }

    public void setStore(String store) {
    }

    public void setPrice(String price) {
    }

    public void setOverrideImpressionRecording(boolean override) {
    }

    public void setOverrideClickHandling(boolean override) {
    }

    public void zzd(Object extras) {
    }

    public void zze(Object mediaContent) {
    }
}
