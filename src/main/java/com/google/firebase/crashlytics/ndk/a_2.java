/*
 * Captures five values at construction. When installHandler runs, it passes them unchanged and in
 * constructor order to the static FirebaseCrashlyticsNdk.a, so that call is deferred until the
 * installer is invoked.
 */
package com.google.firebase.crashlytics.ndk;

import t5.y2_2;

public final class a_2 implements FirebaseCrashlyticsNdk.SignalHandlerInstaller {
    public final FirebaseCrashlyticsNdk a;
    public final String b;
    public final String c;
    public final long d;
    public final y2_2 e;

    public a_2(FirebaseCrashlyticsNdk ndk, String sessionId,
               String appId, long timestamp,
               y2_2 settings) {
        this.a = ndk;
        this.b = sessionId;
        this.c = appId;
        this.d = timestamp;
        this.e = settings;
    }

    @Override
    public void installHandler() {
        FirebaseCrashlyticsNdk.a(this.a, this.b, this.c, this.d, this.e);
    }
}
