// Stand-in for Google Play Billing (com.android.billingclient.api.BillingResult) under the name
// DispatchRunnable uses; see playbilling.BillingResponse.
package billing;

import playbilling.BillingResponse;

public class BillingOutcome extends BillingResponse {

    public BillingOutcome(int responseCode, String message) {
        super(responseCode, message);
    }
}
