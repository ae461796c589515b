// Stand-in for Play Billing: the product details listener under the name the recovered listeners use.
package c3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public interface o_2 extends ProductDetailsResponseListener {
    void a(h_2 billingResult, List list);

    @Override
    default void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails) {
        a(billingResult, productDetails);
    }
}
