/*
 * Receives full-screen ad events for one of two owners, chosen by mode. With mode 0 the target is
 * a SplashActivity showing its splash interstitial. With any other mode the target is an
 * AppOpenManager showing its app-open ad. On both paths AppOpenManager.isShowingAd is true from
 * show until dismissal; the splash path sets it through the shared CustomApp.appOpenManager. On
 * dismissal the splash path calls proceedToNext, while the manager path clears its ad and loads
 * another.
 */
package app.ui2;

import body.editor.bodyshape.perfectbody.activities.SplashActivity;
import body.editor.bodyshape.perfectbody.utils.AppOpenManager;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AdContentCallback extends FullScreenContentCallback {
    /**
     * 0 selects the SplashActivity behaviour and every other value selects the AppOpenManager one.
     * The target must match that type, or the casts below throw ClassCastException.
     */
    public final int mode;
    public final Object target;

    public AdContentCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        // Both branches only call the base implementation, so a click has no effect of its own
        // here.
        switch (this.mode) {
            case 0:
                super.onAdClicked();
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) obj;
                // splashAd is already cleared in onAdShowedFullScreenContent and is cleared again
                // here before proceedToNext runs.
                splashActivity.splashAd = null;
                if (CustomApp.appOpenManager != null) {
                    AppOpenManager appOpenManager = CustomApp.appOpenManager;
                    // The second null check rereads the static field before writing to it.
                    if (appOpenManager != null) {
                        appOpenManager.isShowingAd = false;
                    }
                }
                splashActivity.proceedToNext();
                return;
            default:
                AppOpenManager appOpenManager2 = (AppOpenManager) obj;
                // The ad reference and the showing flag are cleared before loadAd, so each
                // dismissal starts one new load with the manager marked idle.
                appOpenManager2.appOpenAd = null;
                appOpenManager2.isShowingAd = false;
                appOpenManager2.loadAd();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0:
                // On a show failure the splash path only resets isShowingAd; it does not call
                // proceedToNext or clear splashAd.
                Intrinsics.checkNotNullParameter(adError, "adError");
                if (CustomApp.appOpenManager != null) {
                    AppOpenManager appOpenManager = CustomApp.appOpenManager;
                    if (appOpenManager != null) {
                        appOpenManager.isShowingAd = false;
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                ((AppOpenManager) this.target).loadAd();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                AppOpenManager appOpenManager = CustomApp.appOpenManager;
                if (appOpenManager != null) {
                    // Setting the flag on the shared manager makes isShowingAd cover the splash
                    // interstitial too.
                    appOpenManager.isShowingAd = true;
                }
                ((SplashActivity) obj).splashAd = null;
                return;
            default:
                ((AppOpenManager) obj).isShowingAd = true;
                return;
        }
    }
}
