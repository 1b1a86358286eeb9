// Stand-in for a variant of Google Play Billing's BillingClientImpl (obfuscated name BillingWrapper builds
// when o1.a_2.a() asks for it); it behaves as o1.b_2.
package o1;

import android.content.Context;

public class t_2 extends b_2 {

    public t_2(h6.e_2 pendingPurchases, Context context, purchases.PurchasesListener listener, a_2 builder) {
        super(pendingPurchases, context, listener, builder);
    }

    public t_2(h6.e_2 pendingPurchases, Context context, a_2 builder) {
        super(pendingPurchases, context, builder);
    }
}
