package com.callaro.gppcore.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.callaro.gppcore.bridge.PlatformRequest;

import app.coroutine.context.c_2;

import t8.q_2;

/**
 * Adapts a q_2 to AsyncApiHandler: handle passes all three arguments to its c method and returns
 * that value as is.
 */
public final class FunctionalAsyncApiHandler implements AsyncApiHandler {

    private final q_2 handler;

    public FunctionalAsyncApiHandler(
            @NonNull q_2 handler
    ) {
        this.handler = handler;
    }

    @Override
    public Object handle(
            @NonNull Activity activity,
            @NonNull PlatformRequest request,
            @NonNull c_2 continuation
    ) {
        return handler.c(activity, request, continuation);
    }
}
