// Stand-in for Play Billing: builder of product details query parameters (QueryProductDetailsParams.Builder).
package params;

import com.google.android.gms.internal.play_billing.zzco;

import java.util.List;

public final class QueryParamsBuilder {
    /** The products to describe, kept as a fixed list. */
    public List productList;

    public QueryParamsBuilder setProductList(List list) {
        this.productList = zzco.copyOf(list);
        return this;
    }
}
