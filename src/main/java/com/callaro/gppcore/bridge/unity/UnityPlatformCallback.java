/*
 * Forwards PlatformBridge messages to the current Unity callback on the main thread. onEvent and
 * onResponse read UnityCallbackBridge.unityCallback and, if it is set, post a
 * UnityCallbackRunnable to the main-looper handler. If it is null, the message is dropped. The
 * static run and invoke methods call the Unity callback and log any Exception it throws instead of
 * letting it propagate.
 */
package com.callaro.gppcore.bridge.unity;

import android.util.Log;

import androidx.annotation.NonNull;

import com.callaro.gppcore.bridge.IPlatformCallback;

import callback.UnityCallbackRunnable;

public final class UnityPlatformCallback implements IPlatformCallback {

    public static void runOnEvent(IUnityCallback callback, String eventJson) {
        invokeUnityOnEvent(callback, eventJson);
    }

    public static void runOnResponse(IUnityCallback callback, String responseJson) {
        invokeUnityOnResponse(callback, responseJson);
    }

    private static final void invokeUnityOnEvent(@NonNull IUnityCallback callback, @NonNull String eventJson) {
        try {
            callback.onEvent(eventJson);
        } catch (Exception e) {
            Log.e("UnityCallbackBridge", "Unity onEvent failed", e);
        }
    }

    private static final void invokeUnityOnResponse(@NonNull IUnityCallback callback, @NonNull String responseJson) {
        try {
            callback.onResponse(responseJson);
        } catch (Exception e) {
            Log.e("UnityCallbackBridge", "Unity onResponse failed", e);
        }
    }

    @Override
    public void onEvent(@NonNull String eventJson) {
        // The callback is captured now, so the posted runnable still uses it even if it is cleared
        // before the runnable runs.
        IUnityCallback cb = UnityCallbackBridge.unityCallback;
        if (cb != null) {
            UnityCallbackBridge.mainHandler.post(new UnityCallbackRunnable(cb, eventJson, 0));
        }
    }

    @Override
    public void onResponse(@NonNull String responseJson) {
        IUnityCallback cb = UnityCallbackBridge.unityCallback;
        if (cb != null) {
            UnityCallbackBridge.mainHandler.post(new UnityCallbackRunnable(cb, responseJson, 1));
        }
    }
}
