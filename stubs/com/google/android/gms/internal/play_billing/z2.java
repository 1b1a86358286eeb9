// Stand-in for the builder of Google Play Billing's "API failed" log payload (a3_2): c sets the result,
// e the API type.
package com.google.android.gms.internal.play_billing;

public final class z2 extends r1_2 {

    public z2(a3_2 message) {
        super(message);
    }

    public void c(d3_2 resultBuilder) {
        ((a3_2) b).result = (e3_2) resultBuilder.a();
    }

    public void e(int apiType) {
        ((a3_2) b).apiType = apiType;
    }
}
