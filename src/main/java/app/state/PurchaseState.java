package app.state;

/**
 * Name under which HomeClickAction reaches purchase.PurchaseState; its static fields are inherited,
 * so they are the same fields.
 */
public class PurchaseState extends purchase.PurchaseState {
}
