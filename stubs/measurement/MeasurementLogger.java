// Stand-in for Firebase measurement's logger (unreachable here): its verbose channel.
package measurement;

import android.util.Log;

public class MeasurementLogger {
    public final Channel verbose = new Channel();

    public static class Channel {
        public void log(Object value, String message) {
            Log.v("FA", message + ": " + value);
        }
    }
}
