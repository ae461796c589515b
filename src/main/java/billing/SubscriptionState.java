package billing;

/**
 * Name under which the splash subscription check writes purchase.PurchaseState; its static fields
 * are inherited, so they are the same fields.
 */
public class SubscriptionState extends purchase.PurchaseState {
}
