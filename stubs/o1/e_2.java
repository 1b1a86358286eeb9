// Stand-in for Google Play Billing (com.android.billingclient.api.BillingResult) under the obfuscated name
// BillingWrapper uses: a = response code, c = debug message. See playbilling.BillingResponse.
package o1;

import billing.BillingOutcome;

public class e_2 extends BillingOutcome {
    public final int a;
    public final String c;

    public e_2(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
        this.a = responseCode;
        this.c = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + c;
    }
}
