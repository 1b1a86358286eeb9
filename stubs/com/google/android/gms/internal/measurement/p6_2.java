// Stand-in for Firebase measurement's internal-event task, merged name p6_2 (unreachable here).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class p6_2 implements Runnable {
    public p6_2(c7_2 service, String origin, String name, Bundle params) {
    }

    @Override
    public void run() {
    }
}
