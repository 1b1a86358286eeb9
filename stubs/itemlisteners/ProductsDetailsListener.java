// Stand-in for Samsung IAP (com.samsung.android.sdk.iap.lib.listener.OnGetProductsDetailsListener), with the
// method name BillingResponseHandler gives it: the items the store sells (storeitems.StoreItem).
package itemlisteners;

import java.util.ArrayList;

import shared.StoreResult;

public interface ProductsDetailsListener {
    void resumeWithProductDetails(StoreResult result, ArrayList items);
}
