/*
 * Click handler for the premium screen, one instance per button, chosen by the action code. Code 0
 * opens the privacy policy in any app that can view it, or shows a toast when none resolves. Code
 * 1 leaves the screen by one of three routes, depending on how the screen was opened. Every other
 * code starts a subscription purchase for the activity's planId. PremiumPlanClickListener sets
 * planId, and the activity's unusedFlag guards the purchase until PremiumDelayedTask clears it.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.activities.PremiumActivity;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import ads.AdManager;
import ads.BillingManager;
import ads.ProviderFactory;

/* Action 0 opens the privacy policy, action 1 closes the screen, any other action starts a purchase. */
public final class PremiumClickListener implements View.OnClickListener {

    public final int action;

    public final PremiumActivity activity;

    public PremiumClickListener(PremiumActivity premiumActivity, int action) {
        this.action = action;
        this.activity = premiumActivity;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivity premiumActivity = this.activity;
        switch (this.action) {
            case 0: {
                int requestFlag = PremiumActivity.REQUEST_FLAG;
                G5.W_2.k(premiumActivity, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy"));
                // resolveActivity returns null when no installed app handles the view intent.
                // Checking first avoids the exception startActivity would throw.
                if (intent.resolveActivity(premiumActivity.getPackageManager()) != null) {
                    premiumActivity.startActivity(intent);
                    return;
                } else {
                    Toast.makeText(premiumActivity, "No application found to open this link", 0).show();
                    return;
                }
            }
            case 1: {
                int requestFlag = PremiumActivity.REQUEST_FLAG;
                G5.W_2.k(premiumActivity, "this$0");
                // When the screen is shown first after splash, the ad counter is reset and an
                // interstitial is shown. PremiumStepFunction with code 2 is passed as its
                // callback.
                if (premiumActivity.isSplashFirst) {
                    purchase.PurchaseState.adCounter = -1;
                    ((AdManager) premiumActivity.interstitialAdLazy.getValue()).showInterstitialAd(premiumActivity, "", new PremiumStepFunction(premiumActivity, 2));
                    return;
                } else if (premiumActivity.isFromSplash) {
                    // Opened from splash but not first: starts the home screen with a fixed set of
                    // intent flags and closes this one.
                    premiumActivity.startActivity(new Intent(premiumActivity, HomeActivity.class).setFlags(872415232));
                    premiumActivity.finish();
                    return;
                } else {
                    // Opened from anywhere else: simply closes the screen.
                    premiumActivity.finish();
                    return;
                }
            }
            default: {
                int requestFlag = PremiumActivity.REQUEST_FLAG;
                G5.W_2.k(premiumActivity, "this$0");
                // A purchase starts only when this check on currentPlan and planId is false;
                // otherwise the user sees "Already Purchased".
                if (!G5.W_2.f(premiumActivity.currentPlan, premiumActivity.planId)) {
                    // unusedFlag works as a click lock. A second tap while it is set does nothing,
                    // and the task posted below clears it after 1500 ms.
                    if (!premiumActivity.unusedFlag) {
                        premiumActivity.unusedFlag = true;
                        BillingManager billingManager = CustomApp.adsManager;
                        // With no billing manager no connection is made, but the lock is still set
                        // and later released by the timer.
                        if (billingManager != null) {
                            String subscriptionId = premiumActivity.planId;
                            PremiumActivityHolder premiumActivityHolder = new PremiumActivityHolder(premiumActivity);
                            G5.W_2.k(subscriptionId, "subscriptionId");
                            billingManager.startConnection(new androidx.fragment.app.o_2(subscriptionId, billingManager, premiumActivityHolder, premiumActivity, 1), ProviderFactory.kindZero);
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new PremiumDelayedTask(premiumActivity, 0), 1500L);
                        return;
                    }
                    return;
                }
                Toast.makeText(premiumActivity, "Already Purchased", 0).show();
                return;
            }
        }
    }
}
