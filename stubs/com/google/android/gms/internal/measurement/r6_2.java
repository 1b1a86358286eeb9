// Stand-in for a Firebase Analytics measurement task (com.google.android.gms.internal.measurement,
// obfuscated r6_2): turns analytics collection on or off.
package com.google.android.gms.internal.measurement;

public final class r6_2 implements Runnable {

    private final c7_2 client;
    private final Boolean enabled;

    public r6_2(c7_2 client, Boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.analytics.setAnalyticsCollectionEnabled(enabled);
    }
}
