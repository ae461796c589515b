/*
 * Routes full-screen ad events to one of three behaviours chosen by kind: 0 and 1 serve
 * RewardedAdManager's rewarded and rewarded-interstitial ads, and any other value forwards to a
 * mediation interstitial listener. For kinds 0 and 1, display sets the app-open manager's
 * isShowingAd flag. Dismissal or a failure to show clears that flag, drops the matching ad on the
 * manager and clears showLoading. On dismissal, the manager's rewarded flag, set earlier by
 * RewardEarnedListener, decides between running pendingCallback and showing a toast. The target
 * and context fields hold different types per kind, so each branch casts them.
 */
package ads;

import android.app.Activity;
import android.widget.Toast;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.utils.AppOpenManager;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes full-screen ad presentation events.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Selects the branch in every callback. The two-argument constructor always sets 2, which
     * reaches the default branches.
     */
    public final int kind;
    /**
     * A RewardedAdManager for kinds 0 and 1, an AbstractAdViewAdapter otherwise. Each branch casts
     * it, so a kind that does not match the stored type throws ClassCastException.
     */
    public final Object target;
    /**
     * The Activity used for the toast under kinds 0 and 1, or the MediationInterstitialListener
     * under the default kind.
     */
    public final Object context;

    public FullScreenAdCallback(RewardedAdManager owner, Activity activity, int kind) {
        this.kind = kind;
        this.target = owner;
        this.context = activity;
    }

    public FullScreenAdCallback(AbstractAdViewAdapter owner, MediationInterstitialListener listener) {
        this.kind = 2;
        this.target = owner;
        this.context = listener;
    }

    @Override
    public final void onAdClicked() {
        // Clicks are ignored for the manager's own ads. Only the mediation kind defers to the
        // superclass.
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                AppOpenManager appOpenManager = CustomApp.appOpenManager;
                if (appOpenManager != null) appOpenManager.isShowingAd = false;
                RewardedAdManager manager = (RewardedAdManager) target;
                manager.rewardedAd = null;
                manager.showLoading = false;
                // The flag is reset before the callback runs, so a later dismissal with no new
                // reward shows the toast instead of granting again.
                if (manager.rewarded) {
                    manager.rewarded = false;
                    // Runs the manager's pendingCallback, not the callback given to showAd. showAd
                    // assigns pendingCallback only in its still-loading branch.
                    manager.pendingCallback.invoke();
                } else {
                    Activity activity = (Activity) context;
                    Toast.makeText(activity, activity.getString(R.string.reward_not_earned), Toast.LENGTH_SHORT).show();
                }
            } break;
            case 1: {
                AppOpenManager appOpenManager = CustomApp.appOpenManager;
                if (appOpenManager != null) appOpenManager.isShowingAd = false;
                RewardedAdManager manager = (RewardedAdManager) target;
                // Same flow as kind 0, but clears the rewarded-interstitial reference so the next
                // showAd cannot reuse a consumed ad.
                manager.interstitialAd = null;
                manager.showLoading = false;
                if (manager.rewarded) {
                    manager.rewarded = false;
                    manager.pendingCallback.invoke();
                } else {
                    Activity activity = (Activity) context;
                    Toast.makeText(activity, activity.getString(R.string.reward_not_earned), Toast.LENGTH_SHORT).show();
                }
            } break;
            default:
                ((MediationInterstitialListener) context).onAdClosed((AbstractAdViewAdapter) target);
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // On a failure to show, the flag and ad reference are cleared as on dismissal, but neither
        // the callback nor the toast runs.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(adError, "adError");
                AppOpenManager appOpenManager = CustomApp.appOpenManager;
                if (appOpenManager != null) appOpenManager.isShowingAd = false;
                RewardedAdManager manager = (RewardedAdManager) target;
                manager.rewardedAd = null;
                manager.showLoading = false;
            } break;
            case 1: {
                Intrinsics.checkNotNullParameter(adError, "adError");
                AppOpenManager appOpenManager = CustomApp.appOpenManager;
                if (appOpenManager != null) appOpenManager.isShowingAd = false;
                RewardedAdManager manager = (RewardedAdManager) target;
                manager.interstitialAd = null;
                manager.showLoading = false;
            } break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Both manager kinds mark an ad as on screen for the app-open manager. The mediation kind
        // reports it as opened instead.
        switch (kind) {
            case 0: {
                AppOpenManager appOpenManager = CustomApp.appOpenManager;
                if (appOpenManager != null) appOpenManager.isShowingAd = true;
            } break;
            case 1: {
                AppOpenManager appOpenManager = CustomApp.appOpenManager;
                if (appOpenManager != null) appOpenManager.isShowingAd = true;
            } break;
            default:
                ((MediationInterstitialListener) context).onAdOpened((AbstractAdViewAdapter) target);
                break;
        }
    }
}
