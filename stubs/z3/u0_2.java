// Stand-in for Firebase measurement's monitor, merged name u0_2 (unreachable here): its error channel.
package z3;

import android.util.Log;

public class u0_2 {
    public final Channel f = new Channel();

    public static class Channel {
        public void b(Object value, String message) {
            Log.e("FA", message + ": " + value);
        }
    }
}
