// Stand-in for Vivox's error logger (unreachable here).
package voice;

import android.util.Log;

public final class ErrorLog {
    public static void logError(Throwable t) {
        Log.e("Vivox", String.valueOf(t), t);
    }
}
