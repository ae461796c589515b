/*
 * Wraps a Google Play BillingClient. startConnection builds the client once with purchasesListener
 * attached. Each purchase update then flows through that listener, and OK results go on into
 * acknowledgePurchase. Every update ends in exactly one onSuccess or onFailure call. The two
 * callbacks are fixed at construction and shared by all purchases.
 */
package ads

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui2.PremiumActivityHolder

class BillingManager(
    @JvmField
    val context: Context,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit
) {

    var premiumActivityHolder: PremiumActivityHolder? = null
    @JvmField
    var billingClient: BillingClient? = null
    /**
     * Only the first purchase in an update is handled, and an OK result with a null or empty list
     * counts as failure. Acknowledgement runs in a new coroutine on the main dispatcher, so the
     * listener returns immediately.
     */
    val purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                (purchases?.firstOrNull() ?: run { onFailure(); return@PurchasesUpdatedListener }).run {
                    CoroutineScope(Dispatchers.Main).launch(block = acknowledgePurchaseCoroutine(this))
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> onFailure()
            else -> {
                onFailure()
            }
        }
    }

    /**
     * Delegates to purchasesListener, so both listeners produce the same outcome.
     */
    val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        purchasesListener.onPurchasesUpdated(billingResult, purchases)
    }

    fun startConnection(
        onConnected: () -> Unit,
        onDisconnected: () -> Unit
    ) {
        // The client is built only once. Later calls make no connection attempt and invoke
        // onConnected straight away, without checking whether the earlier connection succeeded.
        if (billingClient == null) {
            val client = BillingClient.newBuilder(context)
                .setListener(purchasesListener)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build()
                )
                .build()
            billingClient = client
            client.startConnection(CallbackPair(onConnected, onDisconnected))
        } else {
            onConnected.invoke()
        }
    }

    /**
     * Acknowledges a purchased item if needed and then reports success;
     * pending or unspecified purchases report failure.
     */
    suspend fun acknowledgePurchase(purchase: Purchase) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING -> onFailure()
            Purchase.PurchaseState.PURCHASED -> {
                if (!purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    // The acknowledge request is sent on the IO dispatcher with an empty response
                    // listener, so onSuccess below runs without waiting for Google Play to confirm
                    // it. A purchase that is already acknowledged goes straight to onSuccess.
                    withContext(Dispatchers.IO) {
                        billingClient?.acknowledgePurchase(params) { }
                    }
                }
                onSuccess()
            }
            Purchase.PurchaseState.UNSPECIFIED_STATE -> onFailure()
        }
    }
}
