/*
 * Continuation state for BillingManager.acknowledgePurchase. i stores the resume value, sets the
 * top bit of label, and calls acknowledgePurchase again with null and this object.
 */
package ads;

import app.coroutines.e_2;
import d7.c_2;

public final class HandlerContinuation extends c_2
{
    public int label;
    public BillingManager manager;
    public Object result;
    public final BillingManager owner;

    public HandlerContinuation(BillingManager owner, e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(final Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets the sign bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return BillingManager.acknowledgePurchase(this.owner, null, this);
    }
}
