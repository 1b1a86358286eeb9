/*
 * Synchronous handler contract: handle runs on the calling thread and must return a PlatformResult
 * for the given activity and request.
 */
package com.callaro.gppcore.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.callaro.gppcore.bridge.PlatformRequest;
import com.callaro.gppcore.bridge.PlatformResult;

public interface SyncApiHandler extends ApiHandler {

    @NonNull
    PlatformResult handle(
            @NonNull Activity activity,
            @NonNull PlatformRequest request
    );
}
