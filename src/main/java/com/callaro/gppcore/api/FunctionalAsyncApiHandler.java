package com.callaro.gppcore.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.callaro.gppcore.bridge.PlatformRequest;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

/**
 * Adapts a Function3 to AsyncApiHandler: handle passes all three arguments to its invoke method
 * and returns that value as is.
 */
public final class FunctionalAsyncApiHandler implements AsyncApiHandler {

    private final Function3 handler;

    public FunctionalAsyncApiHandler(
            @NonNull Function3 handler
    ) {
        this.handler = handler;
    }

    @Override
    public Object handle(
            @NonNull Activity activity,
            @NonNull PlatformRequest request,
            @NonNull Continuation continuation
    ) {
        return handler.invoke(activity, request, continuation);
    }
}
