/*
 * Tracks one interstitial's full-screen lifecycle for an AdManager host and a placement. When the
 * ad shows, it sets the app-open manager's isShowingAd flag and clears the host's stored
 * interstitial. On dismissal or on a failure to show, it runs onDismissed, requests a new
 * interstitial for the same placement, and resets the flag. The app-open manager comes from a
 * static field on CustomApp and is skipped when null.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import body.editor.bodyshape.perfectbody.utils.AppOpenManager;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdFullScreenCallback extends FullScreenContentCallback
{
    public final AdManager host;
    public final kotlin.jvm.functions.Function0 onDismissed;
    /**
     * Passed back to loadInterstitialAd, so the replacement ad is requested for the same
     * placement.
     */
    public final String placement;

    public AdFullScreenCallback(final kotlin.jvm.functions.Function0 onDismissed, final AdManager host, final String s) {
        this.onDismissed = onDismissed;
        this.host = host;
        this.placement = s;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("TAG", "onAdDismissedFullScreenContent: ");
        // The caller's continuation runs before the reload is requested.
        this.onDismissed.invoke();
        this.host.loadInterstitialAd(this.placement);
        final AppOpenManager appOpenManager = CustomApp.appOpenManager;
        if (appOpenManager != null) {
            // Undoes the flag that onAdShowedFullScreenContent set.
            appOpenManager.isShowingAd = false;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.e("TAG", "onAdFailedToShowFullScreenContent " + this.host.activity.hasWindowFocus());
        // onDismissed is invoked with or without window focus. As after dismissal, a new
        // interstitial is requested for the same placement.
        this.host.interstitialAd = null;
        this.onDismissed.invoke();
        this.host.loadInterstitialAd(this.placement);
        final AppOpenManager appOpenManager = CustomApp.appOpenManager;
        if (appOpenManager != null) {
            appOpenManager.isShowingAd = false;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.e("TAG", "onAdShowedFullScreenContent: ");
        final AppOpenManager appOpenManager = CustomApp.appOpenManager;
        if (appOpenManager != null) {
            appOpenManager.isShowingAd = true;
        }
        // The host's reference is cleared as soon as the ad shows. The next ad comes from the
        // loadInterstitialAd calls in the dismissal and failure paths.
        this.host.interstitialAd = null;
    }
}
