// Stand-in for a Firebase Analytics measurement task (com.google.android.gms.internal.measurement,
// obfuscated q6_2) that takes a String; kind 0 sets the user id.
package com.google.android.gms.internal.measurement;

public final class q6_2 implements Runnable {

    private final c7_2 client;
    private final String value;
    private final int kind;

    public q6_2(c7_2 client, String value, int kind) {
        this.client = client;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new UnsupportedOperationException("q6_2 kind " + kind);
        }
        client.analytics.setUserId(value);
    }
}
