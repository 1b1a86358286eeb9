/*
 * Gates platform requests behind a one-time initialization flag. initializeCore runs
 * PlatformManager.initialize and then sets the flag. requestAsync and requestSync forward to
 * PlatformManager only while the flag is set, and log an error otherwise. All state lives in
 * static members, so INSTANCE carries none.
 */
package com.callaro.gppcore;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callaro.gppcore.bridge.PlatformManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GPPCore {

    public static final GPPCore INSTANCE = new GPPCore();

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Concurrent callers wait in PlatformManager.initialize for the first one. The flag is set
     * only once that has finished, so a failed initialization is tried again.
     */
    public static void initializeCore() {
        // The check and the set are separate steps, so two callers can both pass this check before
        // either one sets the flag.
        if (initialized.get()) {
            return;
        }

        PlatformManager.initialize();
        initialized.set(true);
    }

    @NonNull
    public static String getVersion() {
        return "1.0.0";
    }

    public static void requestAsync(@NonNull Activity activity, @NonNull String requestJson) {
        if (!checkInitialized()) {
            CoreLog.e(
                    "GPPCore not initialized. Call GPPCore.initializeCore() first."
            );
            return;
        }
        PlatformManager.requestAsync(activity, requestJson);
    }

    @Nullable
    public static String requestSync(@NonNull Activity activity, @NonNull String requestJson) {
        if (!checkInitialized()) {
            CoreLog.e(
                    "GPPCore not initialized. Call GPPCore.initializeCore() first."
            );
            // Null marks the uninitialized case. The result below is PlatformManager's string as
            // is, without the Base64 decoding that PlatformBridge.requestSync applies.
            return null;
        }
        return PlatformManager.requestSync(activity, requestJson);
    }

    public static boolean checkInitialized() {
        return initialized.get();
    }
}
