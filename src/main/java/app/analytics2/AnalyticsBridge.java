/*
 * Implements MeasurementClient by forwarding every call to one c7_2 instance. Event and setter
 * calls wrap their arguments in a new n6, p6_2, o6_2 or q6_2 object, hand it to c and return
 * without a value. String getters create an x5_2, pass it to c inside a u6_2, read it back through
 * d and convert what comes out with x5_2.l. The timestamp, user property and conditional property
 * calls go straight to plain methods on the service with no wrapper object.
 */
package app.analytics2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.n6;
import com.google.android.gms.internal.measurement.o6_2;
import com.google.android.gms.internal.measurement.p6_2;
import com.google.android.gms.internal.measurement.q6_2;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.x5_2;

import java.util.List;
import java.util.Map;

import measurement.MeasurementClient;

public final class AnalyticsBridge implements MeasurementClient {
    /**
     * Set once in the constructor and used by every method; each wrapper object built below also
     * receives this same instance.
     */
    public final c7_2 analyticsService;

    public AnalyticsBridge(c7_2 analyticsService) {
        this.analyticsService = analyticsService;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        c7_2 service = this.analyticsService;
        service.c(new n6(service, origin, name, params, true));
    }

    @Override
    public final void logInternalEvent(String origin, String name, Bundle params) {
        c7_2 service = this.analyticsService;
        service.c(new p6_2(service, origin, name, params));
    }

    @Override
    public final long getTimestamp() {
        return analyticsService.g();
    }

    @Override
    public final String getAppInstanceId() {
        c7_2 service = this.analyticsService;
        x5_2 resultReceiver = new x5_2();
        // The int given to u6_2 is what separates the four string getters: 3 here, 4 for
        // getGmpAppId, 1 for getCurrentScreenName and 0 for getAppName.
        service.c(new u6_2(service, resultReceiver, 3, false));
        return (String) x5_2.l(resultReceiver.d(500L), String.class);
    }

    @Override
    public final String getGmpAppId() {
        c7_2 service = this.analyticsService;
        x5_2 resultReceiver = new x5_2();
        service.c(new u6_2(service, resultReceiver, 4, false));
        return (String) x5_2.l(resultReceiver.d(500L), String.class);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        return analyticsService.f(origin, name);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        c7_2 service = this.analyticsService;
        service.c(new o6_2(service, bundle, 0));
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return analyticsService.b(origin);
    }

    @Override
    public final String getCurrentScreenName() {
        c7_2 service = this.analyticsService;
        x5_2 resultReceiver = new x5_2();
        service.c(new u6_2(service, resultReceiver, 1));
        // This getter alone passes 50 to d where the other getters pass 500, and like getAppName
        // it uses the three-argument u6_2 constructor.
        return (String) x5_2.l(resultReceiver.d(50L), String.class);
    }

    @Override
    public final void setUserId(String userId) {
        c7_2 service = this.analyticsService;
        // setUserId and setSessionId both build a q6_2 and differ only in its int, which is 2 here
        // and 1 in setSessionId.
        service.c(new q6_2(service, userId, 2));
    }

    @Override
    public final String getAppName() {
        c7_2 service = this.analyticsService;
        x5_2 resultReceiver = new x5_2();
        service.c(new u6_2(service, resultReceiver, 0));
        return (String) x5_2.l(resultReceiver.d(500L), String.class);
    }

    @Override
    public final Map getUserProperties(String name, String origin, boolean isUserProperty) {
        return analyticsService.a(name, origin, isUserProperty);
    }

    @Override
    public final void setSessionId(String sessionId) {
        c7_2 service = this.analyticsService;
        service.c(new q6_2(service, sessionId, 1));
    }
}
