/*
 * Static entry points that forward each registration unchanged to the shared ApiRegistry.INSTANCE.
 * registerApi accepts either an ApiHandler object or a two-argument function, and the static type
 * of the second argument picks the overload. Three-argument functions go through registerAsyncApi
 * instead.
 */
package com.callaro.gppcore.api;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ApiRegistryKt {

    public static final void registerApi(
            @NonNull String name,
            @NonNull ApiHandler handler
    ) {
        ApiRegistry.INSTANCE.register(name, handler);
    }

    public static final void registerApi(
            @NonNull String name,
            @NonNull Function2 syncHandler
    ) {
        ApiRegistry.INSTANCE.register(name, syncHandler);
    }

    public static final void registerAsyncApi(
            @NonNull String name,
            @NonNull Function3 asyncHandler
    ) {
        ApiRegistry.INSTANCE.registerAsync(name, asyncHandler);
    }
}
