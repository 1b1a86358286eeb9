// Stand-in for Firebase measurement's result receiver, merged name x5_2 (unreachable here): nothing hands it a
// bundle, so d waits out its time bound and answers null.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class x5_2 {
    public Bundle d(long timeoutMillis) {
        try {
            Thread.sleep(timeoutMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    public static Object l(Bundle bundle, Class type) {
        Object value = bundle == null ? null : bundle.get("r");
        return type.isInstance(value) ? value : null;
    }
}
