// Stand-in for Play Billing: a product to describe (QueryProductDetailsParams.Product), as ProductBuilder builds it.
package billing;

import com.android.billingclient.api.QueryProductDetailsParams;

public final class Product extends QueryProductDetailsParams.Product {
    public Product(String productId, String productType) {
        super(productId, productType);
    }
}
