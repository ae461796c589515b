/*
 * Runnable posted by the premium screen for deferred work, selected by an action code. Code 0
 * clears the activity's unusedFlag, which ends the purchase click lock set by
 * PremiumClickListener. Every other code writes a restore marker to remote config storage. It then
 * asks the billing manager, if one exists, to connect with two PremiumStepFunction callbacks
 * (codes 4 and 5). Finally it shows a toast.
 */
package app.ui2;

import android.widget.Toast;

import body.editor.bodyshape.perfectbody.activities.PremiumActivity;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import ads.BillingManager;
import ads.RemoteConfigStore;
import app.core.ActionRunner;

    /* Action 0 releases the purchase click lock; any other action restores the subscription. */
    public final class PremiumDelayedTask implements Runnable {

        public final int action;

        public final PremiumActivity activity;

        public PremiumDelayedTask(PremiumActivity premiumActivity, int action) {
            this.action = action;
            this.activity = premiumActivity;
        }

        @Override
        public final void run() {
            PremiumActivity premiumActivity = this.activity;
            switch (this.action) {
                case 0: {
                    int requestFlag = PremiumActivity.REQUEST_FLAG;
                    G5.W_2.k(premiumActivity, "this$0");
                    // PremiumClickListener posts this on the main looper 1500 ms after a purchase
                    // tap; from then on a tap can start a new purchase.
                    premiumActivity.unusedFlag = false;
                    break;
                }
                default: {
                    G5.W_2.k(premiumActivity, "this$0");
                    RemoteConfigStore.getInstance().getClass();
                    // Key and value are the same string. The marker is written before the billing
                    // connection is requested.
                    RemoteConfigStore.putString2(premiumActivity, "IS_RESTORE", "IS_RESTORE");
                    int requestFlag = PremiumActivity.REQUEST_FLAG;
                    BillingManager billingManager = CustomApp.adsManager;
                    // With no billing manager the connection step is skipped.
                    if (billingManager != null) {
                        PremiumStepFunction queryStep = new PremiumStepFunction(premiumActivity, 4);
                        // The same restore step object is given both to the connection listener
                        // and to the ActionRunner.
                        PremiumStepFunction restoreStep = new PremiumStepFunction(premiumActivity, 5);
                        billingManager.startConnection(new androidx.fragment.app.n_2(1, billingManager, queryStep, restoreStep), new ActionRunner(4, billingManager, restoreStep));
                    }
                    Toast.makeText(premiumActivity, "Restore Subscription Successfully", 0).show();
                    break;
                }
            }
        }
    }
