package com.callaro.gppcore.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.callaro.gppcore.bridge.PlatformRequest;
import com.callaro.gppcore.bridge.PlatformResult;

import kotlin.jvm.functions.Function2;

public final class FunctionalSyncApiHandler implements SyncApiHandler {

    private final Function2 handler;

    public FunctionalSyncApiHandler(
            @NonNull Function2 handler
    ) {
        this.handler = handler;
    }

    @NonNull
    @Override
    public PlatformResult handle(
            @NonNull Activity activity,
            @NonNull PlatformRequest request
    ) {
        // The cast throws ClassCastException if the Function2 returns anything other than a PlatformResult;
        // a null passes the cast.
        return (PlatformResult) handler.invoke(activity, request);
    }
}
