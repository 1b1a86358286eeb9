// Stand-in for a Firebase Analytics measurement task (com.google.android.gms.internal.measurement,
// obfuscated n6): with a Bundle it logs the event name with those parameters, with any other value
// it sets the user property name to that value's text.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class n6 implements Runnable {

    private final c7_2 client;
    private final String name;
    private final Object value;

    public n6(c7_2 client, String origin, String name, Object value, boolean flag) {
        this.client = client;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        if (value instanceof Bundle) {
            client.analytics.logEvent(name, (Bundle) value);
        } else {
            client.analytics.setUserProperty(name, value == null ? null : value.toString());
        }
    }
}
