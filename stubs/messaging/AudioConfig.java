// Stand-in for Firebase Messaging's MessagingAnalytics, filed under AudioConfig (unreachable here).
package messaging;

import android.os.Bundle;

public final class AudioConfig {
    public static void logEvent(Bundle analyticsData, String event) {
    }
}
