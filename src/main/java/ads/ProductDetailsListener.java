/*
 * Forwards a result to one stored callback from two sources: a Play services task success, and the
 * c3.o_2 method a, which passes only the list on and drops the billing result.
 */
package ads;

import G5.W_2;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public final class ProductDetailsListener implements OnSuccessListener, c3.o_2 {
    public final i7.c_2 callback;

    public ProductDetailsListener(i7.c_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        this.callback.invoke(result);
    }

    @Override
    public final void a(c3.h_2 billingResult, List list) {
        i7.c_2 callback = this.callback;
        W_2.k(callback,"$onPricesUpdate");
        callback.invoke(list);
    }
}
