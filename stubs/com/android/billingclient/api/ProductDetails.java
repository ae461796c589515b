// Stand-in for Play Billing: what the store tells about one product: its plans and their prices.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import billing.PriceInfo;
import billing.SubscriptionOffer;
import billing.SubscriptionProduct;

/**
 * Holds only id, type and plans; Play Billing's class also gives name, title, description and
 * one-time purchase offer details.
 */
public final class ProductDetails implements SubscriptionProduct {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType, List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.subscriptionOfferDetails = Collections.unmodifiableList(subscriptionOfferDetails);
    }

    @Override
    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /** The plans of a subscription; null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType) ? subscriptionOfferDetails : null;
    }

    @Override
    public List<SubscriptionOfferDetails> getOffers() {
        return getSubscriptionOfferDetails();
    }

    /**
     * Play Billing's offer also has an offer id and offer tags, absent here.
     */
    public static final class SubscriptionOfferDetails implements SubscriptionOffer {
        private final String basePlanId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String basePlanId, String offerToken, PricingPhases pricingPhases) {
            this.basePlanId = basePlanId;
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        @Override
        public PricingPhases getPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases implements SubscriptionOffer.Phases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = Collections.unmodifiableList(pricingPhaseList);
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }

        @Override
        public List<PricingPhase> getItems() {
            return pricingPhaseList;
        }
    }

    /**
     * Play Billing's phase also reports a billing cycle count and recurrence mode, absent here.
     */
    public static final class PricingPhase implements PriceInfo {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        @Override
        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        /** ISO 8601 period, e.g. P1W, P1M, P1Y. */
        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
