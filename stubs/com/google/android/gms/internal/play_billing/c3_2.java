// Stand-in for Google Play Billing's "API succeeded" log payload (a protobuf-lite message): the API type,
// the broadcast action and the logging details.
package com.google.android.gms.internal.play_billing;

public final class c3_2 {
    int apiType;
    g3_2 broadcastAction = g3_2.BROADCAST_ACTION_UNSPECIFIED;
    m3_2 details;

    public static r1_2 r() {
        return new r1_2(new c3_2());
    }

    public static void q(c3_2 message, int apiType) {
        message.apiType = apiType;
    }

    public static void u(c3_2 message, m3_2 details) {
        message.details = details;
    }

    public static void v(c3_2 message, g3_2 broadcastAction) {
        message.broadcastAction = broadcastAction;
    }

    @Override
    public String toString() {
        return "ApiSuccess{apiType=" + apiType + ", broadcastAction=" + broadcastAction + ", details=" + details + "}";
    }
}
