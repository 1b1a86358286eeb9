// Stand-in for Play Billing's PurchasesUpdatedListener (com.android.billingclient.api.PurchasesUpdatedListener).
package purchases;

import java.util.List;

import billing.BillingOutcome;

public interface PurchasesListener {
    void onPurchasesUpdated(BillingOutcome result, List purchases);
}
