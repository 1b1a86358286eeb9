// Stand-in for Firebase Messaging's MessagingAnalytics (unreachable here).
package messaging;

import android.os.Bundle;

public final class MessagingAnalytics {
    public static void logEvent(Bundle analyticsData, String event) {
    }
}
