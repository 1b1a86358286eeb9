/*
 * Apart from cancellation, each request ends in one PlatformResponse. Parse failures answer with
 * an invalid-request error under an empty uri and request id 0, and async dispatch exceptions
 * become client-exception failures. Otherwise the dispatcher's result is wrapped with the
 * request's uri and id. Async work runs in a scope on the main dispatcher, and events go through
 * PlatformBridge.sendEvent with no request id.
 */
package com.callaro.gppcore.bridge

import android.app.Activity
import android.util.Log
import codec.Base64Codec
import com.callaro.gppcore.api.ApiRegistry
import com.callaro.gppcore.plugin.ModuleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlin.coroutines.cancellation.CancellationException

/**
 * Parses the host's requests, dispatches them through ApiRegistry and answers through PlatformBridge.
 * Async answers go out Base64-encoded as "OnResponseBase64"; sync answers are returned Base64-encoded.
 */
object PlatformManager {
    private const val TAG = "PlatformManager"
    /**
     * SupervisorJob keeps one failed request coroutine from cancelling the scope and its other
     * requests, and Dispatchers.Main runs dispatch on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @Volatile
    private var initialized = false

    /** Registers every module once; later calls do nothing. */
    @JvmStatic
    @Synchronized
    fun initialize() {
        if (initialized) return
        ModuleRegistry.INSTANCE.registerAllPlugins()
        // The flag is set only after registration returns, so if registerAllPlugins throws, a
        // later call tries again.
        initialized = true
    }

    @JvmStatic
    fun requestAsync(activity: Activity, requestJson: String) {
        val request = parse(requestJson)
        if (request == null) {
            send(PlatformResponse.fromFailure("", 0, PlatformError.invalidRequest()))
            return
        }
        scope.launch {
            val result = try {
                ApiRegistry.dispatch(activity, request)
            } catch (e: CancellationException) {
                // Cancellation is rethrown rather than turned into a failure, so a cancelled
                // request sends no answer.
                throw e
            } catch (e: Throwable) {
                Log.e(TAG, "Request failed: ${request.uri}", e)
                // Any other throwable, Errors included, becomes a Failure, so the host still gets
                // an answer for its reqID.
                PlatformResult.Failure(PlatformError.clientException(e))
            }
            send(response(request, result))
        }
    }

    @JvmStatic
    fun requestSync(activity: Activity, requestJson: String): String {
        val request = parse(requestJson)
        val response = if (request == null) {
            PlatformResponse.fromFailure("", 0, PlatformError.invalidRequest())
        } else {
            // There is no try/catch around dispatchSync, so its exceptions reach the caller
            // instead of becoming a failure response.
            response(request, ApiRegistry.dispatchSync(activity, request))
        }
        return Base64Codec.encode(response.toJsonString())
    }

    @JvmStatic
    fun sendEvent(eventName: String, result: PlatformResult) {
        PlatformBridge.sendEvent(eventName, PlatformEventResponse(eventName, result).toJsonArray().toString())
    }

    private fun response(request: PlatformRequest, result: PlatformResult): PlatformResponse = when (result) {
        is PlatformResult.Success -> PlatformResponse.success(request.uri, request.requestId, result.success)
        is PlatformResult.Failure -> PlatformResponse.fromFailure(request.uri, request.requestId, result.error)
    }

    private fun send(response: PlatformResponse) {
        PlatformBridge.sendBridgeMessage("KOSSDK", "OnResponseBase64", Base64Codec.encode(response.toJsonString()))
    }

    /** [uri, {"reqID": n}, {parameters}]; a missing header or parameters object stands for an empty one. */
    private fun parse(requestJson: String): PlatformRequest? = try {
        val array = Json.parseToJsonElement(requestJson) as JsonArray
        val uri = (array[0] as JsonPrimitive).also { require(it.isString) }.content
        val header = array.getOrNull(1) as? JsonObject
        // A reqID that is absent or not a primitive gives 0, but a primitive that is not an int,
        // such as "x", throws and fails the whole parse.
        val requestId = (header?.get("reqID") as? JsonPrimitive)?.int ?: 0
        PlatformRequest(uri, requestId, array.getOrNull(2) as? JsonObject ?: JsonObject(emptyMap()))
    } catch (e: Exception) {
        Log.e(TAG, "Invalid request: $requestJson", e)
        null
    }

}
