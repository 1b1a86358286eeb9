// Stand-in for Firebase's AnalyticsConnectorImpl (unreachable here): its measurement client and event call.
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c7_2;

public class AnalyticsInteropImpl implements AnalyticsInterop {
    public Sdk sdk;

    public void logEvent(String origin, String name, Bundle params) {
    }

    public static class Sdk {
        public c7_2 client;
    }
}
