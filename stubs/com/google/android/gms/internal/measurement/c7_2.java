// Stand-in for the Firebase Analytics measurement client (com.google.android.gms.internal.measurement,
// obfuscated c7_2): runs the tasks handed to it (n6, o6_2, q6_2, r6_2) against the FirebaseAnalytics
// it belongs to.
package com.google.android.gms.internal.measurement;

import com.google.firebase.analytics.FirebaseAnalytics;

public class c7_2 {

    final FirebaseAnalytics analytics;

    public c7_2(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public final void c(Runnable task) {
        task.run();
    }

    // Queries of the unreachable AnalyticsBridge: nothing is kept beyond what FirebaseAnalytics holds.
    public final long g() {
        return 0L;
    }

    public final java.util.List f(String origin, String name) {
        return new java.util.ArrayList();
    }

    public final int b(String origin) {
        return 0;
    }

    public final java.util.Map a(String origin, String name, boolean includeInternal) {
        return new java.util.HashMap();
    }
}
