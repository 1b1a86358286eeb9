// Stand-in for Firebase measurement's value-read task, merged name u6_2 (unreachable here).
package com.google.android.gms.internal.measurement;

public class u6_2 implements Runnable {
    public u6_2(c7_2 service, x5_2 receiver, int kind) {
    }

    public u6_2(c7_2 service, x5_2 receiver, int kind, boolean unused) {
    }

    @Override
    public void run() {
    }
}
