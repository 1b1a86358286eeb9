package com.callaro.gppcore;

import android.util.Log;

/**
 * GPPCore's log line for a request that it refuses.
 */
final class CoreLog {

    private CoreLog() {}

    static void e(String message) {
        Log.e("GPPCore", message);
    }
}
