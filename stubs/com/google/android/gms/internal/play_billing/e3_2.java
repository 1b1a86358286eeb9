// Stand-in for Google Play Billing's logged billing result (a protobuf-lite message): response code, debug
// message and failure reason.
package com.google.android.gms.internal.play_billing;

public final class e3_2 {
    int responseCode;
    String debugMessage = "";
    int reason;

    public static d3_2 q() {
        return new d3_2(new e3_2());
    }

    public static void p(e3_2 message, int responseCode) {
        message.responseCode = responseCode;
    }

    public static void s(e3_2 message, String debugMessage) {
        message.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "{responseCode=" + responseCode + ", debugMessage=" + debugMessage + ", reason=" + reason + "}";
    }
}
