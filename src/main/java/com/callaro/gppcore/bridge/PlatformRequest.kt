package com.callaro.gppcore.bridge

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull

/**
 * One request from the host: [uri, {"reqID": requestId}, {parameters}].
 * The getters answer null for a parameter that is absent or JSON null.
 */
data class PlatformRequest(
    val uri: String,
    val requestId: Int,
    val parameters: JsonObject
) {
    private fun parameter(name: String): JsonElement? = parameters[name]?.takeUnless { it is JsonNull }

    /** A primitive gives its content; an object or array gives its JSON text. */
    fun getStringParameter(name: String): String? = when (val value = parameter(name)) {
        null -> null
        is JsonPrimitive -> value.content
        else -> value.toString()
    }

    fun getIntParameter(name: String): Int? = (parameter(name) as? JsonPrimitive)?.intOrNull

    fun getBooleanParameter(name: String): Boolean? = (parameter(name) as? JsonPrimitive)?.booleanOrNull

    fun getStringArrayParameter(name: String): Array<String>? =
        (parameter(name) as? JsonArray)?.map { (it as? JsonPrimitive)?.content ?: it.toString() }?.toTypedArray()
}
