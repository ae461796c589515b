/*
 * invoke asks the billing client asynchronously for the user's subscriptions. The client's answer
 * is turned into a stored SUBSCRIBED_ID and then into a call of one of the two callbacks, posted
 * to the main looper.
 */
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

import ads.BillingManager;
import ads.RemoteConfigStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Subscription check, run once billing is connected (kind 1): asks the billing client for the
 * user's subscriptions. A purchased one is stored as SUBSCRIBED_ID and onSubscribed runs; with
 * none, SUBSCRIBED_ID is "//" and onNotSubscribed runs. Both run on the main thread.
 */
public final class n_2 implements Function0<Unit> {
    public final int kind;
    public final BillingManager manager;
    public final Function0 onSubscribed;
    public final Function0 onNotSubscribed;

    public n_2(int kind, BillingManager manager, Function0 onSubscribed, Function0 onNotSubscribed) {
        this.kind = kind;
        this.manager = manager;
        this.onSubscribed = onSubscribed;
        this.onNotSubscribed = onNotSubscribed;
    }

    @Override
    public Unit invoke() {
        BillingClient client = manager.billingClient;
        // Without a client both the query and the SUBSCRIBED_ID write are skipped, and
        // onNotSubscribed runs at once on the caller's thread.
        if (client == null) {
            onNotSubscribed.invoke();
            return Unit.INSTANCE;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        // The billing library calls back here on a thread of its own, so the callbacks are posted
        // to the main looper below.
        client.queryPurchasesAsync(params, (billingResult, purchases) -> {
            Purchase subscription = null;
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    // The first purchase that is fully purchased and names a product wins; pending
                    // purchases are skipped.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.getProducts().isEmpty()) {
                        subscription = purchase;
                        break;
                    }
                }
            }
            // Only the first product id of that purchase is kept.
            String subscribedId = subscription != null ? subscription.getProducts().get(0) : "//";
            // Written after every answer, failed queries included, which also store the
            // not-subscribed value.
            RemoteConfigStore.putString2(manager.context, "SUBSCRIBED_ID", subscribedId);
            Function0 next = subscription != null ? onSubscribed : onNotSubscribed;
            new Handler(Looper.getMainLooper()).post(next::invoke);
        });
        return Unit.INSTANCE;
    }
}
