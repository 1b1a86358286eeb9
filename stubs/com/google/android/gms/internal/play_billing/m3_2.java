// Stand-in for Google Play Billing's log details (a protobuf-lite message): one detail code.
package com.google.android.gms.internal.play_billing;

public final class m3_2 {
    int detail;

    public static r1_2 o() {
        return new r1_2(new m3_2());
    }

    public static void p(m3_2 message, int detail) {
        message.detail = detail;
    }

    @Override
    public String toString() {
        return "{detail=" + detail + "}";
    }
}
