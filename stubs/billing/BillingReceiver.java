// Stand-in for Play Billing: the billing library's receiver of store broadcasts; no store sends any here.
package billing;

import android.content.BroadcastReceiver;

public abstract class BillingReceiver extends BroadcastReceiver {
}
