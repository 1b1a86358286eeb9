/*
 * Receiver for the decoded JSON that PlatformBridge sends here instead of to its native methods
 * while one is registered.
 */
package com.callaro.gppcore.bridge;

import androidx.annotation.NonNull;

public interface IPlatformCallback {

    void onEvent(@NonNull String eventJson);

    void onResponse(@NonNull String responseJson);
}
