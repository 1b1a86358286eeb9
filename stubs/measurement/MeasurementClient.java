// Stand-in for Firebase measurement's client interface (unreachable here): what AnalyticsBridge implements.
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementClient {
    void logEvent(String origin, String name, Bundle params);

    void logInternalEvent(String origin, String name, Bundle params);

    long getTimestamp();

    String getAppInstanceId();

    String getGmpAppId();

    List getConditionalUserProperties(String origin, String name);

    void setConditionalUserProperty(Bundle bundle);

    int getMaxUserProperties(String origin);

    String getCurrentScreenName();

    void setUserId(String userId);

    String getAppName();

    Map getUserProperties(String name, String origin, boolean isUserProperty);

    void setSessionId(String sessionId);
}
