// Stand-in for Play Billing: builder of a product to describe (QueryProductDetailsParams.Product.Builder).
package query;

import billing.Product;

public final class ProductBuilder {
    public String productId;
    public String productType;

    public Product build() {
        return new Product(productId, productType);
    }
}
