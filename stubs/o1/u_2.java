// Stand-in for Google Play Billing's internal log-payload helper (obfuscated name BillingWrapper uses):
// c builds the "API succeeded" payload that o1.b_2.k logs.
package o1;

import com.google.android.gms.internal.play_billing.c3_2;
import com.google.android.gms.internal.play_billing.g3_2;
import com.google.android.gms.internal.play_billing.r1_2;

public final class u_2 {
    private u_2() {
    }

    public static c3_2 c(int apiType, g3_2 broadcastAction) {
        r1_2 builder = c3_2.r();
        c3_2.q((c3_2) builder.b, apiType);
        c3_2.v((c3_2) builder.b, broadcastAction);
        return (c3_2) builder.a();
    }
}
