// Stand-in for a Firebase Analytics measurement task (com.google.android.gms.internal.measurement,
// obfuscated o6_2) that takes a Bundle; kind 1 sets default event parameters.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class o6_2 implements Runnable {

    private final c7_2 client;
    private final Bundle bundle;
    private final int kind;

    public o6_2(c7_2 client, Bundle bundle, int kind) {
        this.client = client;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new UnsupportedOperationException("o6_2 kind " + kind);
        }
        client.analytics.setDefaultEventParameters(bundle);
    }
}
