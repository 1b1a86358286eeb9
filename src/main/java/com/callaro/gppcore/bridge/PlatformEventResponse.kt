/*
 * Pairs an event name with a JSON payload. The secondary constructor flattens a PlatformResult
 * into that payload, and toJsonArray emits the pair as a two-element array.
 */
package com.callaro.gppcore.bridge

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

public data class PlatformEventResponse(
    val eventName: String,
    val content: JsonElement
) {
    /**
     * Both branches build the same object of code and message. The content key is left out, not
     * set to null, when the result has none; for example, apiNotFound("x") becomes
     * {"code":300000000,"message":"API not found: x"}.
     */
    public constructor(eventName: String, result: PlatformResult) : this(
        eventName,
        when (result) {
            is PlatformResult.Success -> {
                val map = mutableMapOf<String, JsonElement>()
                map["code"] = JsonPrimitive(result.success.code)
                map["message"] = JsonPrimitive(result.success.message)
                result.success.content?.let {
                    map["content"] = it
                }
                JsonObject(map)
            }
            is PlatformResult.Failure -> {
                val map = mutableMapOf<String, JsonElement>()
                map["code"] = JsonPrimitive(result.error.code)
                map["message"] = JsonPrimitive(result.error.message)
                result.error.content?.let {
                    map["content"] = it
                }
                JsonObject(map)
            }
        }
    )

    /**
     * The name is always element 0 and the payload element 1.
     */
    public fun toJsonArray(): JsonArray {
        return JsonArray(listOf(
            JsonPrimitive(eventName),
            content
        ))
    }
}
