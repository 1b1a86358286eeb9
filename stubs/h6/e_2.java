// Stand-in for Google Play Billing (com.android.billingclient.api.PendingPurchasesParams, one-time products
// enabled) under the obfuscated name BillingWrapper uses. The stand-in never makes a purchase pending.
package h6;

public final class e_2 {

    public e_2(int kind) {
    }
}
