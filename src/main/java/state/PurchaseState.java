package state;

/**
 * Name under which AdManager, the exit screen and the onboarding reach purchase.PurchaseState; its
 * static fields are inherited, so they are the same fields.
 */
public class PurchaseState extends purchase.PurchaseState {
}
