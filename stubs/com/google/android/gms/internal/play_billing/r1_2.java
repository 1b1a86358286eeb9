// Stand-in for the protobuf-lite message builder (GeneratedMessageLite.Builder) of Google Play Billing's log
// payloads, under the obfuscated name BillingWrapper uses: b = the message being built, b() = copyOnWrite,
// a() = build.
package com.google.android.gms.internal.play_billing;

public class r1_2 {
    public Object b;

    public r1_2(Object message) {
        this.b = message;
    }

    public void b() {
    }

    public Object a() {
        return b;
    }
}
