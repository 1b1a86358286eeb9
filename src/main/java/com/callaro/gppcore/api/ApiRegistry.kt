package com.callaro.gppcore.api

import android.app.Activity
import android.util.Log
import com.callaro.gppcore.bridge.PlatformError
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation

/**
 * Thread-safe API discovery and dispatch.
 */
public object ApiRegistry {
    private const val TAG = "ApiRegistry"

    /**
     * Keyed by API name; dispatch looks up request.uri here, so a name must match the request URI
     * exactly.
     */
    private val handlers = ConcurrentHashMap<String, ApiHandler>()

    /**
     * Registers an API handler.
     * @param name API name.
     * @param handler API handler.
     */
    public fun register(name: String, handler: ApiHandler) {
        // Registering an existing name replaces the earlier handler with no warning.
        handlers[name] = handler
        Log.d(TAG, "Registered API: $name")
    }

    /**
     * Registers a synchronous API handler using a function.
     * @param name API name.
     * @param handler Synchronous handler function.
     */
    public fun register(name: String, handler: (Activity, PlatformRequest) -> PlatformResult) {
        register(name, FunctionalSyncApiHandler(handler))
    }

    /**
     * Registers an asynchronous API handler using a function.
     * @param name API name.
     * @param handler Asynchronous handler function.
     */
    public fun registerAsync(name: String, handler: suspend (Activity, PlatformRequest) -> PlatformResult) {
        register(name, FunctionalAsyncApiHandler(handler as Function3<Activity, PlatformRequest, Continuation<PlatformResult>, Any?>))
    }

    /**
     * Unregisters an API handler.
     * @param name API name.
     */
    public fun unregister(name: String) {
        // Removing a name that is not registered does nothing.
        handlers.remove(name)
    }

    /**
     * Returns true if an API is registered.
     */
    public fun isRegistered(name: String): Boolean = handlers.containsKey(name)

    /**
     * Returns all registered API names.
     */
    public fun getAllApis(): Set<String> = handlers.keys.toSet()

    /**
     * Returns the number of registered APIs.
     */
    public fun getApiCount(): Int = handlers.size

    /**
     * Dispatches an API request.
     * @param activity Activity context.
     * @param request Platform API request.
     * @return API result.
     */
    public suspend fun dispatch(activity: Activity, request: PlatformRequest): PlatformResult =
        handlers[request.uri]?.let { handler ->
            try {
               // Both branches run inside this suspend call; a sync handler runs on the caller's
               // thread.
               when (handler) {
                   is SyncApiHandler -> handler.handle(activity, request)  // Synchronous API execution
                   is AsyncApiHandler -> handler.handle(activity, request) as PlatformResult  // Asynchronous API execution
                   else -> throw NoWhenBranchMatchedException()
               }
            } catch (e: Exception) {
                // Handler exceptions become a Failure result rather than propagating. A null
                // message falls back to "Unknown error".
                Log.e(TAG, "API execution failed: ${request.uri}", e)
                PlatformResult.Failure(PlatformError.executionFailed(e.message ?: "Unknown error"))
            }
        } ?: run {
            // An unregistered URI yields apiNotFound (code 300000000) rather than an exception.
            Log.e(TAG, "API not found: ${request.uri}")
            PlatformResult.Failure(PlatformError.apiNotFound(request.uri))
        }

    /**
     * Dispatches a API request synchronously.
     * @param activity Activity context.
     * @param request Platform API request.
     * @return API result.
     */
    public fun dispatchSync(activity: Activity, request: PlatformRequest): PlatformResult =
        handlers[request.uri]?.let { handler ->
            if (handler is SyncApiHandler) {
                // Exceptions are wrapped the same way as in dispatch, so both paths report
                // executionFailed.
                try {
                    handler.handle(activity, request)
                } catch (e: Exception) {
                    Log.e(TAG, "API execution failed: ${request.uri}", e)
                    PlatformResult.Failure(PlatformError.executionFailed(e.message ?: "Unknown error"))
                }
            } else {
                // An async handler needs a coroutine, so it is refused here rather than blocked
                // on. Callers must use dispatch for it.
                Log.e(TAG, "API ${request.uri} is not a synchronous handler")
                PlatformResult.Failure(PlatformError.executionFailed("API ${request.uri} is not synchronous"))
            }
        } ?: run {
            Log.e(TAG, "API not found: ${request.uri}")
            PlatformResult.Failure(PlatformError.apiNotFound(request.uri))
        }

    /**
     * Unregisters all APIs.
     */
    public fun clear() {
        // The registry is process-wide, so this removes every caller's handlers.
        handlers.clear()
    }
}
