// Stand-in for Play Billing: product details query parameters (QueryProductDetailsParams) built from a QueryParamsBuilder.
package billing;

import com.android.billingclient.api.QueryProductDetailsParams;

import params.QueryParamsBuilder;

public final class QueryParams extends QueryProductDetailsParams {
    @SuppressWarnings("unchecked")
    public QueryParams(QueryParamsBuilder builder) {
        super(builder.productList);
    }
}
