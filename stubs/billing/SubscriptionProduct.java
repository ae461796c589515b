// Stand-in for Play Billing: product details (ProductDetails implements it) under the name the premium price labels use.
package billing;

import java.util.List;

public interface SubscriptionProduct {
    String getProductId();

    /** The subscription's plans (getSubscriptionOfferDetails). */
    List<?> getOffers();
}
