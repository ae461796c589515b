/*
 * invoke sends a one-product details query for subscriptionId to the billing client. Its
 * asynchronous answer is searched for that product, and the billing flow is launched on the main
 * looper for the first matching product that has offers. PremiumActivityHolder is set on the
 * manager before the query so the purchases listener can reach the paywall when the purchase
 * result arrives.
 */
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;

import ads.BillingManager;
import app.ui2.PremiumActivityHolder;
import body.editor.bodyshape.perfectbody.activities.PremiumActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Purchase of one subscription, run once billing is connected (kind 1): the paywall is kept on
 * the manager for the purchase result, the product's details are fetched and the billing flow is
 * launched with its first offer. The result arrives at BillingManager's purchases listener.
 */
public final class o_2 implements Function0<Unit> {
    public final String subscriptionId;
    public final BillingManager manager;
    public final PremiumActivityHolder holder;
    public final PremiumActivity activity;
    public final int kind;

    public o_2(String subscriptionId, BillingManager manager, PremiumActivityHolder holder, PremiumActivity activity, int kind) {
        this.subscriptionId = subscriptionId;
        this.manager = manager;
        this.holder = holder;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        BillingClient client = manager.billingClient;
        // Without a client nothing happens: no query, no flow and no callback.
        if (client == null) {
            return Unit.INSTANCE;
        }
        // Set before the query starts, so it is in place by the time any purchase result can
        // arrive.
        manager.setPremiumActivityHolder(holder);
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(subscriptionId).setProductType("subs").build();
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product)).build();
        // Runs on a billing library thread, not the main thread.
        client.queryProductDetailsAsync(params, (billingResult, detailsList) -> {
            // On a failed query or a missing list the user sees no purchase screen and nothing is
            // reported.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || detailsList == null) {
                return;
            }
            for (ProductDetails details : (List<ProductDetails>) detailsList) {
                List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                // Skips details of any other product id, and a subscription without offers, which
                // cannot build a flow.
                if (!subscriptionId.equals(details.getProductId()) || offers == null || offers.isEmpty()) {
                    continue;
                }
                BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details).setOfferToken(offers.get(0).getOfferToken()).build();
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(productParams)).build();
                // launchBillingFlow is handed the paywall activity and is posted to the main
                // looper.
                new Handler(Looper.getMainLooper()).post(() -> client.launchBillingFlow(activity, flowParams));
                // Returning here means at most one billing flow is launched per call.
                return;
            }
        });
        return Unit.INSTANCE;
    }
}
