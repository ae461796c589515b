// Stand-in for Play Billing: the billing client under the name ActionRunner uses (BillingClient implements it).
package billing;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

public interface BillingConnection {
    void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    default void queryProductDetails(QueryParams params, ProductDetailsResponseListener listener) {
        queryProductDetailsAsync(params, listener);
    }
}
