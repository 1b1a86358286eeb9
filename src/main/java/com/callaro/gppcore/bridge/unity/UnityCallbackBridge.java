/*
 * Connects a Unity callback to PlatformBridge. Setting one installs the shared
 * UnityPlatformCallback as PlatformBridge's callback. Clearing it clears PlatformBridge's callback
 * as well, which sends messages back to the native methods. UnityPlatformCallback reads the
 * callback and the main-thread handler from these package-private fields.
 */
package com.callaro.gppcore.bridge.unity;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.callaro.gppcore.bridge.PlatformBridge;

public final class UnityCallbackBridge {

    private static final String TAG = "UnityCallbackBridge";

    public static final UnityCallbackBridge INSTANCE = new UnityCallbackBridge();

    @Nullable
    static IUnityCallback unityCallback;

    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final UnityPlatformCallback platformCallback = new UnityPlatformCallback();

    private UnityCallbackBridge() {}

    public static void setCallback(@Nullable IUnityCallback callback) {
        unityCallback = callback;
        if (callback != null) {
            PlatformBridge.setCallback(platformCallback);
            Log.d(TAG, "Unity callback registered");
        } else {
            // This clears whatever PlatformBridge callback is set, including one registered
            // outside this class.
            PlatformBridge.setCallback(null);
            Log.d(TAG, "Unity callback cleared");
        }
    }
}
