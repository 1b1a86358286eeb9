// Stand-in for the builder of Google Play Billing's logged billing result (e3_2): c sets the failure reason.
package com.google.android.gms.internal.play_billing;

public final class d3_2 extends r1_2 {

    public d3_2(e3_2 message) {
        super(message);
    }

    public void c(int reason) {
        ((e3_2) b).reason = reason;
    }
}
