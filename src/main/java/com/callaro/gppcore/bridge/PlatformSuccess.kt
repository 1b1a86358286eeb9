/*
 * Outcome data whose defaults are code 0, an empty message and no content.
 */
package com.callaro.gppcore.bridge

import kotlinx.serialization.json.JsonElement

data class PlatformSuccess(
    val code: Int = 0,
    val message: String = "",
    val content: JsonElement? = null
)
