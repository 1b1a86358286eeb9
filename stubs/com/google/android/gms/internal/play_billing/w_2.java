// Stand-in for Google Play Billing's internal logger (obfuscated name BillingWrapper and DispatchRunnable use):
// warnings go to the Android log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class w_2 {

    private w_2() {
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    public static void i(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
