// Stand-in for Play Billing's PurchasesResponseListener (unreachable here).
package billing;

import java.util.List;

public interface QueryListener {
    void onResponse(BillingOutcome result, List purchases);
}
