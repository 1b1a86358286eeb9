package androidx.fragment.app;

import android.util.Log;

/**
 * GPPCore's log line for a request that it refuses.
 */
public final class o_2 {

    private o_2() {}

    public static void v(String message) {
        Log.e("GPPCore", message);
    }
}
