// Stand-in for Google Play Billing (com.android.billingclient.api.BillingClient.Builder) under the obfuscated
// name BillingWrapper fills in: a = pending-purchases params, c = the purchases-updated listener,
// d = enableAutoServiceReconnection.
package o1;

import android.content.Context;

public final class a_2 {
    public h6.e_2 a;
    public purchases.PurchasesListener c;
    public boolean d;
    public a_2(Context context) {
    }

    /** Whether the client variant o1.t_2 is wanted; none of its options is offered here. */
    public boolean a() {
        return false;
    }
}
