package ads;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function0;

/**
 * Fixed pair of callbacks; neither is checked for null. As the billing connection listener, a
 * successful setup runs primary, a failed setup or a lost connection runs secondary.
 */
public final class CallbackPair implements BillingClientStateListener
{
    public final Function0 primary;
    public final Function0 secondary;

    public CallbackPair(final Function0 primary, final Function0 secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            primary.invoke();
        } else {
            secondary.invoke();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        secondary.invoke();
    }
}
