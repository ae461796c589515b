package billing;

/**
 * Name under which Home and the tattoo text screen reach purchase.PurchaseState; its static fields
 * are inherited, so they are the same fields.
 */
public class PurchaseState extends purchase.PurchaseState {
}
