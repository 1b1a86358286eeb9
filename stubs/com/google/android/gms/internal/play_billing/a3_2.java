// Stand-in for Google Play Billing's "API failed" log payload (a protobuf-lite message): the API type, the
// billing result and the logging details.
package com.google.android.gms.internal.play_billing;

public final class a3_2 {
    int apiType;
    e3_2 result;
    m3_2 details;

    public static z2 t() {
        return new z2(new a3_2());
    }

    public static void p(a3_2 message, m3_2 details) {
        message.details = details;
    }

    @Override
    public String toString() {
        return "ApiFailure{apiType=" + apiType + ", result=" + result + ", details=" + details + "}";
    }
}
