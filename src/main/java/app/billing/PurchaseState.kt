package app.billing

/**
 * Name under which the editor's tool strip reads purchase.PurchaseState: a tool is locked behind a
 * rewarded ad exactly while the user is free (adsEnabled).
 */
object PurchaseState {
    var isLocked: Boolean
        get() = purchase.PurchaseState.adsEnabled
        set(value) {
            purchase.PurchaseState.adsEnabled = value
        }
}
