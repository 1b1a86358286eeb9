// Stand-in for Google Play Billing (com.android.billingclient.api.PurchasesResponseListener) under the
// obfuscated name BillingWrapper implements: b = onQueryPurchasesResponse. playbilling.PurchasesListener is
// the same listener under the name BillingResponseHandler uses.
package o1;

import java.util.List;

public interface i_2 {
    void b(e_2 billingResult, List purchases);
}
