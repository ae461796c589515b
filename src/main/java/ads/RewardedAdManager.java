/*
 * Coordinates one rewarded ad and one rewarded interstitial ad. loadAd requests a rewarded ad; its
 * listener shows the ad on success or falls back to an interstitial, and the interstitial listener
 * calls loadAd again up to a retry limit. showAd presents whichever ad is held, preferring the
 * rewarded one, and attaches FullScreenAdCallback and RewardEarnedListener. When no ad is held,
 * showAd either waits on the loading dialog while a load runs or starts a fresh load. The public
 * fields are shared state, read and written by those listeners and callbacks.
 */
package ads;

import app.remoteconfig.RemoteConfigDefaults;

import android.app.Activity;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.utils.AppOpenManager;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import guards.AdRequestGuard;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Manages rewarded ad loading, display, retry behavior, and loading-dialog visibility.
 */
public final class RewardedAdManager {
    public RewardedAd rewardedAd;
    public RewardedInterstitialAd interstitialAd;
    /**
     * Set by RewardEarnedListener during display, then read and reset by FullScreenAdCallback on
     * dismissal.
     */
    public boolean rewarded;
    public boolean loading;
    /**
     * Gates all of showAd and the dialog in loadAd. Dismissal, a failure to show and exhausted
     * retries reset it to false.
     */
    public boolean showLoading;
    /**
     * Counts consecutive interstitial load failures. It is reset on any successful load and before
     * showAd starts a fresh load.
     */
    public int retryCount;
    /**
     * Runs after dismissal when a reward was earned. showAd replaces it only while a load is in
     * progress.
     */
    public Function0 pendingCallback = ProviderFactory.kindFour;

    /**
     * The dialog is built on first use, and the same LoadingDialog is reused after that.
     */
    public final Lazy loadingDialogHolder = LazyKt.lazy(ProviderFactory.kindFive);

    public final LoadingDialog getLoadingDialog() {
        return (LoadingDialog) loadingDialogHolder.getValue();
    }

    public final void loadAd(Activity activity, Function0 callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Returns without loading when the guard refuses, leaving loading and the dialog
        // unchanged.
        if (!AdRequestGuard.canRequestAd(activity)) return;
        String rewardedAdId = RemoteConfigDefaults.getValue(activity, "REWARDED_MAIN");
        // An id starting with // disables the rewarded unit. In that case no load starts and
        // loading stays as it was.
        if ((rewardedAdId.length() <= 0 || !StringsKt.startsWith(rewardedAdId, "//", false))) {
            // A rewarded ad that is already held is not replaced, and the callback is not invoked.
            if (this.rewardedAd != null) return;
            this.loading = true;
            if (this.showLoading) {
                getLoadingDialog().show(activity, activity.getString(R.string.loading));
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            // The listener captures this activity and callback, so a later success shows the ad
            // through them.
            RewardedAd.load(activity, rewardedAdId, adRequest, new RewardedAdLoadListener(this, activity, callback));
        }
    }

    public final void showAd(Activity activity, Function0 callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (this.showLoading) {
            CustomApp instance = CustomApp.instance;
            // Before the app has started, showAd does nothing: no show, no load and no stored
            // callback.
            if (CustomApp.appStarted) {
                RewardedAd rewardedAd = this.rewardedAd;
                if (rewardedAd != null) {
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(this, activity, 0));
                    }
                    AppOpenManager om = CustomApp.appOpenManager;
                    // Raised before show. FullScreenAdCallback sets it again on display and clears
                    // it on dismissal or on a failure to show.
                    if (om != null) om.isShowingAd = true;
                    RewardedAd rewardedAd2 = this.rewardedAd;
                    if (rewardedAd2 != null) rewardedAd2.show(activity, new RewardEarnedListener(this, 0));
                } else {
                    RewardedInterstitialAd interstitialAd = this.interstitialAd;
                    if (interstitialAd != null) {
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, activity, 1));
                        }
                        AppOpenManager om2 = CustomApp.appOpenManager;
                        if (om2 != null) om2.isShowingAd = true;
                        RewardedInterstitialAd interstitialAd2 = this.interstitialAd;
                        if (interstitialAd2 != null) interstitialAd2.show(activity, new RewardEarnedListener(this, 1));
                    } else if (this.loading) {
                        this.pendingCallback = callback;
                        getLoadingDialog().show(activity, activity.getString(R.string.loading));
                    } else {
                        // Idle with no ad: the retry count starts from zero for a new load chain.
                        this.retryCount = 0;
                        loadAd(activity, callback);
                    }
                }
            }
        }
    }
}
