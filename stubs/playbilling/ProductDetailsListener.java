// Stand-in for Google Play Billing (com.android.billingclient.api.ProductDetailsResponseListener) under the
// name BillingResponseHandler uses.
package playbilling;

import productquery.ProductQueryResult;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingResponse response, ProductQueryResult queryResult);
}
