// Stand-in for Play Billing: a pricing phase (ProductDetails.PricingPhase implements it) under the name the premium price labels use.
package billing;

public interface PriceInfo {
    String getFormattedPrice();
}
