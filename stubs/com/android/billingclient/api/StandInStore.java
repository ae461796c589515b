// Stand-in for Play Billing: the store behind the stand-in client: the app's products and the user's purchases (none: unpaid).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user owns nothing: no path of the app adds to {@link #purchases}. Test code alone may add a
 * purchase there to play a paid user, e.g.
 * {@code StandInStore.purchases.add(new Purchase("{\"productIds\":[\"bodyeditor_weekly_subscriptionplan\"],"
 * + "\"purchaseToken\":\"t1\",\"purchaseState\":1,\"acknowledged\":true}", ""))}, and clears it after.
 */
public final class StandInStore {
    /** The user's purchases, as the store would list them. Written by tests only. */
    public static final List<Purchase> purchases = new CopyOnWriteArrayList<>();

    private static final Set<String> acknowledgedTokens = ConcurrentHashMap.newKeySet();
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();

    static {
        addSubscription("bodyeditor_weekly_subscriptionplan", "weekly", "$2.99", 2_990_000L, "P1W");
        addSubscription("bodyeditor_monthly_subscription", "monthly", "$6.99", 6_990_000L, "P1M");
        addSubscription("bodyeditor_yearly_subscription_plan", "yearly", "$29.99", 29_990_000L, "P1Y");
    }

    private StandInStore() {
    }

    private static void addSubscription(String productId, String basePlanId, String formattedPrice, long micros, String period) {
        ProductDetails.PricingPhases phases = new ProductDetails.PricingPhases(
                Collections.singletonList(new ProductDetails.PricingPhase(formattedPrice, micros, "USD", period)));
        ProductDetails.SubscriptionOfferDetails offer =
                new ProductDetails.SubscriptionOfferDetails(basePlanId, productId + ":" + basePlanId, phases);
        products.put(productId, new ProductDetails(productId, BillingClient.ProductType.SUBS, Collections.singletonList(offer)));
    }

    /** The store's details of each product asked for that it sells with that type; unknown ones are left out. */
    static List<ProductDetails> details(List<QueryProductDetailsParams.Product> asked) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : asked) {
            ProductDetails details = products.get(product.getProductId());
            if (details != null && details.getProductType().equals(product.getProductType())) {
                found.add(details);
            }
        }
        return found;
    }

    static boolean sells(ProductDetails details) {
        return products.get(details.getProductId()) == details;
    }

    /** The user's purchases of products of the given type. */
    static List<Purchase> purchasesOfType(String productType) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            for (String productId : purchase.getProducts()) {
                ProductDetails details = products.get(productId);
                if (details != null && details.getProductType().equals(productType)) {
                    owned.add(purchase);
                    break;
                }
            }
        }
        return owned;
    }

    /** Marks the purchase with this token acknowledged; false when the user owns no such purchase. */
    static boolean acknowledge(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                acknowledgedTokens.add(purchaseToken);
                return true;
            }
        }
        return false;
    }

    static boolean isAcknowledged(String purchaseToken) {
        return acknowledgedTokens.contains(purchaseToken);
    }
}
