// Stand-in for Google Play Billing (com.android.billingclient.api.BillingResult) under the name
// BillingResponseHandler uses: a response code and a debug message. billing.BillingOutcome (DispatchRunnable's
// name) and o1.e_2 (BillingWrapper's name) are the same result; every result the stand-ins make is an o1.e_2.
package playbilling;

public class BillingResponse {
    public final int responseCode;
    public final String message;

    public BillingResponse(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }
}
