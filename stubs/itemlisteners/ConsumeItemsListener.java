// Stand-in for Samsung IAP (com.samsung.android.sdk.iap.lib.listener.OnConsumePurchasedItemsListener), with
// the method name BillingResponseHandler gives it: the purchase ids consumed.
package itemlisteners;

import java.util.ArrayList;

import shared.StoreResult;

public interface ConsumeItemsListener {
    void resumeWithInAppResult(StoreResult result, ArrayList purchaseIds);
}
