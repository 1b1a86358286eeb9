// Stand-in for Google Play Billing (com.android.billingclient.api.QueryProductDetailsResult) under the name
// BillingResponseHandler uses: the details of the queried products that the store sells.
package productquery;

import java.util.List;

import playbilling.ProductInfo;

public final class ProductQueryResult {
    public final List<ProductInfo> products;

    public ProductQueryResult(List<ProductInfo> products) {
        this.products = products;
    }
}
