package body.editor.bodyshape.perfectbody.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ads.AppOpenLoadCallback;

import app.remoteconfig.RemoteConfigDefaults;
import app.ui2.AdContentCallback;
import app.utils.AppUtils;

import body.editor.bodyshape.perfectbody.activities.SplashActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import purchase.PurchaseState;

/**
 * App-open ads, created by CustomApp at start: keeps one ad loaded and shows it when the app comes
 * back to the foreground, unless another full-screen ad is on screen, the next return is to be
 * skipped, or the user is not a free user.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final CustomApp app;
    public AppOpenAd appOpenAd;
    /** A full-screen ad (interstitial, rewarded or app-open) is on screen. */
    public boolean isShowingAd;
    /** The next return to the foreground shows no app-open ad. */
    public boolean skipNextAd;
    /** App-open ads are allowed at all. */
    public boolean canShowAd = true;
    public int startedActivities;
    public boolean wentToBackground;

    public AppOpenManager(CustomApp app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    /** The editor's name for isShowingAd (read and written from Kotlin as canShowInterStitial). */
    public boolean getCanShowInterStitial() {
        return isShowingAd;
    }

    public void setCanShowInterStitial(boolean showing) {
        isShowingAd = showing;
    }

    public void loadAd() {
        if (appOpenAd != null || !PurchaseState.adsEnabled || !AppUtils.isNetworkAvailable(app)) {
            return;
        }
        String adUnitId = RemoteConfigDefaults.getAdUnitId(app, "APP_OPEN");
        if (!adUnitId.startsWith("//")) {
            AppOpenAd.load(app, adUnitId, new AdRequest.Builder().build(), new AppOpenLoadCallback(this));
        }
    }

    public void onAdLoadFailed() {
        appOpenAd = null;
    }

    public void showAdIfAvailable(Activity activity) {
        if (skipNextAd) {
            skipNextAd = false;
            return;
        }
        if (isShowingAd || !canShowAd || !PurchaseState.adsEnabled || activity instanceof SplashActivity) {
            return;
        }
        if (appOpenAd == null) {
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AdContentCallback(this, 1));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1 && wentToBackground) {
            wentToBackground = false;
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities == 0) {
            wentToBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
