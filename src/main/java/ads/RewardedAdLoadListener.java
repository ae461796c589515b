/*
 * Handles the result of the RewardedAd load started by RewardedAdManager.loadAd. On success it
 * hides the loading dialog, resets the retry count, stores the ad and calls showAd with the
 * original callback. On failure it clears the load state and falls back to loading a rewarded
 * interstitial ad with the REWARDED_INTERSTITIAL_MAIN id, whose own listener handles the retries.
 */
package ads;

import app.remoteconfig.RemoteConfigDefaults;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Receives callbacks for rewarded ad loading.
 */
public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final RewardedAdManager owner;
    public final Activity activity;
    public final Function0 callback;

    public RewardedAdLoadListener(RewardedAdManager owner, Activity activity, Function0 callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        RewardedAdManager manager = owner;
        manager.loading = false;
        manager.rewardedAd = null;
        Activity context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        String rewardedAdId = RemoteConfigDefaults.getValue(context, "REWARDED_INTERSTITIAL_MAIN");
        // An id starting with // switches the fallback off, as in loadAd. An empty id is not
        // excluded and is passed to the loader.
        if ((rewardedAdId.length() <= 0 || !StringsKt.startsWith(rewardedAdId, "//", false))) {
            // Skips the fallback when an interstitial is already held, which leaves loading false.
            if (manager.interstitialAd == null) {
                manager.loading = true;
                AdRequest adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
                // The callback is not passed along. The interstitial listener uses the manager's
                // pendingCallback instead.
                RewardedInterstitialAd.load(context, rewardedAdId, adRequest, new RewardedInterstitialLoadListener(manager, context));
            }
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        RewardedAdManager manager = owner;
        if (manager.getLoadingDialog().isShowing()) {
            manager.getLoadingDialog().hide();
        }
        manager.retryCount = 0;
        manager.loading = false;
        manager.rewardedAd = ad;
        // showAd presents the ad only while showLoading is true and the app has started. Otherwise
        // the ad stays stored for a later call.
        manager.showAd(activity, callback);
    }
}
