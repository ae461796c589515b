/*
 * Handles purchase and acknowledgement results for a BillingManager. handlePurchases returns
 * unless the result code is 0 and the list is non-null, then launches one
 * AcknowledgePurchaseCoroutine per purchase through W_2.C on a scope built from s7.H.b.
 * handleAcknowledgement maps the response code to the manager's onSuccess or onFailure callbacks.
 * On code 0 with a connectionHolder present, it also saves the subscribed plan and moves on from
 * the premium screen.
 */
package ads;

import G5.W_2;

import android.content.Intent;
import android.util.Log;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.activities.LanguageActivity;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import app.ui2.PremiumActivityHolder;

import purchase.PurchaseState;

public final class PurchaseHandler {
    public final BillingManager billingManager;

    public PurchaseHandler(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    public final void handlePurchases(c3.h_2 billingResult, List list) {
        if (billingResult.a != 0 || list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each purchase gets its own coroutine, so an empty list launches nothing.
            W_2.C(s7.z_2.e(s7.H.b), null, 0, new AcknowledgePurchaseCoroutine(this.billingManager, (Purchase) it.next(), null), 3);
        }
    }

    public final void handleAcknowledgement(c3.h_2 billingResult) {
        W_2.k(billingResult,"billingResult");
        int responseCode = billingResult.a;
        i7.a_2 onSuccess = this.billingManager.onSuccess;
        // Code 0 runs onSuccess. If a connectionHolder exists, it also clears restoreChecked,
        // stores the activity's planId under SUBSCRIBED_ID, starts the next screen and finishes
        // the activity.
        if (responseCode == 0) {
            onSuccess.invoke();
            PremiumActivityHolder premiumActivityHolder = this.billingManager.connectionHolder;
            if (premiumActivityHolder != null) {
                PurchaseState.restoreChecked = false;
                RemoteConfigStore.getInstance().putString2(premiumActivityHolder.activity, "SUBSCRIBED_ID", premiumActivityHolder.activity.planId);
                // If either splash flag is set, the next screen is LanguageActivity with an
                // isFromPremium extra; otherwise it is HomeActivity.
                if (premiumActivityHolder.activity.isSplashFirst || premiumActivityHolder.activity.isFromSplash) {
                    premiumActivityHolder.activity.startActivity(new Intent(premiumActivityHolder.activity, (Class<?>) LanguageActivity.class).putExtra("isFromPremium", "isFromPremium"));
                } else {
                    premiumActivityHolder.activity.startActivity(new Intent(premiumActivityHolder.activity, (Class<?>) HomeActivity.class).addFlags(335577088));
                }
                premiumActivityHolder.activity.finish();
                return;
            }
            return;
        }
        // Code 7 also runs onSuccess but leaves the screen as it is.
        if (responseCode == 7) {
            onSuccess.invoke();
            return;
        }
        // Code 8 does nothing. Codes 6, -1 and 2 run onFailure and log a retry message, and codes
        // 3, 5 and -2 run onFailure and log a message that it cannot be retried. Any other code
        // does nothing.
        if (responseCode != 8) {
            i7.a_2 onFailure = this.billingManager.onFailure;
            if (W_2.M(new Integer[]{6, -1, 2}).contains(Integer.valueOf(responseCode))) {
                onFailure.invoke();
                Log.d("TAG", "Acknowledgement failed, Retrying -- Response Code: " + billingResult.a + " -- Debug Message: " + billingResult.b);
            } else if (W_2.M(new Integer[]{3, 5, -2}).contains(Integer.valueOf(responseCode))) {
                onFailure.invoke();
                Log.e("TAG", "Acknowledgement failed and cannot be retried -- Response Code: " + billingResult.a + "-- Debug Message : " + billingResult.b);
            }
        }
        return;
    }
}
