/*
 * Builds the three-element JSON array sent back over the bridge for one request: the uri, a header
 * holding the request id, and a body with code, message and content. Instances are created
 * directly or through the companion factories. These copy code, message and content from a
 * PlatformSuccess, fix code at 0 for a plain success, or take only code and message from a
 * PlatformError. toJsonString renders the same array as text.
 */
package com.callaro.gppcore.bridge

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

data class PlatformResponse(
    val uri: String,
    val requestId: Int = 0,
    val code: Int,
    val message: String = "",
    val content: JsonElement? = null
) {
    // Serialized as [uri, {"reqID"}, {"code", "message", "content"}]
    fun toJsonArray(): JsonArray {
        val header = JsonObject(
            mapOf("reqID" to JsonPrimitive(requestId))
        )

        // When content is null, the body still gets a content object with resultCode 0 and an
        // empty resultMessage, so every serialized body has a content entry.
        val body = JsonObject(
            mapOf(
                "code" to JsonPrimitive(code),
                "message" to JsonPrimitive(message),
                "content" to (content ?: JsonObject(
                    mapOf(
                        "resultCode" to JsonPrimitive(0),
                        "resultMessage" to JsonPrimitive("")
                    )
                ))
            )
        )

        return JsonArray(
            listOf(
                JsonPrimitive(uri),
                header,
                body
            )
        )
    }

    fun toJsonString(): String {
        return toJsonArray().toString()
    }

    companion object {
        /**
         * Delegates to error, so both give identical responses.
         */
        fun fromFailure(
            uri: String,
            requestId: Int = 0,
            error: PlatformError
        ): PlatformResponse = error(uri, requestId, error)

        fun success(
            uri: String,
            requestId: Int = 0,
            success: PlatformSuccess
        ): PlatformResponse {
            return PlatformResponse(
                uri = uri,
                requestId = requestId,
                code = success.code,
                message = success.message,
                content = success.content
            )
        }

        /**
         * Code is fixed at 0. A call with only uri resolves here, because the other overload needs
         * a success argument, and yields an empty message and the default content body.
         */
        fun success(
            uri: String,
            requestId: Int = 0,
            content: JsonElement? = null,
            message: String = ""
        ): PlatformResponse {
            return PlatformResponse(
                uri = uri,
                requestId = requestId,
                code = 0,
                message = message,
                content = content
            )
        }

        /**
         * Content is set to null, so anything the error carries beyond code and message is dropped
         * and the body falls back to the default resultCode 0 object.
         */
        fun error(
            uri: String,
            requestId: Int = 0,
            error: PlatformError
        ): PlatformResponse {
            return PlatformResponse(
                uri = uri,
                requestId = requestId,
                code = error.code,
                message = error.message,
                content = null
            )
        }
    }
}
