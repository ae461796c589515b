/*
 * Handles the result of the fallback rewarded interstitial load. On success it stores the ad,
 * resets the retry state and hands off to showAd with the manager's pendingCallback. Each failure
 * increments retryCount and restarts the rewarded load through loadAd, so one attempt is a
 * rewarded load followed by an interstitial load. After the third failure it stops and, if
 * showLoading is still set, shows a full-screen timeout dialog.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import body.editor.bodyshape.perfectbody.R;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives callbacks for rewarded interstitial ad loading.
 */
public final class RewardedInterstitialLoadListener extends RewardedInterstitialAdLoadCallback {
    public final RewardedAdManager owner;
    public final Activity activity;

    public RewardedInterstitialLoadListener(RewardedAdManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Log.e("TAG", "onRewarded AdFailedToLoad: ");
        RewardedAdManager manager = owner;
        if (manager.getLoadingDialog().isShowing()) {
            manager.getLoadingDialog().hide();
        }
        // Starting from 0 after showAd, the first two failures give 1 and 2, which retry. The
        // third gives 3, which is not below 3, and that ends the chain.
        manager.retryCount++;
        manager.loading = false;
        manager.interstitialAd = null;
        Function0 callback = manager.pendingCallback;
        Activity context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The retry uses pendingCallback, not the callback of the first loadAd, so a later success
        // shows the ad with whatever was stored.
        if (manager.retryCount < 3) {
            manager.loadAd(context, callback);
        } else if (manager.showLoading) {
            manager.showLoading = false;
            if (manager.getLoadingDialog().isShowing()) {
                manager.getLoadingDialog().hide();
            }
            // Any exception while building or showing the dialog is swallowed, and no message
            // appears.
            try {
                Dialog dialog = new Dialog(context);
                // It must be requested before
                // setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.dialog_reward_timeout);

                Window window = dialog.getWindow();
                if (window != null) {
                    // The transparent window background lets the layout's own background show
                    // through. The MATCH_PARENT size below makes the dialog cover the screen.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window dialogWindow = dialog.getWindow();
                Intrinsics.checkNotNull(dialogWindow);
                lp.copyFrom(dialogWindow.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                Window dialogWindow2 = dialog.getWindow();
                Intrinsics.checkNotNull(dialogWindow2);
                dialogWindow2.setAttributes(lp);

                // The texts and the click listener are set after show, on views of the inflated
                // layout. A missing id throws a NullPointerException, which the catch below
                // absorbs.
                if (!dialog.isShowing()) {
                    dialog.show();
                    ((TextView) dialog.findViewById(R.id.tvTitle)).setText(context.getString(R.string.ad_not_available));
                    ((TextView) dialog.findViewById(R.id.tvRetry)).setText(context.getString(R.string.try_again_later));
                    ((TextView) dialog.findViewById(R.id.tvTimeout)).setText(context.getString(R.string.rewarded_timeout_ok));
                    ((TextView) dialog.findViewById(R.id.tvTimeout)).setOnClickListener(
                            new dialogs.DismissDialogClickListener(dialog, 4)
                    );
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e("TAG", "onRewarded AdLoaded: ");
        RewardedAdManager manager = owner;
        if (manager.getLoadingDialog().isShowing()) {
            manager.getLoadingDialog().hide();
        }
        manager.retryCount = 0;
        manager.loading = false;
        manager.interstitialAd = ad;
        // pendingCallback is used because this listener was created without the caller's callback.
        Function0 callback = manager.pendingCallback;
        // The failed rewarded load set rewardedAd to null, so showAd reaches the interstitial
        // branch.
        manager.showAd(activity, callback);
    }
}
