/*
 * Wraps bridge outcomes as Success or Failure, with factories that shape the content object. api
 * nests resultCode and resultMessage inside content and leaves the outer PlatformSuccess code at 0
 * with an empty message. event instead puts them in the outer code and message, and its content
 * holds only result. error builds a Failure around a PlatformError.
 */
package com.callaro.gppcore.bridge

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

sealed class PlatformResult {
    data class Success(val success: PlatformSuccess) : PlatformResult()
    data class Failure(val error: PlatformError) : PlatformResult()

    companion object {
        fun api(
            resultCode: Int,
            resultMessage: String = "",
            result: JsonElement? = null
        ): PlatformResult {
            // Example: api(3, "busy") yields content
            // {"resultCode":3,"resultMessage":"busy","result":""} inside a Success whose code is
            // 0.
            val content = JsonObject(
                mapOf(
                    "resultCode" to JsonPrimitive(resultCode),
                    "resultMessage" to JsonPrimitive(resultMessage),
                    // A missing or JSON null result is sent as an empty string
                    "result" to (if (result != null && result != JsonNull) result else JsonPrimitive(""))
                 )
            )
            return Success(PlatformSuccess(content = content))
        }

        /**
         * These differ only in that apiError requires a message; both default result to JsonNull,
         * which api turns into "".
         */
        fun apiSuccess(resultCode: Int, resultMessage: String = "", result: JsonElement = JsonNull): PlatformResult = api(resultCode, resultMessage, result)
        fun apiError(resultCode: Int, resultMessage: String, result: JsonElement = JsonNull): PlatformResult = api(resultCode, resultMessage, result)


        fun event(
            resultCode: Int,
            resultMessage: String = "",
            result: JsonElement? = null
        ): PlatformResult {
            // Example: event(2, "done", JsonPrimitive(5)) yields a Success with code 2, message
            // "done" and content {"result":5}.
            val content = JsonObject(
                mapOf(
                    "result" to (if (result != null && result != JsonNull) result else JsonPrimitive(""))
                )
            )
            return Success(
                PlatformSuccess(
                    code = resultCode,
                    message = resultMessage,
                    content = content
                )
            )
        }

        fun eventSuccess(resultCode: Int, resultMessage: String = "", result: JsonElement = JsonNull): PlatformResult = event(resultCode, resultMessage, result)
        fun eventError(resultCode: Int, resultMessage: String, result: JsonElement = JsonNull): PlatformResult = event(resultCode, resultMessage, result)

        /**
         * Fixes resultCode 0 and an empty message. A call with no arguments resolves here, since
         * the other overloads need resultCode.
         */
        fun apiSuccess(result: JsonElement = JsonNull): PlatformResult = api(0, "", result)
        fun eventSuccess(result: JsonElement = JsonNull): PlatformResult = event(0, "", result)

        /**
         * The declared return type is Failure rather than PlatformResult, and content is passed
         * through as given, including null.
         */
        fun error(code: Int, message: String, content: JsonElement? = null): Failure {
            return Failure(PlatformError(code, message, content))
        }
    }

}
