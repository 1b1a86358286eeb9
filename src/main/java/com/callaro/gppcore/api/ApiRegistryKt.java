package com.callaro.gppcore.api;

import androidx.annotation.NonNull;

import t8.p_2;
import t8.q_2;

/**
 * Static entry points that forward to ApiRegistry.INSTANCE; sync handlers go to register, async
 * ones to registerAsync.
 */
public final class ApiRegistryKt {

    public static final void registerApi(
            @NonNull String name,
            @NonNull ApiHandler handler
    ) {
        ApiRegistry.INSTANCE.register(name, handler);
    }

    public static final void registerApi(
            @NonNull String name,
            @NonNull p_2 syncHandler
    ) {
        ApiRegistry.INSTANCE.register(name, syncHandler);
    }

    public static final void registerAsyncApi(
            @NonNull String name,
            @NonNull q_2 asyncHandler
    ) {
        ApiRegistry.INSTANCE.registerAsync(name, asyncHandler);
    }
}
