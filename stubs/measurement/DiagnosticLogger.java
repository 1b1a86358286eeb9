// Stand-in for Firebase measurement's logger (unreachable here): its debug and error channels.
package measurement;

import android.util.Log;

public class DiagnosticLogger {
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel error = new Channel(Log.ERROR);

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        /**
         * Logs every message; Firebase measurement first checks Log.isLoggable for the level.
         */
        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }
}
