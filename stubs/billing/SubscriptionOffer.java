// Stand-in for Play Billing: a subscription plan (ProductDetails.SubscriptionOfferDetails implements it) under the name the premium price labels use.
package billing;

import java.util.List;

public interface SubscriptionOffer {
    /** The plan's pricing phases (getPricingPhases). */
    Phases getPhases();

    interface Phases {
        /** The phases in order (getPricingPhaseList). */
        List<?> getItems();
    }
}
