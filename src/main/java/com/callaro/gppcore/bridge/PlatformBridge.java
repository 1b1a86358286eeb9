/*
 * Static front end between the host and PlatformManager. initialize, requestAsync and requestSync
 * forward to PlatformManager and log exceptions instead of throwing them. Outgoing messages enter
 * through sendBridgeMessage as Base64, are decoded, and are routed by method name to events or
 * responses. Each one goes to the registered IPlatformCallback if there is one, otherwise to the
 * JNI methods on INSTANCE. That callback is a single static field shared by all callers and
 * replaced by setCallback.
 */
package com.callaro.gppcore.bridge;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import codec.Base64Codec;

public final class PlatformBridge {

    private static final String TAG = "PlatformBridge";

    public static final PlatformBridge INSTANCE = new PlatformBridge();

    @Nullable
    private static IPlatformCallback externalCallback = null;

    private PlatformBridge() {}

    /**
     * Calls PlatformManager directly, so this path does not set GPPCore's initialized flag.
     */
    public static void initialize() {
        try {
            PlatformManager.initialize();
        } catch (Exception e) {
            Log.e(TAG, "initialize failed", e);
        }
    }

    public static void requestAsync(
            @NonNull Activity activity,
            @NonNull String requestJson
    ) {
        try {
            PlatformManager.requestAsync(activity, requestJson);
        } catch (Exception e) {
            Log.e(TAG, "requestAsync failed", e);
        }
    }

    public static void setCallback(@Nullable IPlatformCallback callback) {
        externalCallback = callback;
        Log.d(TAG, callback != null ? "External callback registered" : "External callback cleared");
    }

    public static boolean hasCallback() {
        return externalCallback != null;
    }

    // A registered callback takes precedence over the JNI bridge.
    private void callNativeOnEvent(@NonNull String eventJson) {
        // Read once into a local, so a setCallback(null) from another thread between the check and
        // the call cannot cause a NullPointerException.
        IPlatformCallback callback = externalCallback;
        if (callback != null) {
            callback.onEvent(eventJson);
        } else {
            try {
                nativeOnEvent(eventJson);
            } catch (UnsatisfiedLinkError e) {
                Log.e(TAG, "nativeOnEvent not linked - ensure JNI is properly configured", e);
            } catch (Exception e) {
                Log.e(TAG, "Failed to call nativeOnEvent", e);
            }
        }
    }

    private void callNativeOnResponse(@NonNull String responseJson) {
        IPlatformCallback callback = externalCallback;
        if (callback != null) {
            callback.onResponse(responseJson);
        } else {
            try {
                nativeOnResponse(responseJson);
            } catch (UnsatisfiedLinkError e) {
                Log.e(TAG, "nativeOnResponse not linked - ensure JNI is properly configured", e);
            } catch (Exception e) {
                Log.e(TAG, "Failed to call nativeOnResponse", e);
            }
        }
    }

    @NonNull
    public static String requestSync(
            @NonNull Activity activity,
            @NonNull String requestJson
    ) {
        try {
            // PlatformManager's result is treated as Base64 and decoded. A failure in either step
            // returns an empty string, which callers cannot tell apart from an empty reply.
            String base64 = PlatformManager.requestSync(activity, requestJson);
            return Base64Codec.decode(base64);
        } catch (Exception e) {
            Log.e(TAG, "requestSync failed", e);
            return "";
        }
    }

    public static void sendBridgeMessage(
            @NonNull String target,
            @NonNull String methodName,
            @NonNull String message
    ) {
        // Empty input is rejected before decoding and an empty decoded result after it, so the
        // callbacks and native methods never receive an empty string.
        if (message.isEmpty()) {
            Log.e(TAG, "sendBridgeMessage: Empty message");
            return;
        }

        String decodedMessage;

        try {
            decodedMessage = Base64Codec.decode(message);
        } catch (Exception e) {
            Log.e(TAG, "Failed to decode Base64", e);
            return;
        }

        if (decodedMessage.isEmpty()) {
            Log.e(TAG, "Decoded JSON is empty");
            return;
        }

        // Only these two exact method names are routed; any other name, including a different
        // letter case, is logged and dropped.
        if ("OnResponseBase64".equals(methodName)) {
            INSTANCE.callNativeOnResponse(decodedMessage);
        } else if ("OnEvent".equals(methodName)) {
            INSTANCE.callNativeOnEvent(decodedMessage);
        } else {
            Log.e(TAG, "Unknown message type: " + methodName);
        }
    }

    public static void sendEvent(@NonNull String eventType, @NonNull String eventData) {
        if (eventData.isEmpty()) {
            Log.e(TAG, "sendEvent: Empty event data for " + eventType);
            return;
        }

        // eventData is encoded only so that it passes sendBridgeMessage's decode step. For
        // example, {"a":1} is encoded, decoded back to {"a":1}, and then delivered through
        // callNativeOnEvent. eventType appears only in log messages.
        try {
            sendBridgeMessage("KOSSDK", "OnEvent", Base64Codec.encode(eventData));
        } catch (Exception e) {
            Log.e(TAG, "Failed to send event: " + eventType, e);
        }
    }

    private native void nativeOnEvent(@NonNull String eventJson);

    private native void nativeOnResponse(@NonNull String responseJson);
}
