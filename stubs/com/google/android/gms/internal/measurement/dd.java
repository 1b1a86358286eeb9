// Stand-in for Firebase measurement's screen-exit task, merged name dd (unreachable here).
package com.google.android.gms.internal.measurement;

import measurement.ScreenRecord;
import measurement.ScreenTracker;

public class dd implements Runnable {
    public dd(ScreenTracker screens, ScreenRecord record, long elapsedRealtime) {
    }

    @Override
    public void run() {
    }
}
