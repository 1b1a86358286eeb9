// Stand-in for Firebase measurement's result receiver, merged name x5_2 (unreachable here): a bundle handed
// over between threads, awaited with a time bound.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class x5_2 {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Bundle result;

    public void set(Bundle bundle) {
        result = bundle;
        done.countDown();
    }

    public Bundle d(long timeoutMillis) {
        try {
            done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    public static Object l(Bundle bundle, Class type) {
        Object value = bundle == null ? null : bundle.get("r");
        return type.isInstance(value) ? value : null;
    }
}
