/*
 * Unity-facing counterpart of IPlatformCallback, which receives the same decoded JSON through
 * UnityPlatformCallback.
 */
package com.callaro.gppcore.bridge.unity;

import androidx.annotation.NonNull;

public interface IUnityCallback {

    void onEvent(@NonNull String eventJson);

    void onResponse(@NonNull String responseJson);
}
