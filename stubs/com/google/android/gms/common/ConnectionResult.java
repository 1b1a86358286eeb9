// Stand-in for Play services' ConnectionResult (unreachable here).
package com.google.android.gms.common;

import android.app.PendingIntent;

public class ConnectionResult {
    public ConnectionResult(int statusCode, PendingIntent resolution, String message) {
    }
}
