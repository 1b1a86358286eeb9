/*
 * Asynchronous handler contract with the JVM shape of a Kotlin suspend function: the Continuation
 * resumes the caller, and the returned Object is either the result or the suspension marker.
 */
package com.callaro.gppcore.api;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callaro.gppcore.bridge.PlatformRequest;

import kotlin.coroutines.Continuation;

public interface AsyncApiHandler extends ApiHandler {

    @Nullable
    Object handle(
            @NonNull Activity activity,
            @NonNull PlatformRequest request,
            @NonNull Continuation continuation
    );
}
