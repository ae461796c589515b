/*
 * Coroutine body that holds a BillingManager and a P1.J_2 parameter object. It first passes the
 * resume value to q5.b_2.N. If the manager has a billing client, it calls the client's a method
 * with the parameters and the manager's billingStateListener and returns Y6.w_2.a. If the client
 * is null, it returns null.
 */
package ads;

public final class BillingSyncLambda extends d7.i_2 implements i7.e_2 {
    public final BillingManager manager;
    public final P1.J_2 params;

    public BillingSyncLambda(BillingManager billingManager, P1.J_2 params, b7.e_2 continuation) {
        super(2, continuation);
        this.manager = billingManager;
        this.params = params;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        // f builds a new instance through g and runs that instance's body i with Y6.w_2.a.
        return ((BillingSyncLambda) g((s7.y) scope, (b7.e_2) continuation)).i(Y6.w_2.a);
    }

    @Override
    public final b7.e_2 g(Object scope, b7.e_2 continuation) {
        // Copies manager and params into the new instance, and the scope is not kept.
        return new BillingSyncLambda(this.manager, this.params, continuation);
    }

    @Override
    public final Object i(Object result) {
        q5.b_2.N(result);
        c3.c_2 billingClient = this.manager.billingClient;
        if (billingClient != null) {
            billingClient.a(this.params, this.manager.billingStateListener);
            return Y6.w_2.a;
        }
        return null;
    }
}
