// Stand-in for Firebase Crashlytics NDK's entry class (unreachable here): the deferred signal-handler install.
package com.google.firebase.crashlytics.ndk;

import t5.y2_2;

public class FirebaseCrashlyticsNdk {
    public static void a(FirebaseCrashlyticsNdk ndk, String sessionId, String appId, long timestamp, y2_2 settings) {
    }

    public interface SignalHandlerInstaller {
        void installHandler();
    }
}
