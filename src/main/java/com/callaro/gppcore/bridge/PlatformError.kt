/*
 * Describes a failed platform call as a numeric code, a message and optional JSON content, with
 * companion factories that pair each kind of failure with its own fixed code. Callers such as
 * ApiRegistry build errors only through these factories.
 */
package com.callaro.gppcore.bridge

import kotlinx.serialization.json.JsonElement

public data class PlatformError(
    val code: Int,
    val message: String,
    val content: JsonElement? = null
) {
    public companion object {
        // System
        public fun apiNotFound(name: String, content: JsonElement? = null): PlatformError =
            PlatformError(300000000, "API not found: $name", content)

        public fun executionFailed(message: String, content: JsonElement? = null): PlatformError =
            PlatformError(300000001, message, content)

        /**
         * The message may be omitted, in which case the default text is used.
         */
        public fun invalidRequest(message: String = "Invalid request format", content: JsonElement? = null): PlatformError =
            PlatformError(300000002, message, content)

        public fun invalidParameter(name: String, content: JsonElement? = null): PlatformError =
            PlatformError(300000003, "Invalid parameter: $name", content)

        // Exception / Unknown
        public fun unknownError(message: String? = null, content: JsonElement? = null): PlatformError =
            PlatformError(390000000, message ?: "Unknown error", content)

        /**
         * Only the throwable's message is kept, falling back to a fixed text when it is null; the
         * throwable itself is not stored.
         */
        public fun clientException(e: Throwable, content: JsonElement? = null): PlatformError =
            PlatformError(399999999, e.message ?: "Client exception", content)
    }
}
