/*
 * Receives interstitial load results for one of two owners chosen by mode: 0 for a SplashActivity,
 * any other value for an AdManager. On load, the splash path stores the ad and attaches an
 * AdContentCallback in mode 0. Unless an ad was already shown, it also posts SplashRunnable case 3
 * after 500 ms. The manager path only stores the ad. On failure, the splash path clears the ad and
 * pending handler work, then posts SplashRunnable case 2 after 450 ms; the manager path clears its
 * ad.
 */
package app.ui2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ads.AdManager;

import body.editor.bodyshape.perfectbody.activities.SplashActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int mode;
    public final Object target;

    public InterstitialLoadCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(Object obj) {
        // Both branches forward to handleAdLoaded, which does the per-mode work.
        switch (this.mode) {
            case 0:
                handleAdLoaded((InterstitialAd) obj);
                return;
            default:
                handleAdLoaded((InterstitialAd) obj);
                return;
        }
    }

    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Log.e("TAG", "splash onAdLoaded: ");
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.splashAd = interstitialAd;
                // With this callback attached, later show, dismiss and show-failure events of this
                // ad update splashAd and isShowingAd.
                interstitialAd.setFullScreenContentCallback(new AdContentCallback(splashActivity, 0));
                // When adShown is already true, the ad is stored but nothing is scheduled.
                if (!splashActivity.adShown) {
                    splashActivity.handler.postDelayed(new SplashRunnable(splashActivity, 3), 500L);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Log.e("TAG1", "Ad was loaded.");
                ((AdManager) this.target).interstitialAd = interstitialAd;
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                Log.e("TAG2", "splash ad failled");
                Log.e("TAG2", "splash ad failled error : " + loadAdError);
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.splashAd = null;
                // Passing null removes every pending runnable and message on the activity's
                // handler, including any SplashRunnable case 3 posted on load.
                splashActivity.handler.removeCallbacksAndMessages(null);
                // The follow-up uses a new main-looper Handler rather than splashActivity.handler,
                // so the clear above cannot cancel it.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(splashActivity, 2), 450L);
                return;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                ((AdManager) this.target).interstitialAd = null;
                Log.e("TAG1", "FAILED: " + loadAdError + " ");
                return;
        }
    }
}
