package ads

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that processes one purchase update through [BillingManager.acknowledgePurchase]. */
fun BillingManager.acknowledgePurchaseCoroutine(purchase: Purchase): suspend CoroutineScope.() -> Unit = {
    acknowledgePurchase(purchase)
}
