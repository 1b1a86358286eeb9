// Stand-in for Firebase Crashlytics' logger (unreachable here).
package common;

import android.util.Log;

public final class CrashlyticsLogger {
    public static void logError(String message) {
        Log.e("FirebaseCrashlytics", message, null);
    }
}
