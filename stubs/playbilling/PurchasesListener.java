// Stand-in for Google Play Billing (com.android.billingclient.api.PurchasesResponseListener) under the name
// BillingResponseHandler uses; the client calls it through o1.i_2.b, its obfuscated name.
package playbilling;

import java.util.List;

public interface PurchasesListener extends o1.i_2 {
    void onPurchasesResponse(BillingResponse response, List purchases);

    @Override
    default void b(o1.e_2 billingResult, List purchases) {
        onPurchasesResponse(billingResult, purchases);
    }
}
