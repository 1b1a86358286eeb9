// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): keeps what it is
// given (events with the default parameters added, default parameters, user id, user properties)
// and logs each with android.util.Log under the tag "FA". Nothing is sent.
// The field a is the measurement client that FirebaseBridge hands its tasks to.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.c7_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    public final c7_2 a = new c7_2(this);

    private final List<Event> events = new ArrayList<>();
    private final Bundle defaultEventParameters = new Bundle();
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    private String userId;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        Bundle logged = new Bundle(defaultEventParameters);
        logged.putAll(params);
        events.add(new Event(name, logged));
        Log.i(TAG, "Logging event: name=" + name + ", params=" + describe(logged));
    }

    /** Adds to the default parameters. */
    public synchronized void setDefaultEventParameters(Bundle params) {
        defaultEventParameters.putAll(params);
        Log.i(TAG, "Setting default event parameters: " + describe(defaultEventParameters));
    }

    public synchronized void setUserId(String id) {
        userId = id;
        Log.i(TAG, "Setting user id: " + id);
    }

    public synchronized void setUserProperty(String name, String value) {
        userProperties.put(name, value);
        Log.i(TAG, "Setting user property: " + name + "=" + value);
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        Log.i(TAG, "Setting analytics collection enabled: " + enabled);
    }

    public synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized Bundle getDefaultEventParameters() {
        return new Bundle(defaultEventParameters);
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized Map<String, String> getUserProperties() {
        return new LinkedHashMap<>(userProperties);
    }

    private static String describe(Bundle params) {
        StringBuilder text = new StringBuilder("{");
        for (String key : params.keySet()) {
            if (text.length() > 1) {
                text.append(", ");
            }
            text.append(key).append('=').append(params.get(key));
        }
        return text.append('}').toString();
    }

    /** One logged event with the parameters it was logged with. */
    public static final class Event {

        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
