// Stand-in for Samsung IAP (com.samsung.android.sdk.iap.lib.listener.OnPaymentListener): the payment's
// outcome and, when paid, the item bought.
package itemlisteners;

import shared.StoreResult;
import storeitems.PurchasedItem;

public interface PaymentListener {
    void onPayment(StoreResult result, PurchasedItem item);
}
