/*
 * Receives the result of an app-open ad load on behalf of one AppOpenManager. A successful load
 * stores the ad on the manager, and a failure calls the manager's onAdLoadFailed. Both paths first
 * check the argument, call the base callback and log.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import body.editor.bodyshape.perfectbody.utils.AppOpenManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd,"appOpenAd1");
        super.onAdLoaded(appOpenAd);
        Log.e("TAG", "onAdLoaded app open ad: ");
        // Replaces any ad the manager already held.
        this.appOpenManager.appOpenAd = appOpenAd;
        Date date = new Date();
        date.getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError,"loadAdError");
        super.onAdFailedToLoad(loadAdError);
        Log.e("TAG", "onAdFailedToLoad app open : ");
        this.appOpenManager.onAdLoadFailed();
    }
}
